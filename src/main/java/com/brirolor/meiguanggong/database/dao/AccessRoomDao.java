/*
 * A Room DAO whose single query empties the UNAccessRoom table.
 */
package com.brirolor.meiguanggong.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface AccessRoomDao {
    @Query("DELETE FROM UNAccessRoom")
    void deleteAllRoom();
}
