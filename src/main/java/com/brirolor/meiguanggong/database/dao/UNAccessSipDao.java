/*
 * A Room DAO whose single query empties the UNAccessSip table.
 */
package com.brirolor.meiguanggong.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface UNAccessSipDao {
    @Query("DELETE FROM UNAccessSip")
    void deleteAllSips();
}
