/*
 * A Room entity keyed by msgId holding one notice. Title, content and coId are non-null and
 * default to empty, and both times default to -1. Of the integer flags, notifyStatus and msgType
 * start at 1 and the rest at 0. openDoorMsgType is a nullable string.
 */
package com.brirolor.meiguanggong.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A notice of a community as stored locally, with its read/shown flags.
 */
@Entity
public class UNMsgNotification {
    @PrimaryKey
    @NonNull public String msgId = "";
    @NonNull public String msgTitle = "";
    @NonNull public String msgContent = "";
    public String thumbUrl;
    @NonNull public String coId = "";
    public long startTime = -1;
    public long endTime = -1;
    public String sender;
    public int sawStatus = 0;
    public int notifyStatus = 1;
    public int msgType = 1;
    public int isnewNotification = 0;
    public int isdeleted = 0;
    public int isrealSaw = 0;
    public int isshouldShow = 0;
    public String openDoorMsgType;
}
