/*
 * A Room DAO whose single query empties the UNCommunityActivity table.
 */
package com.brirolor.meiguanggong.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface UNCommunityActivityDao {
    @Query("DELETE FROM UNCommunityActivity")
    void deleteAllCommunityActivity();
}
