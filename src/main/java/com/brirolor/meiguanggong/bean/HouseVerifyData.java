/*
 * A serializable bean for one room review request. It holds the requester (id, creator, name,
 * identity number and type, role and gender) and the room's place, from area down to room, each as
 * an id with a name. Every field is private with a plain getter and setter. Strings start as null
 * and ints start at 0.
 */
package com.brirolor.meiguanggong.bean;

import java.io.Serializable;

/**
 * A room review request (POST/PUT /encrypt/system/review): who asks for which room.
 */
public class HouseVerifyData implements Serializable {
    private String hId;
    private String creator;
    /**
     * The place fields run from area to community, building, unit and room, each as an id followed
     * by its display name.
     */
    private String areaId;
    private String areaName;
    private String coId;
    private String coName;
    private String buildId;
    private String buildName;
    private String unitId;
    private String unitName;
    private String roomId;
    private String roomName;
    private String hIdentityNo;
    private String hName;
    /**
     * Starts at 0 until set. Unlike hType and hGender below, no values for it are listed here.
     */
    private int hIdentityType;
    /** 1 householder, 2 other */
    private int hType;
    /** 1 male, 2 female, 0 not chosen */
    private int hGender;

    /**
     * The accessors use an upper-case H, as in getHId, so JavaBeans introspection names the
     * property HId rather than hId.
     */
    public String getHId() { return hId; }
    public void setHId(String hId) { this.hId = hId; }
    public String getCreator() { return creator; }
    public void setCreator(String creator) { this.creator = creator; }
    public String getAreaId() { return areaId; }
    public void setAreaId(String areaId) { this.areaId = areaId; }
    public String getAreaName() { return areaName; }
    public void setAreaName(String areaName) { this.areaName = areaName; }
    public String getCoId() { return coId; }
    public void setCoId(String coId) { this.coId = coId; }
    public String getCoName() { return coName; }
    public void setCoName(String coName) { this.coName = coName; }
    public String getBuildId() { return buildId; }
    public void setBuildId(String buildId) { this.buildId = buildId; }
    public String getBuildName() { return buildName; }
    public void setBuildName(String buildName) { this.buildName = buildName; }
    public String getUnitId() { return unitId; }
    public void setUnitId(String unitId) { this.unitId = unitId; }
    public String getUnitName() { return unitName; }
    public void setUnitName(String unitName) { this.unitName = unitName; }
    public String getRoomId() { return roomId; }
    public void setRoomId(String roomId) { this.roomId = roomId; }
    public String getRoomName() { return roomName; }
    public void setRoomName(String roomName) { this.roomName = roomName; }
    public String getHIdentityNo() { return hIdentityNo; }
    public void setHIdentityNo(String hIdentityNo) { this.hIdentityNo = hIdentityNo; }
    public String getHName() { return hName; }
    public void setHName(String hName) { this.hName = hName; }
    public int getHIdentityType() { return hIdentityType; }
    public void setHIdentityType(int hIdentityType) { this.hIdentityType = hIdentityType; }
    public int getHType() { return hType; }
    public void setHType(int hType) { this.hType = hType; }
    public int getHGender() { return hGender; }
    /**
     * No check is made, so any int is stored, although the field's comment lists only 0, 1 and 2.
     */
    public void setHGender(int hGender) { this.hGender = hGender; }
}
