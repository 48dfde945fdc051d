/*
 * A Room DAO for UNAccessFamily. insert writes one member row, and the row it replaces is the one
 * with the same familyID and roomID key pair. deleteAllFamily empties the table.
 */
package com.brirolor.meiguanggong.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.brirolor.meiguanggong.database.entity.UNAccessFamily;

@Dao
public interface AccessFamilyDao {
    /** A member already stored for that room is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UNAccessFamily family);
    @Query("DELETE FROM UNAccessFamily")
    void deleteAllFamily();
}
