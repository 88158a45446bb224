package com.welrovan.win11Pro.model;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.util.Date;

/**
 * One row of the file explorer: a {@link File}, or, where the storage is reached only through
 * the Storage Access Framework (getFile() null), a {@link DocumentFile}.
 */
public class FileEntry {
    private String name;
    private File file;
    private DocumentFile documentFile;
    private long size;
    private Date lastModified;
    private boolean isSelected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public DocumentFile getDocumentFile() {
        return documentFile;
    }

    public void setDocumentFile(DocumentFile documentFile) {
        this.documentFile = documentFile;
    }

    /** Size in bytes; 0 for a folder. */
    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
