/*
 * Holds one gesture binding as a Room entity stored in GestureDataTable: a gesture name, the app
 * and package it refers to, an action type, an Info value, a user id and two flags.
 * GestureDataDaoImpl builds instances through the no-argument constructor and setters when reading
 * rows, and reads them through the getters when inserting.
 */
package com.welrovan.win11Pro.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "GestureDataTable")
public class GestureData {
    /**
     * Left at 0 for new objects so the insert SQL's nullif turns it into NULL and SQLite assigns
     * the key; reads overwrite it with the stored id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Starts as an empty string rather than null, so an object whose userId is never set is stored
     * with empty text, not NULL.
     */
    private String userId = "";

    private String gestureName, appName;
    /**
     * Stored in a column named Package, the name every query in the DAOs filters on.
     */
    @ColumnInfo(name = "Package")
    private String pkg;
    private String gestureActionType;
    @ColumnInfo(name = "Info")
    private String infoName;
    private boolean isLocked = false;
    /**
     * New objects default to true, stored as 1.
     */
    private boolean isCurrentUser = true;

    public GestureData() {

    }

    public String getAppName() {
        return appName;
    }

    public String getGestureActionType() {
        return gestureActionType;
    }

    public String getGestureName() {
        return gestureName;
    }

    public int getId() {
        return id;
    }

    public String getInfoName() {
        return infoName;
    }

    public String getPkg() {
        return pkg;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isCurrentUser() {
        return isCurrentUser;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCurrentUser(boolean currentUser) {
        isCurrentUser = currentUser;
    }

    public void setGestureActionType(String gestureActionType) {
        this.gestureActionType = gestureActionType;
    }

    /**
     * Sets only three fields; package, user id, Info and both flags keep whatever they held.
     */
    public void setGestureData(String gestureName, String gestureActionType, String appName) {
        this.gestureName = gestureName;
        this.gestureActionType = gestureActionType;
        this.appName = appName;
    }

    public void setGestureData(String gestureName,
                               String gestureActionType,
                               String appName,
                               String packageName,
                               String userId)
    {
        this.gestureName = gestureName;
        this.gestureActionType = gestureActionType;
        this.appName = appName;
        this.pkg = packageName;
        this.userId = userId;
    }

    /**
     * Sets every column except id, so an object filled this way still gets a generated key on
     * insert while id is 0.
     */
    public void setGestureData(String userId, String gestureName, String gestureActionType, String appName,
                               String pkg, String infoName, boolean isLocked, boolean isCurrentUser)
    {
        this.userId = userId;
        this.gestureName = gestureName;
        this.gestureActionType = gestureActionType;
        this.appName = appName;
        this.pkg = pkg;
        this.infoName = infoName;
        this.isLocked = isLocked;
        this.isCurrentUser = isCurrentUser;
    }

    public void setGestureName(String gestureName) {
        this.gestureName = gestureName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInfoName(String infoName) {
        this.infoName = infoName;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
