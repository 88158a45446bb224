/*
 * Holds one taskbar row in memory: an id, a user id, name, package and info strings, and lock and
 * current-user flags, accessed only through getters and setters. The DAO builds each instance with
 * the no-argument constructor and sets every field from the row, so the defaults here apply only
 * to objects created in code.
 */
package com.welrovan.win11Pro.db;

public class TaskBarApp {
    /**
     * Stays 0 until set; the insert statement turns 0 into NULL, so a new object needs no id.
     */
    private int id;

    private String userId = "";

    private String name;

    private String pkg;

    private String infoName;

    private boolean isLocked = false;

    /**
     * Defaults to true, so an object created in code counts as the current user's unless set
     * otherwise.
     */
    private boolean isCurrentUser = true;

    public int getId() {
        return id;
    }

    public String getInfoName() {
        return infoName;
    }

    public String getName() {
        return name;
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

    public void setCurrentUser(boolean isCurrentUser) {
        this.isCurrentUser = isCurrentUser;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInfoName(String infoName) {
        this.infoName = infoName;
    }

    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    /**
     * Sets every field except id, which keeps its value; on a new object that is 0, which the
     * insert treats as unset.
     */
    public void setTaskBarAppPackageTable(String userId, String name, String pkg, String infoName, boolean isLocked, boolean isCurrentUser) {
        this.userId = userId;
        this.name = name;
        this.pkg = pkg;
        this.infoName = infoName;
        this.isLocked = isLocked;
        this.isCurrentUser = isCurrentUser;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
