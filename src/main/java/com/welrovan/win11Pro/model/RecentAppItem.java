package com.welrovan.win11Pro.model;

/** A recent-apps tile: the id of its icon drawable in the applied theme package. */
public class RecentAppItem {
    public int resId;
}
