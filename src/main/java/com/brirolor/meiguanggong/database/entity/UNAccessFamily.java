package com.brirolor.meiguanggong.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import java.io.Serializable;

/**
 * A family member of a room (one row per member and room).
 */
@Entity(primaryKeys = {"familyID", "roomID"})
public class UNAccessFamily implements Serializable {
    @NonNull public String familyID = "";
    public String unitID;
    @NonNull public String roomID = "";
    public String mobile;
    public String name;

    /** 1 = householder */
    public int houseType = 0;
    public boolean isdefaultSIP = false;
    public int sort = 0;

    // Columns the migrations of DatabaseUtil add.
    public int ishouseHodler = 0;
    public int hLogintype = 0;
}
