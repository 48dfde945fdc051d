/*
 * A Room DAO whose single query empties the UNIcons table.
 */
package com.brirolor.meiguanggong.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface UNIconsDao {
    @Query("DELETE FROM UNIcons")
    void deleteAllIcons();
}
