/*
 * One app hidden from the app list, as a row of HiddenAppPackageTable: the app's label, its
 * package and whether it belongs to the current user profile (the same package can also be
 * installed for a work profile).
 */
package com.welrovan.win11Pro.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "HiddenAppPackageTable")
public class HiddenAppPackage {
    /**
     * Left at 0 for new objects so the insert SQL's nullif turns it into NULL and SQLite assigns the key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "Name")
    private String name;
    @ColumnInfo(name = "Package")
    private String pkg;
    private boolean isCurrentUser;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPkg() {
        return pkg;
    }

    public boolean isCurrentUser() {
        return isCurrentUser;
    }

    public void setCurrentUser(boolean currentUser) {
        isCurrentUser = currentUser;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    /**
     * Sets every column except id, so the row still gets a generated key on insert.
     */
    public void setHiddenAppPackageTable(String name, String pkg, boolean isCurrentUser) {
        this.name = name;
        this.pkg = pkg;
        this.isCurrentUser = isCurrentUser;
    }
}
