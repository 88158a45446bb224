/*
 * Lists the album names of the online gallery in a plain ListView built in code, fetching them
 * once in onCreate through the app's Volley queue. The response handler fills the albums field and
 * the adapter together and in the same order, so a tapped row's position indexes its album, whose
 * id is passed to WallpapersActivity.
 */
package com.welrovan.win11Pro.background;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.welrovan.win11Pro.FileExplorerApp;

import java.util.ArrayList;

/**
 * The wallpaper categories (albums) of the online gallery; a tap opens the album in
 * WallpapersActivity. The list comes from the wallpaper service (see AlbumResponse).
 */
public class WallpapersCategoryActivity extends Activity {

    private final ArrayList<AlbumResponse.Album> albums = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, WallpapersActivity.class).putExtra("album_id", albums.get(position).album_id)));
        setContentView(listView);

        String url = "https://wallpapers.example/api/albums.php?package_name=" + getPackageName();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            AlbumResponse albumResponse = new Gson().fromJson(response.toString(), AlbumResponse.class);
            // Only a status of exactly "true" fills the list; any other answer leaves it empty
            // with no message.
            if ("true".equals(albumResponse.getStatus())) {
                albums.addAll(albumResponse.getAlbums());
                for (AlbumResponse.Album album : albums) {
                    adapter.add(album.name);
                }
            }
        }, error -> {
            // Skips the toast when the activity is already closing or destroyed.
            if (!isFinishing() && !isDestroyed()) {
                Toast.makeText(this, "Try Again in Few minutes", Toast.LENGTH_LONG).show();
            }
        });
        // With caching off, Volley neither stores nor reuses this answer, so each new screen
        // fetches the albums again.
        request.setShouldCache(false);
        FileExplorerApp.getInstance().addToRequestQueue(request);
    }
}
