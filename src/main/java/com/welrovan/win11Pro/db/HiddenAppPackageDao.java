/*
 * Declares the Room queries for HiddenAppPackageTable: inserts that abort on a conflicting key, a
 * read of all rows, and deletes either by package plus current-user flag or of every row.
 */
package com.welrovan.win11Pro.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface HiddenAppPackageDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(HiddenAppPackage... hiddenAppPackage);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void bulkInsert(List<HiddenAppPackage> hiddenAppPackage);

    @Query("SELECT * FROM HiddenAppPackageTable")
    List<HiddenAppPackage> getAll();

    @Query("DELETE FROM HiddenAppPackageTable WHERE Package = :pkg AND isCurrentUser = :isCurrent")
    void deleteItem(String pkg, boolean isCurrent);

    @Query("DELETE FROM HiddenAppPackageTable")
    void deleteAll();
}
