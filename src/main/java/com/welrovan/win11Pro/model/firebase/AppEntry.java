package com.welrovan.win11Pro.model.firebase;

/** An app named in the remote config: its name, package and image file name (appended to a base URL). */
public class AppEntry {
    public String name;
    public String pkg;
    public String image;
}
