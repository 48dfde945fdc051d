package com.brirolor.meiguanggong.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.io.Serializable;

/**
 * A member of a room that the door machine may call (its SIP entry).
 */
@Entity
public class UNAccessSip implements Serializable {
    @PrimaryKey
    @NonNull public String rhId = "";
    public String rhRId;
    public String rhHId;
    public String hName;
    public String hMobile;
    public int hGender = 0;
    public String hHeadImage;
    public String roomName;
    public int rhIsHouseHolder = 0;
}
