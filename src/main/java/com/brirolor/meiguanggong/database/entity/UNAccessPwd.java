/*
 * A Room entity keyed by roomID, so each room holds at most one password row. Start and end times
 * default to -1.
 */
package com.brirolor.meiguanggong.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.io.Serializable;

/**
 * The exclusive door password of a room.
 */
@Entity
public class UNAccessPwd implements Serializable {
    @PrimaryKey
    @NonNull public String roomID = "";
    public String exclusivePwd;
    public long exclusivePwdStarttime = -1;
    public long exclusivePwdEndtime = -1;
}
