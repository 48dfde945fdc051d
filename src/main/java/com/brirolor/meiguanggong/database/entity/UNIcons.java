package com.brirolor.meiguanggong.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A home-page icon the server hands out (active and inactive art, text, link).
 */
@Entity
public class UNIcons {
    @PrimaryKey
    public int id = 0;
    public String activeIcon;
    public String inactiveIcon;
    public String iconText;
    public String iconUrl;
}
