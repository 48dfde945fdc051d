/*
 * A Room DAO whose single query empties the UNMsgNotification table.
 */
package com.brirolor.meiguanggong.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface UNMsgNotificationDao {
    @Query("DELETE FROM UNMsgNotification")
    void deleteAllMsgNotification();
}
