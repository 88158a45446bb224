package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in a method signature; the SDK 35
 * android-all jar lacks it, so WallpaperManager can't be shadowed without a class of this name on the test class path.
 */
public final class WallpaperDescription {
}
