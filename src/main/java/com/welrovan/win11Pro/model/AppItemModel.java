package com.welrovan.win11Pro.model;

/**
 * What a tap on a desktop item asks MainActivity to open: an app (isApp; a promoted app carries
 * the {@code time} mark of its ad row) or a built-in entry (folder, system icon) picked by
 * {@code name}.
 */
public class AppItemModel {
    public String userId;
    public String name;
    public boolean isApp;
    public String pkg;
    public String infoName;
    public String time;
    public boolean isLocked;
    public boolean isCurrentUser = true;

    /** A promoted app; its icon {@code url} is not needed to open it, so it is not kept. */
    public AppItemModel(String userId, String name, boolean isApp, String pkg, String url, String time, boolean isCurrentUser) {
        this.userId = userId;
        this.name = name;
        this.isApp = isApp;
        this.pkg = pkg;
        this.time = time;
        this.isCurrentUser = isCurrentUser;
    }

    /** An installed app's launcher activity {@code infoName}; {@code isHidden} is read by nobody, so it is not kept. */
    public AppItemModel(String userId, String name, boolean isApp, String pkg, String infoName, boolean isHidden, boolean isLocked, boolean isCurrentUser) {
        this.userId = userId;
        this.name = name;
        this.isApp = isApp;
        this.pkg = pkg;
        this.infoName = infoName;
        this.isLocked = isLocked;
        this.isCurrentUser = isCurrentUser;
    }

    /** A built-in entry (folder, system icon); its drawable {@code image} is not needed to open it, so it is not kept. */
    public AppItemModel(String name, boolean isApp, int image, String pkg, boolean isLocked) {
        this.name = name;
        this.isApp = isApp;
        this.pkg = pkg;
        this.isLocked = isLocked;
    }
}
