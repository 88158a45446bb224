package com.welrovan.win11Pro.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One launchable app (an activity of a package in a user profile) as the app lists, the taskbar
 * and the folder picker handle it. A row with no package is a section header of the sorted list
 * (its label is the header text). Parcelable, so a picked list can travel in an Intent.
 */
public class AppDetail implements Parcelable {
    /** Id of the desktop row the app came from, when it came from one. */
    public long mID;
    /** Key of the app within its profile: "(none)://pkg/activity", plus "/serial" for other profiles. */
    public String userId;
    public String label;
    public String rename;
    public String pkg;
    public String activityInfoName;
    public boolean isHidden;
    public boolean isLocked;
    public boolean isCurrentUser = true;
    /** Ticked in a multi-select list. */
    public boolean isSelected;
    public boolean isSorted;
    /** Drawable resource of a built-in entry, -1 for none. */
    public int image = -1;

    public AppDetail() {
    }

    public AppDetail(String userId, String label, String pkg, String activityInfoName, boolean isLocked, boolean isCurrentUser) {
        this.userId = userId;
        this.label = label;
        this.pkg = pkg;
        this.activityInfoName = activityInfoName;
        this.isLocked = isLocked;
        this.isCurrentUser = isCurrentUser;
    }

    /** A built-in entry (e.g. "camera") shown with the drawable {@code image}. */
    public AppDetail(String label, String userId, String pkg, String activityInfoName, boolean isCurrentUser, boolean isLocked, int image) {
        this(userId, label, pkg, activityInfoName, isLocked, isCurrentUser);
        this.image = image;
    }

    /** The app of desktop row {@code mID}. */
    public AppDetail(long mID, String userId, String label, String pkg, String activityInfoName, boolean isHidden, boolean isLocked, boolean isCurrentUser) {
        this(userId, label, pkg, activityInfoName, isLocked, isCurrentUser);
        this.mID = mID;
        this.isHidden = isHidden;
    }

    public boolean isSection() {
        return pkg == null;
    }

    protected AppDetail(Parcel in) {
        mID = in.readLong();
        userId = in.readString();
        label = in.readString();
        rename = in.readString();
        pkg = in.readString();
        activityInfoName = in.readString();
        isHidden = in.readByte() != 0;
        isLocked = in.readByte() != 0;
        isCurrentUser = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        isSorted = in.readByte() != 0;
        image = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mID);
        dest.writeString(userId);
        dest.writeString(label);
        dest.writeString(rename);
        dest.writeString(pkg);
        dest.writeString(activityInfoName);
        dest.writeByte((byte) (isHidden ? 1 : 0));
        dest.writeByte((byte) (isLocked ? 1 : 0));
        dest.writeByte((byte) (isCurrentUser ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isSorted ? 1 : 0));
        dest.writeInt(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppDetail> CREATOR = new Creator<AppDetail>() {
        @Override
        public AppDetail createFromParcel(Parcel in) {
            return new AppDetail(in);
        }

        @Override
        public AppDetail[] newArray(int size) {
            return new AppDetail[size];
        }
    };
}
