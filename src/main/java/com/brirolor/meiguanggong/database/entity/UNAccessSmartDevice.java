/*
 * A Room entity keyed by sdAutoId rather than sdId or sdMac, so two rows may share a MAC.
 * Community, unit and room ids are plain columns, not foreign keys.
 */
package com.brirolor.meiguanggong.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.io.Serializable;

/**
 * A smart device (wrist door lock) bound to a room.
 */
@Entity
public class UNAccessSmartDevice implements Serializable {
    @PrimaryKey
    @NonNull public String sdAutoId = "";
    public String sdId;
    public String sdManufacturer;
    public String sdModel;
    public String sdMac;
    public String sdName;
    public String communityID;
    public String unitID;
    public String roomID;
}
