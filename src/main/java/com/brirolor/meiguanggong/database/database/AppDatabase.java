/*
 * Declares the Room database over ten entity tables and exposes one DAO accessor per table. Room
 * generates the concrete subclass from the annotation, and DatabaseFactory builds it through
 * Room.databaseBuilder with the migrations registered there. exportSchema is false, so no schema
 * JSON file is written at build time. Raising the version needs a matching migration added in
 * DatabaseFactory. Without one, Room throws when it opens a file at an older version, because the
 * builder does not enable destructive fallback.
 */
package com.brirolor.meiguanggong.database.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import com.brirolor.meiguanggong.database.dao.AccessEquipmentDao;
import com.brirolor.meiguanggong.database.dao.AccessFamilyDao;
import com.brirolor.meiguanggong.database.dao.AccessRoomDao;
import com.brirolor.meiguanggong.database.dao.UNAccessPwdDao;
import com.brirolor.meiguanggong.database.dao.UNAccessSipDao;
import com.brirolor.meiguanggong.database.dao.UNAccessSmartDeviceDao;
import com.brirolor.meiguanggong.database.dao.UNAccessVerifyInfoDao;
import com.brirolor.meiguanggong.database.dao.UNCommunityActivityDao;
import com.brirolor.meiguanggong.database.dao.UNIconsDao;
import com.brirolor.meiguanggong.database.dao.UNMsgNotificationDao;
import com.brirolor.meiguanggong.database.entity.UNAccessEquipment;
import com.brirolor.meiguanggong.database.entity.UNAccessFamily;
import com.brirolor.meiguanggong.database.entity.UNAccessPwd;
import com.brirolor.meiguanggong.database.entity.UNAccessRoom;
import com.brirolor.meiguanggong.database.entity.UNAccessSip;
import com.brirolor.meiguanggong.database.entity.UNAccessSmartDevice;
import com.brirolor.meiguanggong.database.entity.UNAccessVerifyInfo;
import com.brirolor.meiguanggong.database.entity.UNCommunityActivity;
import com.brirolor.meiguanggong.database.entity.UNIcons;
import com.brirolor.meiguanggong.database.entity.UNMsgNotification;

/**
 * The app's local database. Version 16 is where the last migration of DatabaseUtil ends.
 */
@Database(
    entities = {UNAccessEquipment.class, UNAccessFamily.class, UNAccessPwd.class, UNAccessRoom.class,
        UNAccessSip.class, UNAccessSmartDevice.class, UNAccessVerifyInfo.class,
        UNCommunityActivity.class, UNIcons.class, UNMsgNotification.class},
    version = 16,
    exportSchema = false
)
public abstract class AppDatabase extends RoomDatabase {
    // The generated subclass supplies the implementation behind each abstract accessor.
    public abstract AccessEquipmentDao getAccessEquipmentDao();
    public abstract AccessFamilyDao getAccessFamilyDao();
    public abstract UNAccessPwdDao getUNAccessPwdDao();
    public abstract AccessRoomDao getAccessRoomDao();
    // The accessors need not follow the order of the entities list; each DAO is tied to its table
    // only by its queries.
    public abstract UNAccessSipDao getUNAccessSipDao();
    public abstract UNAccessSmartDeviceDao getUNAccessSmartDeviceDao();
    public abstract UNAccessVerifyInfoDao getUNAccessVerifyInfoDao();
    public abstract UNCommunityActivityDao getUNCommunityActivityDao();
    public abstract UNIconsDao getUNIconsDao();
    // Every entity in the annotation has a DAO here, but most DAOs expose only a delete-all query.
    public abstract UNMsgNotificationDao getUNMsgNotificationDao();
}
