/*
 * A Room entity keyed by activityId. Title, image, URL and coIds are non-null and default to empty
 * strings, times default to -1, and isall and status default to 0.
 */
package com.brirolor.meiguanggong.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A community activity (banner with link) for the communities in coIds.
 */
@Entity
public class UNCommunityActivity {
    @PrimaryKey
    @NonNull public String activityId = "";
    @NonNull public String activityTitle = "";
    @NonNull public String activityImage = "";
    @NonNull public String activityUrl = "";
    public long startTime = -1;
    public long endTime = -1;
    @NonNull public String coIds = "";
    public int isall = 0;
    public int status = 0;
}
