/*
 * Plain mutable holder for one ThemeAppIconsTable row. The DAO's read loops fill it field by
 * field, and its insert binding reads it back through the getters.
 */
package com.welrovan.win11Pro.db;

public class ThemeAppIcon {
    private int id;

    private String themePkg;

    private String themResIdName;

    private String label;

    private String type;

    public ThemeAppIcon(){

    }

    public int getId(){ return id; }

    public String getLabel(){ return label; }

    public  String getThemResIdName(){ return themResIdName; }

    public String getThemePkg(){ return themePkg; }

    public String getType(){ return type; }

    public void setId(int id){ this.id = id; }

    public void setLabel(String label){ this.label = label; }

    public void setThemResIdName( String themResIdName){ this.themResIdName = themResIdName; }


    /**
     * Sets every field except id, which keeps its current value. On a new object that value is 0,
     * and the insert turns it into NULL.
     */
    public void setThemeAppIconsInfo(String themePkg,String themResIdName, String label,  String type) {
        this.themePkg = themePkg;
        this.themResIdName = themResIdName;
        this.label = label;
        this.type = type;
    }

    public void setThemePkg(String themePkg){ this.themePkg = themePkg; }

    public void setType(String type){ this.type = type; }
}
