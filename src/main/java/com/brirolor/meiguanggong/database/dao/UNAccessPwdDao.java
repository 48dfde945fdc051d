/*
 * A Room DAO for per-room passwords: getPwd returns the row for a roomID, or null if none is
 * stored; deletePwd clears the table.
 */
package com.brirolor.meiguanggong.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;
import com.brirolor.meiguanggong.database.entity.UNAccessPwd;

@Dao
public interface UNAccessPwdDao {
    @Query("SELECT * FROM UNAccessPwd WHERE roomID = :roomId")
    UNAccessPwd getPwd(String roomId);
    /**
     * Uses Room's default conflict strategy, so inserting an existing roomID aborts with an
     * exception.
     */
    @Insert
    void insert(UNAccessPwd pwd);
    @Update
    void update(UNAccessPwd pwd);
    @Query("DELETE FROM UNAccessPwd")
    void deletePwd();
}
