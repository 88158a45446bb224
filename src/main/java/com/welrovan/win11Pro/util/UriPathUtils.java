package com.welrovan.win11Pro.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.io.File;

/** Turns a Storage Access Framework URI of the external-storage provider back into a file path. */
public class UriPathUtils {
    private static final String EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents";

    /**
     * For a tree or document URI such as ".../tree/primary:DCIM/document/primary:DCIM/a.jpg"
     * gives "/storage/emulated/0/DCIM/a.jpg" (other volumes: "/storage/&lt;uuid&gt;/..."); null for
     * URIs of other providers, which have no file path.
     */
    @SuppressWarnings("deprecation")
    public static String getFullPathFromTreeUri(Uri uri, Context context) {
        if (!EXTERNAL_STORAGE_AUTHORITY.equals(uri.getAuthority())) {
            return null;
        }
        String docId = DocumentsContract.isDocumentUri(context, uri)
                ? DocumentsContract.getDocumentId(uri) : DocumentsContract.getTreeDocumentId(uri);
        String[] parts = docId.split(":", 2);
        String volume = "primary".equals(parts[0])
                ? Environment.getExternalStorageDirectory().getPath() : "/storage/" + parts[0];
        return parts.length < 2 || parts[1].isEmpty() ? volume : volume + File.separator + parts[1];
    }
}
