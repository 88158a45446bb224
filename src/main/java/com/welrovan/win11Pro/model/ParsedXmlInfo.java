package com.welrovan.win11Pro.model;

/**
 * One item of an icon theme's appfilter.xml: the component it applies to
 * (e.g. "ComponentInfo{pkg/activity}", null when the item names only a drawable) and the drawable.
 */
public class ParsedXmlInfo {
    public String pkgName;
    public String iconName;

    public ParsedXmlInfo(String pkgName, String iconName) {
        this.pkgName = pkgName;
        this.iconName = iconName;
    }

    public ParsedXmlInfo(String iconName) {
        this.iconName = iconName;
    }
}
