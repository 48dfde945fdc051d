package com.brirolor.meiguanggong.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.io.Serializable;

/**
 * A room of the user as the room pages use it (also passed in the "room" and "HouseBean" extras).
 */
@Entity
public class UNAccessRoom implements Serializable {
    @PrimaryKey
    @NonNull public String roomID = "";
    public String roomName;
    public String unitID;
    public String unitFullname;
    public String communityID;
    public String communityName;
    public String cityName;

    /** "1" householder, "2" renter */
    public String roomIshousehodler;
    public String creator;
    public String startTime;
    public String endTime;
    public int roomType = 0;
    public boolean isWiseCol = false;

    /** "0" or "1" */
    public String rhIsvideocall;
    public String rhPhonetalkable;
    public int startHour = 0;
    public int startMinute = 0;
    public int endHour = 23;
    public int endMinute = 59;

    // Columns the migrations of DatabaseUtil add (besides creator, times and roomType above).
    public int openFace = 0;
    public int privatePwdStatus = 0;
    public int houseMaxCount = 0;

    // Read by the room bindings (ItemUnbindHouseBindingImpl, ActivityUnbindHouseDetailBindingImpl).
    public String getRoomName() { return roomName; }
    public String getUnitFullname() { return unitFullname; }
    public String getCommunityName() { return communityName; }
    public String getCityName() { return cityName; }
    public String getRoomIshousehodler() { return roomIshousehodler; }
}
