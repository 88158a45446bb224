/*
 * Lists the wallpapers of one album in a grid and opens a tapped one in FullScreenViewActivity.
 * The album id from the intent is put into a request URL and fetched once with Volley.
 * getAllImages then parses the response with Gson and hands it to a WallpaperAdapter. The grid
 * stays hidden behind a progress bar until a successful response arrives. Column width is worked
 * out from the screen width before the request is sent, so it is ready when the adapter is built.
 */
package com.welrovan.win11Pro.background;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class WallpapersActivity extends AppCompatActivity {

    private GridView gridView;
    private ProgressBar pbLoader;
    private Activity mContext;
    private int columnWidth;
    private WallpaperUtils utils;
    private ArrayList<WallpaperPhoto> photosList = new ArrayList<>();
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpapers_fragment_layout);

        mContext = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.app_txt_colr));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Window window = getWindow();
        LauncherUtils.updateSystemBars(findViewById(android.R.id.content),
                -1, true, true, true, true);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // utils must exist before InitializeGridLayout runs, because that method reads the screen
        // width from it.
        utils = new WallpaperUtils(mContext);
        photosList = new ArrayList<>();

        getIntent();

        String mAlbumId = getIntent().getStringExtra("album_id");
        String url = "https://wallpapers.example/api/albumimageurl.php?package_name=" +
                mContext.getApplicationContext().getPackageName() + "&album_id=" + mAlbumId;

        gridView = findViewById(R.id.grid_view);
        gridView.setVisibility(View.GONE);

        InitializeGridLayout();

        pbLoader = findViewById(R.id.pbLoader);
        pbLoader.setVisibility(View.VISIBLE);

        try {
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url,
                    null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject object) {
                    getAllImages(object);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    pbLoader.setVisibility(View.GONE);
                    if (mContext != null && !mContext.isFinishing() &&
                            !mContext.isDestroyed()) {
                        Toast.makeText(mContext, "Try Again in Few minutes",
                                Toast.LENGTH_LONG).show();
                    }
                }
            });
            // The first attempt has a 10-second timeout. Volley allows up to two retries, and with
            // a multiplier of 1.0 it adds the current timeout to itself each time, giving 10, 20
            // and 40 seconds.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 2, 1.0F));

            // Responses are not cached, so reopening the album always fetches fresh data.
            jsObjRequest.setShouldCache(false);

            // If there is no application instance, the request is never queued and the loader
            // keeps spinning.
            if (FileExplorerApp.getInstance() != null) {
                FileExplorerApp.getInstance().addToRequestQueue(jsObjRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An interstitial is prepared only when ads are not removed, not everything is unlocked,
        // and the stored preference allows ads.
        if (!MainActivity.isAdRemoved && !MainActivity.isAllUnlocked &&
                LauncherPreferences.getIsAdEnabled(this)) {
            loadInterstitial();
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(mContext, FullScreenViewActivity.class);
                // The position indexes photosList, the same list the adapter shows. The name is
                // trimmed because FullScreenViewActivity appends it directly to the image URL.
                i.putExtra("image_name", photosList.get(position).getImage().trim());
                startActivity(i);
                if (mInterstitialAd != null) {
                    InterstitialAd ad = mInterstitialAd;
                    Activity activity = mContext;
                }
            }
        });

    }

    private void InitializeGridLayout() {
        Resources r = getResources();
        int mColumnNumber = r.getInteger(R.integer.no_of_columns);
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                4.0F, r.getDisplayMetrics());

        // The width left after padding on both edges and between columns is split evenly. For
        // example, with 3 columns, 4dp equal to 10.5px and a 1080px screen: (1080 − 4 × 10.5) / 3
        // = 346 pixels.
        columnWidth = (int) ((utils.getScreenWidth() -
                ((mColumnNumber + 1) * padding)) / mColumnNumber);

        gridView.setNumColumns(mColumnNumber);
        gridView.setColumnWidth(columnWidth);
        // NO_STRETCH keeps the columns at exactly this width, so the size the adapter receives
        // matches the cells.
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setPadding((int) padding, (int) padding, (int) padding,
                (int) padding);
        gridView.setHorizontalSpacing((int) padding);
        gridView.setVerticalSpacing((int) padding);
    }

    // Builds the ad unit id, request and callback but never starts loading an ad.
    private void loadInterstitial() {

        String adRequestStatus = getString(R.string.admob_interstitial);
        AdRequest interstitialRequest = new AdRequest.Builder().build();

        InterstitialAdLoadCallback adLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

            }
        };

    }

    public void getAllImages(JSONObject object) {
        try {
            AlbumResponse albumResponse = new Gson().fromJson(object.toString(), AlbumResponse.class);
            // Status is compared as the string "true". Any other value, or a parse failure caught
            // below, hides the loader and shows a message while the grid stays hidden.
            if (albumResponse.getStatus().equals("true")) {
                // Clearing first keeps a repeated response from duplicating images, and the
                // adapter receives this same list.
                photosList.clear();
                pbLoader.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);
                photosList.addAll(albumResponse.getAlbum_images());
                WallpaperAdapter mAdapter = new WallpaperAdapter(mContext, photosList, columnWidth);
                gridView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        pbLoader.setVisibility(View.GONE);
        if (!mContext.isFinishing() && !mContext.isDestroyed()) {
            Toast.makeText(mContext, "Try Again in Few minutes",
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow goes through the back dispatcher, so it behaves exactly like the
        // back button.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
