package com.welrovan.win11Pro.background;

/**
 * One wallpaper of an album (see AlbumResponse for the JSON): the image name used for the full
 * picture and the address of its preview.
 */
public class WallpaperPhoto {
    private String image;
    private String thumb;

    public String getImage() {
        return image;
    }

    String getThumb() {
        return thumb;
    }
}
