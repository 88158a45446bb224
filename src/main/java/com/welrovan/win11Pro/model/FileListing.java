package com.welrovan.win11Pro.model;

import java.util.ArrayList;

/** The entries of one folder, and whether the folder holds a ".nomedia" marker. */
public class FileListing {
    private final ArrayList<FileEntry> children;
    private boolean excludeFromMedia;

    public FileListing(ArrayList<FileEntry> children) {
        this.children = children;
    }

    public ArrayList<FileEntry> getChildren() {
        return children;
    }

    public void setExcludeFromMedia(boolean excludeFromMedia) {
        this.excludeFromMedia = excludeFromMedia;
    }
}
