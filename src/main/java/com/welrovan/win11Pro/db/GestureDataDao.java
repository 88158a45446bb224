/*
 * Declares the gesture-data operations: inserts, a full read, single-row lookups by package, by
 * gesture, or by package plus current-user flag, and matching deletes.
 */
package com.welrovan.win11Pro.db;

import java.util.List;

public interface GestureDataDao {
    void insert(GestureData... gestureData);

    void bulkInsert(final List<GestureData> gestureData);

    List<GestureData> getAll();

    GestureData getItem(String pkg, String gesture);

    GestureData getItem(String pkg, boolean isCurrentUser);

    GestureData getItemByPkg(String pkg);

    GestureData getItemByGesture(String gesture);

    void deleteItem(String pkg, boolean isCurrentUser);

    void deleteItemByPkg(String pkg);

    void deleteItemByGesture(String gesture);
}
