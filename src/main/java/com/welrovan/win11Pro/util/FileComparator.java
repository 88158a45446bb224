/*
 * Orders FileEntry items in two groups, folders first, then by name using a collator built once
 * from the resources' configured locale.
 */
package com.welrovan.win11Pro.util;

import android.content.Context;

import com.welrovan.win11Pro.model.FileEntry;

import java.text.Collator;
import java.util.Comparator;

/** File explorer order: folders before files, each group by name in the user's language order. */
public class FileComparator implements Comparator<FileEntry> {
    private final Collator collator;

    @SuppressWarnings("deprecation")
    public FileComparator(Context context) {
        collator = Collator.getInstance(context.getResources().getConfiguration().locale);
        // SECONDARY strength makes case differences tie ("a" equals "A") while accents still
        // count, so "é" sorts apart from "e".
        collator.setStrength(Collator.SECONDARY);
    }

    @Override
    public int compare(FileEntry a, FileEntry b) {
        // An entry with no File counts as a file, not a folder.
        boolean dirA = a.getFile() != null && a.getFile().isDirectory();
        boolean dirB = b.getFile() != null && b.getFile().isDirectory();
        if (dirA != dirB) {
            return dirA ? -1 : 1;
        }
        return collator.compare(a.getName(), b.getName());
    }
}
