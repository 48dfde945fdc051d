package com.brirolor.meiguanggong.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import java.io.Serializable;

/**
 * A pending room review, as stored locally.
 */
@Entity
public class UNAccessVerifyInfo implements Serializable {
    @PrimaryKey
    @NonNull public String id = "";
    public int type = 0;
    public String hId;
    public String areaId;
    public String areaName;
    /** Shown with the review only; the table has no such column. */
    @Ignore
    @NonNull public String cityName = "";
    public String coId;
    public String coName;
    public String buildId;
    public String buildName;
    public String unitId;
    public String unitName;
    public String roomId;
    public String roomName;
    public int hGender = 0;
    public String hName;

    /** 1 reviewing, 3 rejected */
    public int status = 0;
    public String verifier;
    public String remark;
}
