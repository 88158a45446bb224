package com.welrovan.win11Pro.model.firebase;

import java.util.List;

/**
 * Remote-config "app_status_pro", read with Gson: {"appObj": {"app": [{"name", "pkg", "image"}]}}.
 * The first app is the one users should have; when its package is not this app's, the app tells
 * the user about it.
 */
public class AppStatusResponse {
    public AppObj appObj;

    public static class AppObj {
        public List<AppEntry> app;
    }
}
