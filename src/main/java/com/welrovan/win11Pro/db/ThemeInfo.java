/*
 * Mutable data holder for one ThemeInfoTable row: a row id, two further int fields and three text
 * fields. ThemeInfoDaoImpl reads it through the getters when binding an insert and fills it
 * through the setters when reading rows.
 */
package com.welrovan.win11Pro.db;

public class ThemeInfo{
    private int id;

    private int drawableID;

    private String pkgName;

    private String info;

    private int bg_id;

    private String iconName;

    public ThemeInfo(){

    }

    public int getBg_id() {
        return bg_id;
    }

    public int getDrawableID() {
        return drawableID;
    }

    public String getIconName() {
        return iconName;
    }

    public int getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setBg_id(int bg_id) {
        this.bg_id = bg_id;
    }

    public void setDrawableID(int drawableID) {
        this.drawableID = drawableID;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    /**
     * Sets every field except id in one call. On a new object id stays 0, so an insert sends NULL
     * for it through nullif.
     */
    public void setThemeInfo(int drawableID, String pkgName,  String info, int bg_id, String iconName) {
        this.drawableID = drawableID;
        this.pkgName = pkgName;
        this.info = info;
        this.bg_id = bg_id;
        this.iconName = iconName;
    }
}
