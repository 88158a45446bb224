/*
 * Binds FileEntry items, each backed by either a plain File or a DocumentFile, to list or grid
 * rows chosen once from preferences. Each row shows a name, a size line for files, an icon and a
 * selection checkbox. Pictures and videos get Glide thumbnails, APKs get the archive's app icon,
 * audio gets album art looked up on a background thread, and anything else gets a generic type
 * icon. Each holder records its boundEntry so that late background results for a recycled row are
 * dropped. Taps and long presses are passed to the FileExplorerFragment.
 */
package com.welrovan.win11Pro.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.FileExplorerFragment;
import com.welrovan.win11Pro.model.FileEntry;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherUtils;
import com.welrovan.win11Pro.util.UriPathUtils;

import org.apache.commons.io.FileUtils;

import java.io.IOException;
import java.util.List;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileViewHolder> {

    /**
     * Read on every bind, so callers must notify the adapter after changing it for checkboxes to
     * appear or hide.
     */
    public boolean isSelectable = false;
    public boolean selectAll = false;
    public List<FileEntry> files;
    /**
     * Thumbnail request at one tenth of the target size, shown by Glide while the full-size image
     * loads.
     */
    RequestBuilder<Drawable> requestBuilder;
    private final FileExplorerFragment fileListFragment;
    private final Activity mContext;
    private final boolean isListView;

    public FileListAdapter(FileExplorerFragment fileListFragment, Activity mContext, List<FileEntry> files) {
        this.fileListFragment = fileListFragment;
        this.mContext = mContext;
        this.files = files;
        // Read once, so switching between list and grid takes a new adapter.
        this.isListView = LauncherPreferences.getIsListView(mContext);
        this.requestBuilder = Glide.with(mContext).asDrawable().sizeMultiplier(0.1f);
    }

    /**
     * Looks up an audio row in MediaStore whose DISPLAY_NAME equals the entry's name, takes the
     * first row's album id and decodes that album's art on a worker thread. The bitmap is then
     * handed to Glide on the UI thread. A null cursor, an empty result or a decode IOException
     * each fall back to setDefMusicIcon. Matching is by display name only, so two tracks with the
     * same name in different folders resolve to whichever row the provider returns first.
     */
    private void loadAudioThumbnail(final boolean isDocFile, FileEntry currentFile, final FileViewHolder holder) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                String fileName = null;
                if (!isDocFile) {
                    fileName = currentFile.getFile().getName();
                } else {
                    // String.valueOf turns a null name into the text "null" rather than passing a
                    // null selection argument.
                    fileName = String.valueOf(currentFile.getDocumentFile().getName());
                }

                String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ALBUM_ID};
                @SuppressLint("Recycle") Cursor cursor = mContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Audio.Media.DISPLAY_NAME + "=?", new String[]{fileName}, null);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        if (cursor.moveToNext()) {
                            // Index 1 is ALBUM_ID because of the order in the projection above.
                            long albumId = cursor.getLong(1);
                            Uri artworkUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
                            try {
                                Bitmap thumbnail = android.provider.MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), artworkUri);
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The holder may have been rebound while the query ran;
                                        // drawing here would put this file's art on another file's
                                        // row.
                                        if (holder.boundEntry != currentFile) {
                                            return;
                                        }
                                        holder.resIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        // If Glide cannot load the decoded bitmap, the plain music
                                        // icon is shown instead.
                                        Glide.with(mContext).load(thumbnail).thumbnail(requestBuilder).error(R.drawable.filetype_music).into(holder.resIcon);
                                    }
                                });
                            } catch (IOException ex) {
                                setDefMusicIcon(holder, currentFile);
                            }
                        } else {
                            setDefMusicIcon(holder, currentFile);
                        }
                    } else {
                        setDefMusicIcon(holder, currentFile);
                    }
                    // The cursor is closed on every path that obtained one, including the
                    // empty-result path.
                    cursor.close();
                } else {
                    setDefMusicIcon(holder, currentFile);
                }
            }
        }).start();
    }

    /**
     * Posted to the UI thread because callers run on the background thread; skipped if the holder
     * has since been bound to another entry.
     */
    private void setDefMusicIcon(FileViewHolder holder, FileEntry entry) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (holder.boundEntry != entry) {
                    return;
                }
                holder.resIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.resIcon.setImageResource(R.drawable.filetype_music);
            }
        });
    }

    public FileEntry getItem(int position) {
        return files.get(position);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {

        final FileEntry currentFile = files.get(position);
        // Set before any loading starts so that the background audio lookup compares against the
        // entry this row now shows.
        holder.boundEntry = currentFile;
        holder.resName.setText(currentFile.getName());

        if (currentFile.getFile() != null) {

            // The order of checks decides the icon: picture, then an ".apk" suffix, then video,
            // then music, then generic. The suffix test is case-sensitive, so "APP.APK" falls
            // through to the later checks.
            if (LauncherUtils.isPicture(currentFile.getFile())) {
                holder.resIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(mContext).load(Uri.fromFile(currentFile.getFile())).thumbnail(requestBuilder).into(holder.resIcon);
            } else if (currentFile.getFile().getAbsolutePath().endsWith(".apk")) {
                holder.resIcon.setScaleType(ImageView.ScaleType.FIT_XY);
                PackageManager pm = mContext.getPackageManager();
                PackageInfo packageInfo = pm.getPackageArchiveInfo(currentFile.getFile().getAbsolutePath(), 0);

                if (packageInfo != null) {
                    // getPackageArchiveInfo leaves these paths unset for an uninstalled archive.
                    // Pointing them at the file lets loadIcon read the icon from the archive
                    // itself.
                    packageInfo.applicationInfo.sourceDir = currentFile.getFile().getAbsolutePath();
                    packageInfo.applicationInfo.publicSourceDir = currentFile.getFile().getAbsolutePath();
                    holder.resIcon.setImageDrawable(packageInfo.applicationInfo.loadIcon(pm));
                } else {
                    holder.resIcon.setImageResource(R.drawable.filetype_apk);
                }
            } else if (LauncherUtils.isVideo(mContext, currentFile.getFile())) {
                holder.resIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(mContext).load(Uri.fromFile(currentFile.getFile())).thumbnail(requestBuilder).into(holder.resIcon);
            } else if (LauncherUtils.isMusic(mContext, currentFile.getFile())) {
                loadAudioThumbnail(false, currentFile, holder);
            } else {
                holder.resIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.resIcon.setImageDrawable(LauncherUtils.getIcon(mContext, currentFile.getFile()));
            }

            if (currentFile.getFile().isFile()) {
                // For example, 1536000 bytes shows as "1 MB", because byteCountToDisplaySize
                // rounds down to whole units. Directories get an empty meta line.
                holder.resMeta.setText(mContext.getString(R.string.size_is, FileUtils.byteCountToDisplaySize(currentFile.getSize())));
            } else {
                holder.resMeta.setText("");
            }
        } else {

            // The DocumentFile branch is chosen by MIME-type substrings; a null type always
            // reaches the generic icon.
            String mimeType = currentFile.getDocumentFile().getType();
            if (mimeType != null && mimeType.contains("image")) {
                holder.resIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(mContext).load(currentFile.getDocumentFile().getUri()).thumbnail(requestBuilder).into(holder.resIcon);
            } else if (mimeType != null && mimeType.equals("application/vnd.android.package-archive")) {
                holder.resIcon.setScaleType(ImageView.ScaleType.FIT_XY);
                PackageManager pm = mContext.getPackageManager();
                // getPackageArchiveInfo takes a filesystem path, so the tree URI is first resolved
                // to a full path.
                String path = UriPathUtils.getFullPathFromTreeUri(currentFile.getDocumentFile().getUri(), mContext);
                PackageInfo packageInfo = pm.getPackageArchiveInfo(path, 0);

                if (packageInfo != null) {
                    packageInfo.applicationInfo.sourceDir = path;
                    packageInfo.applicationInfo.publicSourceDir = path;
                    holder.resIcon.setImageDrawable(packageInfo.applicationInfo.loadIcon(pm));
                } else {
                    holder.resIcon.setImageResource(R.drawable.filetype_apk);
                }
            } else if (mimeType != null && mimeType.contains("video")) {
                holder.resIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(mContext).load(currentFile.getDocumentFile().getUri()).thumbnail(requestBuilder).into(holder.resIcon);
            } else if (mimeType != null && mimeType.contains("audio")) {
                loadAudioThumbnail(true, currentFile, holder);
            } else {
                holder.resIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.resIcon.setImageDrawable(LauncherUtils.getDocumentFileIcon(mContext, currentFile.getDocumentFile()));
            }

            if (currentFile.getDocumentFile().isFile()) {
                holder.resMeta.setText(mContext.getString(R.string.size_is, FileUtils.byteCountToDisplaySize(currentFile.getSize())));
            } else {
                holder.resMeta.setText("");
            }
        }

        // Visibility is reset on every bind because a recycled holder keeps whatever the last bind
        // set.
        if (isSelectable) {
            holder.checkbox.setVisibility(View.VISIBLE);
        } else {
            holder.checkbox.setVisibility(View.GONE);
        }

        // Attached before setChecked so that the programmatic check writes into currentFile, not
        // into the entry this holder showed before. The entry is captured directly rather than
        // looked up by position.
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                currentFile.setIsSelected(b);
            }
        });

        holder.checkbox.setChecked(currentFile.isSelected());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap first leaves selection mode, then opens the entry. The DocumentFile is
                // used in preference to the File when both are present.
                fileListFragment.disableFilesSelection();

                if (currentFile.getDocumentFile() != null) {
                    fileListFragment.selectDocumentFile(currentFile.getDocumentFile());
                } else if (currentFile.getFile() != null) {
                    fileListFragment.select(currentFile.getFile());
                }

            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                fileListFragment.longPressListener(holder.getAbsoluteAdapterPosition(), currentFile);
                // Returning true consumes the long press, so the tap listener does not also fire.
                return true;
            }
        });
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = mContext.getLayoutInflater();
        View view;
        if (isListView) {
            view = inflater.inflate(R.layout.explorer_list_item, parent, false);
        } else {
            view = inflater.inflate(R.layout.explorer_grid_item, parent, false);
        }
        return new FileViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull FileViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        // Cancels any pending Glide load for the recycled row so an old image cannot land on the
        // row's next entry. Background album-art lookups are dropped separately through
        // boundEntry.
        Glide.with(mContext).clear(viewHolder.resIcon);
    }

    /**
     * Positions at or past the end are ignored. A negative position throws inside the try block
     * and is only printed.
     */
    public void setIsItemSelected(int position, boolean b) {
        try {
            if (files.size() > position) {
                files.get(position).setIsSelected(b);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * boundEntry is the entry most recently bound. It is compared by identity in background
     * callbacks to tell whether the row has since been reused.
     */
    static class FileViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;
        TextView resName;
        TextView resMeta;
        ImageView resIcon;
        CheckBox checkbox;
        FileEntry boundEntry;

        FileViewHolder(View v) {
            super(v);
            resName = (TextView) v.findViewById(R.id.explorer_resName);
            resMeta = (TextView) v.findViewById(R.id.explorer_resMeta);
            resIcon = (ImageView) v.findViewById(R.id.explorer_resIcon);
            layout = (RelativeLayout) v.findViewById(R.id.rowbg);
            checkbox = (CheckBox) v.findViewById(R.id.file_checkbox);
        }

    }

}
