/*
 * The launcher's Application: holds the one Room database every screen and job reads and writes,
 * and the one Volley queue the weather and wallpaper screens send their requests through.
 */
package com.welrovan.win11Pro;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.welrovan.win11Pro.db.AppDatabase;
import com.welrovan.win11Pro.util.LauncherConstants;

import java.io.File;

import localservers.LocalServers;

public class FileExplorerApp extends Application {
    private static FileExplorerApp instance;
    private static AppDatabase database;

    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initDatabase(this);
    }

    public static FileExplorerApp getInstance() {
        return instance;
    }

    public static AppDatabase getDatabase() {
        return database;
    }

    /**
     * Builds the database, or builds it again when it was closed. The DAOs run mostly on executors,
     * but some screens query on the main thread, so that is allowed.
     */
    public static synchronized void initDatabase(Context context) {
        database = Room.databaseBuilder(context, AppDatabase.class, LauncherConstants.DB_NAME)
                .allowMainThreadQueries()
                .build();
    }

    /** Queues a request on the app's one queue, which is made on first use. */
    public synchronized <T> void addToRequestQueue(Request<T> request) {
        if (requestQueue == null) {
            // -Dlauncher.localServers=true (the start command and the tests) sends the requests for the
            // weather and wallpaper services to their replacements on this machine, stubs/localservers.
            HurlStack stack = Boolean.getBoolean("launcher.localServers") ? new HurlStack(LocalServers::localUrl) : new HurlStack();
            // Built as Volley.newRequestQueue builds it, without touching its pre-Gingerbread HttpClient branch.
            requestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")), new BasicNetwork(stack));
            requestQueue.start();
        }
        requestQueue.add(request);
    }
}
