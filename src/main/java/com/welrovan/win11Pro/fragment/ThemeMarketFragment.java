/*
 * Reads the remote catalogue once, in onCreate, into entries and baseUrl, which the grid adapter
 * then reads for every row. A parse that fails leaves entries empty, so the grid has nothing to
 * show and nothing else changes. onCreateView builds the two-column grid, and a tap on a row
 * reaches open(), which chooses between launching the app and showing its store page.
 */
package com.welrovan.win11Pro.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.welrovan.win11Pro.model.firebase.AppEntry;
import com.welrovan.win11Pro.model.firebase.AppTheme;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One market page of ThemesActivity. The catalogue is the Remote Config value named by the "url"
 * argument ("appMarket3_pro"); the page shows its section named by "screen" (themeMarket,
 * lockMarket or appsMarket), which has the shape of the catalogue's appAds:
 * {"baseUrl": "...", "ads": [{"name": "...", "pkg": "...", "image": "..."}]}, image relative to
 * baseUrl. A tap opens the app when it is installed, else its store page.
 */
public class ThemeMarketFragment extends Fragment {

    /**
     * Filled only in onCreate; the adapter reads it for its count and to bind each row.
     */
    private final List<AppEntry> entries = new ArrayList<>();
    /**
     * Prefix glued straight onto each entry's image name, so it must end with whatever separator
     * the image names need.
     */
    private String baseUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Any of these can throw and land in the catch below: no arguments, a Remote Config
            // value that is not JSON (such as an empty string before the first fetch), or a
            // missing section.
            JSONObject catalogue = new JSONObject(FirebaseRemoteConfig.getInstance().getString(requireArguments().getString("url")));
            AppTheme.AppAds section = new Gson().fromJson(catalogue.getJSONObject(requireArguments().getString("screen")).toString(), AppTheme.AppAds.class);
            baseUrl = section.getBaseUrl();
            // A section with no "ads" array throws here and is caught; baseUrl may already be set,
            // but the list stays empty.
            entries.addAll(section.getAds());
        } catch (Exception e) {
            // No catalogue fetched yet, or no such section: the page stays empty.
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        // Two tiles per row.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        recyclerView.setAdapter(new EntryAdapter());
        return recyclerView;
    }

    private void open(AppEntry entry) {
        // Null when the package is not installed or has no launcher activity, and then the store
        // is tried.
        Intent launch = requireContext().getPackageManager().getLaunchIntentForPackage(entry.pkg);
        if (launch != null) {
            startActivity(launch);
            return;
        }
        try {
            // The market scheme is handled by a store app; if none can take it, the call throws
            // and the same page opens on the web.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + entry.pkg)));
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + entry.pkg)));
        }
    }

    private class EntryAdapter extends RecyclerView.Adapter<EntryAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final ImageView image;
            final TextView name;

            Holder(LinearLayout v, ImageView image, TextView name) {
                super(v);
                this.image = image;
                this.name = name;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Eight density-independent pixels of padding, turned into pixels: at a density of 2.0
            // this gives 16 px.
            int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
            LinearLayout item = new LinearLayout(parent.getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setPadding(pad, pad, pad, pad);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView image = new ImageView(parent.getContext());
            // Lets the image's height follow its width inside the full-width tile, so its aspect
            // ratio is kept.
            image.setAdjustViewBounds(true);
            item.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView name = new TextView(parent.getContext());
            name.setGravity(Gravity.CENTER);
            item.addView(name);
            return new Holder(item, image, name);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            AppEntry entry = entries.get(position);
            holder.name.setText(entry.name);
            Glide.with(holder.image).load(baseUrl + entry.image).into(holder.image);
            // The click listener asks for the position when the tap happens rather than keeping
            // the one it was bound with, so a reused or moved holder opens the entry it shows now.
            holder.itemView.setOnClickListener(v -> open(entries.get(holder.getAbsoluteAdapterPosition())));
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }
    }
}
