/*
 * A Room DAO whose single query empties the UNAccessEquipment table.
 */
package com.brirolor.meiguanggong.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface AccessEquipmentDao {
    @Query("DELETE FROM UNAccessEquipment")
    void deleteAllEquipment();
}
