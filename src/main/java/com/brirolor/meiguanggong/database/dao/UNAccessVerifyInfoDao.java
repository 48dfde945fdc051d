/*
 * A Room DAO whose single query empties the UNAccessVerifyInfo table.
 */
package com.brirolor.meiguanggong.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface UNAccessVerifyInfoDao {
    @Query("DELETE FROM UNAccessVerifyInfo")
    void deleteAllVerifyInfo();
}
