/*
 * A Room DAO whose single query empties the UNAccessSmartDevice table.
 */
package com.brirolor.meiguanggong.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface UNAccessSmartDeviceDao {
    @Query("DELETE FROM UNAccessSmartDevice")
    void deleteAllSmartDevice();
}
