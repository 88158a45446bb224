package com.welrovan.win11Pro.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The folder a storage-access request starts from: the root of the primary shared storage.
 */
public class StartDirHelper {

    public StartDirHelper(Context context) {
        // Nothing is read from the context: the primary storage root is the same for every caller.
    }

    @SuppressWarnings("deprecation")
    public File getStartDir() {
        return Environment.getExternalStorageDirectory();
    }
}
