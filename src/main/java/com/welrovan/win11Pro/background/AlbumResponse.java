/*
 * The wallpaper service's answers, parsed with Gson. Both requests carry the app's package name;
 * "status" is the string "true" when the answer holds data.
 *
 * Album list, read by WallpapersCategoryActivity:
 *   GET https://wallpapers.example/api/albums.php?package_name=<package>
 *   {"status": "true", "albums": [{"album_id": "1", "name": "Nature"}, ...]}
 *
 * Images of one album, read by WallpapersActivity:
 *   GET https://wallpapers.example/api/albumimageurl.php?package_name=<package>&album_id=<album_id>
 *   {"status": "true", "album_images": [{"image": "forest.jpg", "thumb": "https://.../forest_small.jpg"}, ...]}
 *   "image" is the name that FullScreenViewActivity appends to its image address for the full
 *   picture; "thumb" is the full address of a small preview for the album grid.
 */
package com.welrovan.win11Pro.background;

import java.util.List;

public class AlbumResponse {
    private String status;
    private List<WallpaperPhoto> album_images;
    private List<Album> albums;

    public String getStatus() {
        return status;
    }

    public List<WallpaperPhoto> getAlbum_images() {
        return album_images;
    }

    public List<Album> getAlbums() {
        return albums;
    }

    /** One wallpaper category. */
    public static class Album {
        String album_id;
        String name;
    }
}
