/*
 * A Room entity for a door machine, keyed by equipmentID. The key defaults to empty so it is never
 * null. The other columns hold the name, integer flags, a generation string, and pwdLength, which
 * defaults to 6.
 */
package com.brirolor.meiguanggong.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.io.Serializable;

@Entity
public class UNAccessEquipment implements Serializable {
    @PrimaryKey
    @NonNull public String equipmentID = "";
    public String equipmentName;

    // Columns the migrations of DatabaseUtil add.
    public int isnewVideo = 0;
    public int equipOnLine = 0;
    public String equipGeneration;
    public int repairStaus = 0;
    public int visitorStatus = 0;
    public int pwdLength = 6;
}
