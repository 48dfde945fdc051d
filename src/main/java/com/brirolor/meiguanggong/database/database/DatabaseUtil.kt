/*
 * Holds a Room database instance and a set of schema migrations for it, and wipes the stored rows
 * on logout. The database is built once, lazily, from DatabaseFactory.factory on the first read of
 * database or getAppDatabase. Every later read returns that same instance. Each Migration object
 * turns one exact schema version into a later one with raw SQL. Single steps (n to n+1) sit beside
 * multi-step objects whose bodies repeat the single steps' statements in order, so either route
 * ends at the same schema. exitClearData hands clearAllData to the IO executor, which makes ten
 * DAO delete calls and then posts the logout callback to the executor from
 * ThreadManager.getMainThread.
 */
package com.brirolor.meiguanggong.database.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.brirolor.meiguanggong.datarefresh.UNLogoutCallback
import com.un.utils_.ThreadManager

/**
 * 数据库工具类
 */
object DatabaseUtil {
    /**
     * Kotlin's lazy with only an initializer uses synchronized mode. The first read from any
     * thread runs DatabaseFactory.factory once, and other threads block until it finishes. Later
     * reads return the cached AppDatabase. If the factory throws, nothing is cached and the next
     * read runs it again, so an opening failure shows up at whichever call first touches database.
     */
    private val databaseLazy by lazy(DatabaseFactory.factory)

    /** 数据库升级时使用的sql语句 */
    val MIGRATION_2_3 = object : Migration(2, 3) {
        // Valid only for a database that is exactly at version 2. Room calls migrate with the open
        // database, and the three new UNAccessRoom columns must match what the entity declares, or
        // Room's schema check fails when the upgraded database is opened.
        override fun migrate(database: SupportSQLiteDatabase) {
            // The three columns are nullable TEXT with no default, so SQLite accepts ADD COLUMN
            // without a DEFAULT and every existing room row gets NULL in them. The matching entity
            // fields therefore have to be nullable for Room's post-migration validation to pass.
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN creator TEXT")
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN endTime TEXT")
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN startTime TEXT")
        }
    }
    /**
     * Moves version 3 to 4 by widening two existing tables, UNAccessRoom and UNAccessFamily.
     * Nothing is created, so both tables must already exist, or the ALTER fails with no such
     * table.
     */
    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite refuses ADD COLUMN ... NOT NULL unless a non-null DEFAULT is given, because
            // existing rows need a value. DEFAULT 0 fills every room row that was already stored
            // with 0.
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN roomType INTEGER NOT NULL DEFAULT 0")
            // Same NOT NULL DEFAULT 0 rule as roomType, applied to UNAccessFamily. The column name
            // is spelled exactly as the entity must spell it, since Room compares names literally.
            database.execSQL("ALTER TABLE UNAccessFamily  ADD COLUMN isdefaultSIP INTEGER NOT NULL DEFAULT 0")
            // Third and last column for this step. The ALTERs run in sequence, and a failure on
            // any one aborts the migration, so the database stays at version 3 and opening fails.
            database.execSQL("ALTER TABLE UNAccessFamily  ADD COLUMN ishouseHodler INTEGER NOT NULL DEFAULT 0")
        }
    }
    /**
     * Single step from 4 to 5 that adds one column. Multi-step migrations that cross 4→5 repeat
     * this same statement.
     */
    val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing room rows get openFace = 0. Running this on a database that already has the
            // column raises a duplicate column error, which is why it belongs only to migrations
            // that start at version 4 or below.
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN openFace INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Equals MIGRATION_2_3 followed by MIGRATION_3_4, with the statements in the same order. If
     * Room is given both the single steps and this object, it can jump 2→4 in one call. The end
     * schema must be identical either way, because Room validates the final tables, not the route.
     */
    val MIGRATION_2_4 = object : Migration(2, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The first three statements are the 2→3 step, adding nullable TEXT columns, so old
            // rows get NULL.
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN creator TEXT")
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN endTime TEXT")
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN startTime TEXT")
            // From here the 3→4 statements follow. Each needs DEFAULT 0 because the column is NOT
            // NULL and the tables may already hold rows.
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN roomType INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessFamily  ADD COLUMN isdefaultSIP INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessFamily  ADD COLUMN ishouseHodler INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Chain 2→3→4→5 in one migration: seven statements, three from 2→3, three from 3→4 and
     * openFace from 4→5.
     */
    val MIGRATION_2_5 = object : Migration(2, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN creator TEXT")
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN endTime TEXT")
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN startTime TEXT")
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN roomType INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessFamily  ADD COLUMN isdefaultSIP INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessFamily  ADD COLUMN ishouseHodler INTEGER NOT NULL DEFAULT 0")
            // The openFace ALTER comes last, matching its place in the single-step chain. Every
            // earlier statement touches different columns, so the order only has to stay
            // consistent with the steps it copies.
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN openFace INTEGER NOT NULL DEFAULT 0")
        }
    }
    /**
     * Starts at 3, so the 2→3 columns (creator, endTime, startTime) are left out. A version-3
     * database already has them, and adding them again would fail with a duplicate column error.
     */
    val MIGRATION_3_5 = object : Migration(3, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN roomType INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessFamily  ADD COLUMN isdefaultSIP INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessFamily  ADD COLUMN ishouseHodler INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN openFace INTEGER NOT NULL DEFAULT 0")
        }
    }
    /**
     * The first step here that creates tables rather than widening existing ones. Both tables must
     * not exist yet, since plain CREATE TABLE without IF NOT EXISTS errors on an existing name.
     */
    val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite accepts single-quoted names where an identifier is expected, so the table and
            // columns get the bare names. activityId is a NOT NULL TEXT primary key. The other
            // columns are NOT NULL, with startTime and endTime defaulting to -1 when an insert
            // omits them.
            database.execSQL("CREATE TABLE 'UNCommunityActivity' ('activityId' TEXT PRIMARY KEY NOT NULL,'activityTitle' TEXT NOT NULL,'activityImage' TEXT NOT NULL,'activityUrl' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'coIds' TEXT NOT NULL)")
            // thumbUrl and sender are the only nullable columns in UNMsgNotification. notifyStatus
            // and msgType default to 1. sawStatus, isnewNotification, isdeleted, isrealSaw and
            // isshouldShow default to 0. startTime and endTime default to -1. Room's validation
            // compares this column list with the entity after migrating.
            database.execSQL("CREATE TABLE 'UNMsgNotification' ('msgId' TEXT PRIMARY KEY NOT NULL,'msgTitle' TEXT NOT NULL,'msgContent' TEXT NOT NULL,'thumbUrl' TEXT,'coId' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'sender' TEXT,'sawStatus' INTEGER NOT NULL DEFAULT 0,'notifyStatus' INTEGER NOT NULL DEFAULT 1,'msgType' INTEGER NOT NULL DEFAULT 1,'isnewNotification' INTEGER NOT NULL DEFAULT 0,'isdeleted' INTEGER NOT NULL DEFAULT 0,'isrealSaw' INTEGER NOT NULL DEFAULT 0,'isshouldShow' INTEGER NOT NULL DEFAULT 0)")
        }
    }
    /**
     * 4→5 followed by 5→6: one ALTER on the existing UNAccessRoom, then the two CREATEs. The new
     * tables start empty.
     */
    val MIGRATION_4_6 = object : Migration(4, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN openFace INTEGER NOT NULL DEFAULT 0")
            database.execSQL("CREATE TABLE 'UNCommunityActivity' ('activityId' TEXT PRIMARY KEY NOT NULL,'activityTitle' TEXT NOT NULL,'activityImage' TEXT NOT NULL,'activityUrl' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'coIds' TEXT NOT NULL)")
            database.execSQL("CREATE TABLE 'UNMsgNotification' ('msgId' TEXT PRIMARY KEY NOT NULL,'msgTitle' TEXT NOT NULL,'msgContent' TEXT NOT NULL,'thumbUrl' TEXT,'coId' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'sender' TEXT,'sawStatus' INTEGER NOT NULL DEFAULT 0,'notifyStatus' INTEGER NOT NULL DEFAULT 1,'msgType' INTEGER NOT NULL DEFAULT 1,'isnewNotification' INTEGER NOT NULL DEFAULT 0,'isdeleted' INTEGER NOT NULL DEFAULT 0,'isrealSaw' INTEGER NOT NULL DEFAULT 0,'isshouldShow' INTEGER NOT NULL DEFAULT 0)")
        }
    }
    /**
     * Chain 3→4→5→6. It omits the 2→3 columns because a version-3 database already holds them.
     */
    val MIGRATION_3_6 = object : Migration(3, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {

            // 3→4 part: three NOT NULL columns with DEFAULT 0 on the two existing tables.
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN roomType INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessFamily  ADD COLUMN isdefaultSIP INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessFamily  ADD COLUMN ishouseHodler INTEGER NOT NULL DEFAULT 0")
            // 4→5 part. The CREATE TABLE statements below are the 5→6 part, unchanged.
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN openFace INTEGER NOT NULL DEFAULT 0")
            database.execSQL("CREATE TABLE 'UNCommunityActivity' ('activityId' TEXT PRIMARY KEY NOT NULL,'activityTitle' TEXT NOT NULL,'activityImage' TEXT NOT NULL,'activityUrl' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'coIds' TEXT NOT NULL)")
            database.execSQL("CREATE TABLE 'UNMsgNotification' ('msgId' TEXT PRIMARY KEY NOT NULL,'msgTitle' TEXT NOT NULL,'msgContent' TEXT NOT NULL,'thumbUrl' TEXT,'coId' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'sender' TEXT,'sawStatus' INTEGER NOT NULL DEFAULT 0,'notifyStatus' INTEGER NOT NULL DEFAULT 1,'msgType' INTEGER NOT NULL DEFAULT 1,'isnewNotification' INTEGER NOT NULL DEFAULT 0,'isdeleted' INTEGER NOT NULL DEFAULT 0,'isrealSaw' INTEGER NOT NULL DEFAULT 0,'isshouldShow' INTEGER NOT NULL DEFAULT 0)")
        }
    }
    /**
     * Chain 2→3→4→5→6, nine statements. Because it ends at 6 and the single steps exist, Room can
     * pick this direct route for a version-2 database, provided both are registered.
     */
    val MIGRATION_2_6 = object : Migration(2, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Same nullable TEXT additions as MIGRATION_2_3. Existing rows get NULL.
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN creator TEXT")
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN endTime TEXT")
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN startTime TEXT")
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN roomType INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessFamily  ADD COLUMN isdefaultSIP INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessFamily  ADD COLUMN ishouseHodler INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN openFace INTEGER NOT NULL DEFAULT 0")
            // The two table creations copy the 5→6 step exactly, so a database reaching version 6
            // by either route has the same columns and defaults.
            database.execSQL("CREATE TABLE 'UNCommunityActivity' ('activityId' TEXT PRIMARY KEY NOT NULL,'activityTitle' TEXT NOT NULL,'activityImage' TEXT NOT NULL,'activityUrl' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'coIds' TEXT NOT NULL)")
            database.execSQL("CREATE TABLE 'UNMsgNotification' ('msgId' TEXT PRIMARY KEY NOT NULL,'msgTitle' TEXT NOT NULL,'msgContent' TEXT NOT NULL,'thumbUrl' TEXT,'coId' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'sender' TEXT,'sawStatus' INTEGER NOT NULL DEFAULT 0,'notifyStatus' INTEGER NOT NULL DEFAULT 1,'msgType' INTEGER NOT NULL DEFAULT 1,'isnewNotification' INTEGER NOT NULL DEFAULT 0,'isdeleted' INTEGER NOT NULL DEFAULT 0,'isrealSaw' INTEGER NOT NULL DEFAULT 0,'isshouldShow' INTEGER NOT NULL DEFAULT 0)")
        }
    }

    /**
     * Chain 2→7. UNCommunityActivity is created with its version-6 columns and then widened with
     * isall and status. This mirrors 5→6 followed by 6→7 instead of folding the two columns into
     * the CREATE statement.
     */
    val MIGRATION_2_7 = object : Migration(2, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN creator TEXT")
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN endTime TEXT")
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN startTime TEXT")
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN roomType INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessFamily  ADD COLUMN isdefaultSIP INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessFamily  ADD COLUMN ishouseHodler INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN openFace INTEGER NOT NULL DEFAULT 0")
            database.execSQL("CREATE TABLE 'UNCommunityActivity' ('activityId' TEXT PRIMARY KEY NOT NULL,'activityTitle' TEXT NOT NULL,'activityImage' TEXT NOT NULL,'activityUrl' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'coIds' TEXT NOT NULL)")
            database.execSQL("CREATE TABLE 'UNMsgNotification' ('msgId' TEXT PRIMARY KEY NOT NULL,'msgTitle' TEXT NOT NULL,'msgContent' TEXT NOT NULL,'thumbUrl' TEXT,'coId' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'sender' TEXT,'sawStatus' INTEGER NOT NULL DEFAULT 0,'notifyStatus' INTEGER NOT NULL DEFAULT 1,'msgType' INTEGER NOT NULL DEFAULT 1,'isnewNotification' INTEGER NOT NULL DEFAULT 0,'isdeleted' INTEGER NOT NULL DEFAULT 0,'isrealSaw' INTEGER NOT NULL DEFAULT 0,'isshouldShow' INTEGER NOT NULL DEFAULT 0)")
            // The table was created two statements earlier and holds no rows yet, so DEFAULT 0
            // here only supplies values for later inserts that omit isall. SQLite still requires
            // the default because the column is NOT NULL.
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN isall INTEGER NOT NULL DEFAULT 0")
            // Same rule for status: NOT NULL with DEFAULT 0, added after isall.
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN status INTEGER NOT NULL DEFAULT 0")
        }
    }
    /**
     * Chain 3→7, eight statements. It starts with the 3→4 columns and leaves out the 2→3 ones,
     * which a version-3 database already has.
     */
    val MIGRATION_3_7 = object : Migration(3, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN roomType INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessFamily  ADD COLUMN isdefaultSIP INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessFamily  ADD COLUMN ishouseHodler INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN openFace INTEGER NOT NULL DEFAULT 0")
            database.execSQL("CREATE TABLE 'UNCommunityActivity' ('activityId' TEXT PRIMARY KEY NOT NULL,'activityTitle' TEXT NOT NULL,'activityImage' TEXT NOT NULL,'activityUrl' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'coIds' TEXT NOT NULL)")
            database.execSQL("CREATE TABLE 'UNMsgNotification' ('msgId' TEXT PRIMARY KEY NOT NULL,'msgTitle' TEXT NOT NULL,'msgContent' TEXT NOT NULL,'thumbUrl' TEXT,'coId' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'sender' TEXT,'sawStatus' INTEGER NOT NULL DEFAULT 0,'notifyStatus' INTEGER NOT NULL DEFAULT 1,'msgType' INTEGER NOT NULL DEFAULT 1,'isnewNotification' INTEGER NOT NULL DEFAULT 0,'isdeleted' INTEGER NOT NULL DEFAULT 0,'isrealSaw' INTEGER NOT NULL DEFAULT 0,'isshouldShow' INTEGER NOT NULL DEFAULT 0)")
            // These two ALTERs are the 6→7 step, run right after the table they widen is created.
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN isall INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN status INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Chain 4→7: openFace, both table creations, then the two UNCommunityActivity columns.
     */
    val MIGRATION_4_7 = object : Migration(4, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN openFace INTEGER NOT NULL DEFAULT 0")
            database.execSQL("CREATE TABLE 'UNCommunityActivity' ('activityId' TEXT PRIMARY KEY NOT NULL,'activityTitle' TEXT NOT NULL,'activityImage' TEXT NOT NULL,'activityUrl' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'coIds' TEXT NOT NULL)")
            database.execSQL("CREATE TABLE 'UNMsgNotification' ('msgId' TEXT PRIMARY KEY NOT NULL,'msgTitle' TEXT NOT NULL,'msgContent' TEXT NOT NULL,'thumbUrl' TEXT,'coId' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'sender' TEXT,'sawStatus' INTEGER NOT NULL DEFAULT 0,'notifyStatus' INTEGER NOT NULL DEFAULT 1,'msgType' INTEGER NOT NULL DEFAULT 1,'isnewNotification' INTEGER NOT NULL DEFAULT 0,'isdeleted' INTEGER NOT NULL DEFAULT 0,'isrealSaw' INTEGER NOT NULL DEFAULT 0,'isshouldShow' INTEGER NOT NULL DEFAULT 0)")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN isall INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN status INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Chain 5→7: creates both tables and then adds isall and status, the same as 5→6 plus 6→7.
     */
    val MIGRATION_5_7 = object : Migration(5, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE 'UNCommunityActivity' ('activityId' TEXT PRIMARY KEY NOT NULL,'activityTitle' TEXT NOT NULL,'activityImage' TEXT NOT NULL,'activityUrl' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'coIds' TEXT NOT NULL)")
            database.execSQL("CREATE TABLE 'UNMsgNotification' ('msgId' TEXT PRIMARY KEY NOT NULL,'msgTitle' TEXT NOT NULL,'msgContent' TEXT NOT NULL,'thumbUrl' TEXT,'coId' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'sender' TEXT,'sawStatus' INTEGER NOT NULL DEFAULT 0,'notifyStatus' INTEGER NOT NULL DEFAULT 1,'msgType' INTEGER NOT NULL DEFAULT 1,'isnewNotification' INTEGER NOT NULL DEFAULT 0,'isdeleted' INTEGER NOT NULL DEFAULT 0,'isrealSaw' INTEGER NOT NULL DEFAULT 0,'isshouldShow' INTEGER NOT NULL DEFAULT 0)")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN isall INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN status INTEGER NOT NULL DEFAULT 0")
        }
    }
    /**
     * Needs only the two ALTERs because UNCommunityActivity already exists at version 6, created
     * by one of the migrations that reach 6. Existing activity rows get isall = 0 and status = 0.
     */
    val MIGRATION_6_7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN isall INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN status INTEGER NOT NULL DEFAULT 0")
        }
    }
    /**
     * Chain 2→8, twelve statements, the longest path starting at 2. Worked route: if every object
     * here is registered, Room, when choosing a path from the current version, takes the migration
     * that reaches furthest without passing the target. A version-2 database headed for 16 would
     * run MIGRATION_2_8, then MIGRATION_8_13, then 13_14, 14_15 and 15_16.
     */
    val MIGRATION_2_8 = object : Migration(2, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN creator TEXT")
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN endTime TEXT")
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN startTime TEXT")
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN roomType INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessFamily  ADD COLUMN isdefaultSIP INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessFamily  ADD COLUMN ishouseHodler INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN openFace INTEGER NOT NULL DEFAULT 0")
            database.execSQL("CREATE TABLE 'UNCommunityActivity' ('activityId' TEXT PRIMARY KEY NOT NULL,'activityTitle' TEXT NOT NULL,'activityImage' TEXT NOT NULL,'activityUrl' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'coIds' TEXT NOT NULL)")
            database.execSQL("CREATE TABLE 'UNMsgNotification' ('msgId' TEXT PRIMARY KEY NOT NULL,'msgTitle' TEXT NOT NULL,'msgContent' TEXT NOT NULL,'thumbUrl' TEXT,'coId' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'sender' TEXT,'sawStatus' INTEGER NOT NULL DEFAULT 0,'notifyStatus' INTEGER NOT NULL DEFAULT 1,'msgType' INTEGER NOT NULL DEFAULT 1,'isnewNotification' INTEGER NOT NULL DEFAULT 0,'isdeleted' INTEGER NOT NULL DEFAULT 0,'isrealSaw' INTEGER NOT NULL DEFAULT 0,'isshouldShow' INTEGER NOT NULL DEFAULT 0)")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN isall INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN status INTEGER NOT NULL DEFAULT 0")
            // The 7→8 step. openDoorMsgType is nullable TEXT with no default, so notification rows
            // stored before the upgrade hold NULL in it.
            database.execSQL("ALTER TABLE UNMsgNotification ADD COLUMN openDoorMsgType TEXT")
        }
    }
    /**
     * Chain 3→8. It matches 3→4, 4→5, 5→6, 6→7 and 7→8 in order.
     */
    val MIGRATION_3_8 = object : Migration(3, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN roomType INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessFamily  ADD COLUMN isdefaultSIP INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessFamily  ADD COLUMN ishouseHodler INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN openFace INTEGER NOT NULL DEFAULT 0")
            database.execSQL("CREATE TABLE 'UNCommunityActivity' ('activityId' TEXT PRIMARY KEY NOT NULL,'activityTitle' TEXT NOT NULL,'activityImage' TEXT NOT NULL,'activityUrl' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'coIds' TEXT NOT NULL)")
            database.execSQL("CREATE TABLE 'UNMsgNotification' ('msgId' TEXT PRIMARY KEY NOT NULL,'msgTitle' TEXT NOT NULL,'msgContent' TEXT NOT NULL,'thumbUrl' TEXT,'coId' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'sender' TEXT,'sawStatus' INTEGER NOT NULL DEFAULT 0,'notifyStatus' INTEGER NOT NULL DEFAULT 1,'msgType' INTEGER NOT NULL DEFAULT 1,'isnewNotification' INTEGER NOT NULL DEFAULT 0,'isdeleted' INTEGER NOT NULL DEFAULT 0,'isrealSaw' INTEGER NOT NULL DEFAULT 0,'isshouldShow' INTEGER NOT NULL DEFAULT 0)")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN isall INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN status INTEGER NOT NULL DEFAULT 0")
            // The last statement is again the 7→8 column on UNMsgNotification, created earlier in
            // this same migration.
            database.execSQL("ALTER TABLE UNMsgNotification ADD COLUMN openDoorMsgType TEXT")
        }
    }
    /**
     * Chain 4→8. Both created tables start empty, so only UNAccessRoom's existing rows receive a
     * default (openFace = 0).
     */
    val MIGRATION_4_8 = object : Migration(4, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN openFace INTEGER NOT NULL DEFAULT 0")
            database.execSQL("CREATE TABLE 'UNCommunityActivity' ('activityId' TEXT PRIMARY KEY NOT NULL,'activityTitle' TEXT NOT NULL,'activityImage' TEXT NOT NULL,'activityUrl' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'coIds' TEXT NOT NULL)")
            database.execSQL("CREATE TABLE 'UNMsgNotification' ('msgId' TEXT PRIMARY KEY NOT NULL,'msgTitle' TEXT NOT NULL,'msgContent' TEXT NOT NULL,'thumbUrl' TEXT,'coId' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'sender' TEXT,'sawStatus' INTEGER NOT NULL DEFAULT 0,'notifyStatus' INTEGER NOT NULL DEFAULT 1,'msgType' INTEGER NOT NULL DEFAULT 1,'isnewNotification' INTEGER NOT NULL DEFAULT 0,'isdeleted' INTEGER NOT NULL DEFAULT 0,'isrealSaw' INTEGER NOT NULL DEFAULT 0,'isshouldShow' INTEGER NOT NULL DEFAULT 0)")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN isall INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN status INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNMsgNotification ADD COLUMN openDoorMsgType TEXT")
        }
    }
    /**
     * Chain 5→8: the two CREATEs, then the 6→7 and 7→8 ALTERs on the freshly created tables.
     */
    val MIGRATION_5_8 = object : Migration(5, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE 'UNCommunityActivity' ('activityId' TEXT PRIMARY KEY NOT NULL,'activityTitle' TEXT NOT NULL,'activityImage' TEXT NOT NULL,'activityUrl' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'coIds' TEXT NOT NULL)")
            database.execSQL("CREATE TABLE 'UNMsgNotification' ('msgId' TEXT PRIMARY KEY NOT NULL,'msgTitle' TEXT NOT NULL,'msgContent' TEXT NOT NULL,'thumbUrl' TEXT,'coId' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'sender' TEXT,'sawStatus' INTEGER NOT NULL DEFAULT 0,'notifyStatus' INTEGER NOT NULL DEFAULT 1,'msgType' INTEGER NOT NULL DEFAULT 1,'isnewNotification' INTEGER NOT NULL DEFAULT 0,'isdeleted' INTEGER NOT NULL DEFAULT 0,'isrealSaw' INTEGER NOT NULL DEFAULT 0,'isshouldShow' INTEGER NOT NULL DEFAULT 0)")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN isall INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN status INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNMsgNotification ADD COLUMN openDoorMsgType TEXT")
        }
    }
    /**
     * Chain 6→8. At 6 both tables exist, so only columns are added. Existing activities get 0 for
     * isall and status, and existing notifications get NULL for openDoorMsgType.
     */
    val MIGRATION_6_8 = object : Migration(6, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN isall INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN status INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNMsgNotification ADD COLUMN openDoorMsgType TEXT")
        }
    }
    /**
     * Single step 7→8 with one nullable column, so no DEFAULT is needed.
     */
    val MIGRATION_7_8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UNMsgNotification ADD COLUMN openDoorMsgType TEXT")
        }
    }
    /**
     * Chain 4→9, seven statements, ending with the 8→9 table creation.
     */
    val MIGRATION_4_9 = object : Migration(4, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN openFace INTEGER NOT NULL DEFAULT 0")
            database.execSQL("CREATE TABLE 'UNCommunityActivity' ('activityId' TEXT PRIMARY KEY NOT NULL,'activityTitle' TEXT NOT NULL,'activityImage' TEXT NOT NULL,'activityUrl' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'coIds' TEXT NOT NULL)")
            database.execSQL("CREATE TABLE 'UNMsgNotification' ('msgId' TEXT PRIMARY KEY NOT NULL,'msgTitle' TEXT NOT NULL,'msgContent' TEXT NOT NULL,'thumbUrl' TEXT,'coId' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'sender' TEXT,'sawStatus' INTEGER NOT NULL DEFAULT 0,'notifyStatus' INTEGER NOT NULL DEFAULT 1,'msgType' INTEGER NOT NULL DEFAULT 1,'isnewNotification' INTEGER NOT NULL DEFAULT 0,'isdeleted' INTEGER NOT NULL DEFAULT 0,'isrealSaw' INTEGER NOT NULL DEFAULT 0,'isshouldShow' INTEGER NOT NULL DEFAULT 0)")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN isall INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN status INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNMsgNotification ADD COLUMN openDoorMsgType TEXT")
            // sdAutoId is a TEXT primary key, so it is not a rowid alias. SQLite enforces
            // uniqueness with an automatic index, and NOT NULL has to be stated because SQLite
            // otherwise lets NULL into non-integer primary keys. All other columns are nullable
            // TEXT with no default.
            database.execSQL("CREATE TABLE 'UNAccessSmartDevice' ('sdAutoId' TEXT PRIMARY KEY NOT NULL,'sdId' TEXT,'sdManufacturer' TEXT,'sdModel' TEXT,'sdMac' TEXT,'sdName' TEXT,'communityID' TEXT,'unitID' TEXT,'roomID' TEXT)")
        }
    }
    /**
     * Chain 3→9: the 3→4 columns, then everything through the 8→9 table. Running it on a version-4
     * database would fail on the duplicate roomType column.
     */
    val MIGRATION_3_9 = object : Migration(3, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN roomType INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessFamily  ADD COLUMN isdefaultSIP INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessFamily  ADD COLUMN ishouseHodler INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN openFace INTEGER NOT NULL DEFAULT 0")
            database.execSQL("CREATE TABLE 'UNCommunityActivity' ('activityId' TEXT PRIMARY KEY NOT NULL,'activityTitle' TEXT NOT NULL,'activityImage' TEXT NOT NULL,'activityUrl' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'coIds' TEXT NOT NULL)")
            database.execSQL("CREATE TABLE 'UNMsgNotification' ('msgId' TEXT PRIMARY KEY NOT NULL,'msgTitle' TEXT NOT NULL,'msgContent' TEXT NOT NULL,'thumbUrl' TEXT,'coId' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'sender' TEXT,'sawStatus' INTEGER NOT NULL DEFAULT 0,'notifyStatus' INTEGER NOT NULL DEFAULT 1,'msgType' INTEGER NOT NULL DEFAULT 1,'isnewNotification' INTEGER NOT NULL DEFAULT 0,'isdeleted' INTEGER NOT NULL DEFAULT 0,'isrealSaw' INTEGER NOT NULL DEFAULT 0,'isshouldShow' INTEGER NOT NULL DEFAULT 0)")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN isall INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN status INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNMsgNotification ADD COLUMN openDoorMsgType TEXT")
            database.execSQL("CREATE TABLE 'UNAccessSmartDevice' ('sdAutoId' TEXT PRIMARY KEY NOT NULL,'sdId' TEXT,'sdManufacturer' TEXT,'sdModel' TEXT,'sdMac' TEXT,'sdName' TEXT,'communityID' TEXT,'unitID' TEXT,'roomID' TEXT)")
        }
    }
    /**
     * Chain 5→9: creates UNCommunityActivity, UNMsgNotification and UNAccessSmartDevice, widening
     * the first two in between.
     */
    val MIGRATION_5_9 = object : Migration(5, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE 'UNCommunityActivity' ('activityId' TEXT PRIMARY KEY NOT NULL,'activityTitle' TEXT NOT NULL,'activityImage' TEXT NOT NULL,'activityUrl' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'coIds' TEXT NOT NULL)")
            database.execSQL("CREATE TABLE 'UNMsgNotification' ('msgId' TEXT PRIMARY KEY NOT NULL,'msgTitle' TEXT NOT NULL,'msgContent' TEXT NOT NULL,'thumbUrl' TEXT,'coId' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'sender' TEXT,'sawStatus' INTEGER NOT NULL DEFAULT 0,'notifyStatus' INTEGER NOT NULL DEFAULT 1,'msgType' INTEGER NOT NULL DEFAULT 1,'isnewNotification' INTEGER NOT NULL DEFAULT 0,'isdeleted' INTEGER NOT NULL DEFAULT 0,'isrealSaw' INTEGER NOT NULL DEFAULT 0,'isshouldShow' INTEGER NOT NULL DEFAULT 0)")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN isall INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN status INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNMsgNotification ADD COLUMN openDoorMsgType TEXT")
            database.execSQL("CREATE TABLE 'UNAccessSmartDevice' ('sdAutoId' TEXT PRIMARY KEY NOT NULL,'sdId' TEXT,'sdManufacturer' TEXT,'sdModel' TEXT,'sdMac' TEXT,'sdName' TEXT,'communityID' TEXT,'unitID' TEXT,'roomID' TEXT)")
        }
    }
    /**
     * Chain 6→9: two activity columns, the notification column, then the smart device table.
     */
    val MIGRATION_6_9 = object : Migration(6, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN isall INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN status INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNMsgNotification ADD COLUMN openDoorMsgType TEXT")
            database.execSQL("CREATE TABLE 'UNAccessSmartDevice' ('sdAutoId' TEXT PRIMARY KEY NOT NULL,'sdId' TEXT,'sdManufacturer' TEXT,'sdModel' TEXT,'sdMac' TEXT,'sdName' TEXT,'communityID' TEXT,'unitID' TEXT,'roomID' TEXT)")
        }
    }
    /**
     * Chain 7→9: the 7→8 column followed by the 8→9 table.
     */
    val MIGRATION_7_9 = object : Migration(7, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UNMsgNotification ADD COLUMN openDoorMsgType TEXT")
            database.execSQL("CREATE TABLE 'UNAccessSmartDevice' ('sdAutoId' TEXT PRIMARY KEY NOT NULL,'sdId' TEXT,'sdManufacturer' TEXT,'sdModel' TEXT,'sdMac' TEXT,'sdName' TEXT,'communityID' TEXT,'unitID' TEXT,'roomID' TEXT)")
        }
    }
    /**
     * Single step 8→9. It only creates UNAccessSmartDevice, which must not already exist.
     */
    val MIGRATION_8_9 = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE 'UNAccessSmartDevice' ('sdAutoId' TEXT PRIMARY KEY NOT NULL,'sdId' TEXT,'sdManufacturer' TEXT,'sdModel' TEXT,'sdMac' TEXT,'sdName' TEXT,'communityID' TEXT,'unitID' TEXT,'roomID' TEXT)")
        }
    }

    /**
     * Chain 4→10. It adds the 9→10 column on UNAccessEquipment after the 4→9 statements.
     */
    val MIGRATION_4_10 = object : Migration(4, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UNAccessRoom  ADD COLUMN openFace INTEGER NOT NULL DEFAULT 0")
            database.execSQL("CREATE TABLE 'UNCommunityActivity' ('activityId' TEXT PRIMARY KEY NOT NULL,'activityTitle' TEXT NOT NULL,'activityImage' TEXT NOT NULL,'activityUrl' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'coIds' TEXT NOT NULL)")
            database.execSQL("CREATE TABLE 'UNMsgNotification' ('msgId' TEXT PRIMARY KEY NOT NULL,'msgTitle' TEXT NOT NULL,'msgContent' TEXT NOT NULL,'thumbUrl' TEXT,'coId' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'sender' TEXT,'sawStatus' INTEGER NOT NULL DEFAULT 0,'notifyStatus' INTEGER NOT NULL DEFAULT 1,'msgType' INTEGER NOT NULL DEFAULT 1,'isnewNotification' INTEGER NOT NULL DEFAULT 0,'isdeleted' INTEGER NOT NULL DEFAULT 0,'isrealSaw' INTEGER NOT NULL DEFAULT 0,'isshouldShow' INTEGER NOT NULL DEFAULT 0)")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN isall INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN status INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNMsgNotification ADD COLUMN openDoorMsgType TEXT")
            database.execSQL("CREATE TABLE 'UNAccessSmartDevice' ('sdAutoId' TEXT PRIMARY KEY NOT NULL,'sdId' TEXT,'sdManufacturer' TEXT,'sdModel' TEXT,'sdMac' TEXT,'sdName' TEXT,'communityID' TEXT,'unitID' TEXT,'roomID' TEXT)")
            // UNAccessEquipment is not created by any migration in this object, so it must already
            // be present in the starting schema, or this ALTER fails with no such table. Existing
            // equipment rows get isnewVideo = 0.
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN isnewVideo INTEGER NOT NULL DEFAULT 0")
        }
    }
    /**
     * Chain 5→10: the 5→9 statements plus the isnewVideo column.
     */
    val MIGRATION_5_10 = object : Migration(5, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE 'UNCommunityActivity' ('activityId' TEXT PRIMARY KEY NOT NULL,'activityTitle' TEXT NOT NULL,'activityImage' TEXT NOT NULL,'activityUrl' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'coIds' TEXT NOT NULL)")
            database.execSQL("CREATE TABLE 'UNMsgNotification' ('msgId' TEXT PRIMARY KEY NOT NULL,'msgTitle' TEXT NOT NULL,'msgContent' TEXT NOT NULL,'thumbUrl' TEXT,'coId' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'sender' TEXT,'sawStatus' INTEGER NOT NULL DEFAULT 0,'notifyStatus' INTEGER NOT NULL DEFAULT 1,'msgType' INTEGER NOT NULL DEFAULT 1,'isnewNotification' INTEGER NOT NULL DEFAULT 0,'isdeleted' INTEGER NOT NULL DEFAULT 0,'isrealSaw' INTEGER NOT NULL DEFAULT 0,'isshouldShow' INTEGER NOT NULL DEFAULT 0)")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN isall INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN status INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNMsgNotification ADD COLUMN openDoorMsgType TEXT")
            database.execSQL("CREATE TABLE 'UNAccessSmartDevice' ('sdAutoId' TEXT PRIMARY KEY NOT NULL,'sdId' TEXT,'sdManufacturer' TEXT,'sdModel' TEXT,'sdMac' TEXT,'sdName' TEXT,'communityID' TEXT,'unitID' TEXT,'roomID' TEXT)")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN isnewVideo INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Chain 6→10, five statements.
     */
    val MIGRATION_6_10 = object : Migration(6, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN isall INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN status INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNMsgNotification ADD COLUMN openDoorMsgType TEXT")
            database.execSQL("CREATE TABLE 'UNAccessSmartDevice' ('sdAutoId' TEXT PRIMARY KEY NOT NULL,'sdId' TEXT,'sdManufacturer' TEXT,'sdModel' TEXT,'sdMac' TEXT,'sdName' TEXT,'communityID' TEXT,'unitID' TEXT,'roomID' TEXT)")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN isnewVideo INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Chain 7→10: the notification column, the smart device table and isnewVideo.
     */
    val MIGRATION_7_10 = object : Migration(7, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UNMsgNotification ADD COLUMN openDoorMsgType TEXT")
            database.execSQL("CREATE TABLE 'UNAccessSmartDevice' ('sdAutoId' TEXT PRIMARY KEY NOT NULL,'sdId' TEXT,'sdManufacturer' TEXT,'sdModel' TEXT,'sdMac' TEXT,'sdName' TEXT,'communityID' TEXT,'unitID' TEXT,'roomID' TEXT)")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN isnewVideo INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Chain 8→10: creates the smart device table and adds isnewVideo.
     */
    val MIGRATION_8_10 = object : Migration(8, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE 'UNAccessSmartDevice' ('sdAutoId' TEXT PRIMARY KEY NOT NULL,'sdId' TEXT,'sdManufacturer' TEXT,'sdModel' TEXT,'sdMac' TEXT,'sdName' TEXT,'communityID' TEXT,'unitID' TEXT,'roomID' TEXT)")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN isnewVideo INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Single step 9→10. One NOT NULL column needs DEFAULT 0 so that existing equipment rows get a
     * value.
     */
    val MIGRATION_9_10 = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN isnewVideo INTEGER NOT NULL DEFAULT 0")
        }
    }
    /**
     * Chain 5→11, eight statements, ending with the 10→11 table. Worked route: a version-5
     * database headed for 16, with all objects registered, runs MIGRATION_5_11, then
     * MIGRATION_11_13, then the three single steps 13→14, 14→15 and 15→16.
     */
    val MIGRATION_5_11 = object : Migration(5, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE 'UNCommunityActivity' ('activityId' TEXT PRIMARY KEY NOT NULL,'activityTitle' TEXT NOT NULL,'activityImage' TEXT NOT NULL,'activityUrl' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'coIds' TEXT NOT NULL)")
            database.execSQL("CREATE TABLE 'UNMsgNotification' ('msgId' TEXT PRIMARY KEY NOT NULL,'msgTitle' TEXT NOT NULL,'msgContent' TEXT NOT NULL,'thumbUrl' TEXT,'coId' TEXT NOT NULL,'startTime' INTEGER NOT NULL DEFAULT -1,'endTime' INTEGER NOT NULL DEFAULT -1,'sender' TEXT,'sawStatus' INTEGER NOT NULL DEFAULT 0,'notifyStatus' INTEGER NOT NULL DEFAULT 1,'msgType' INTEGER NOT NULL DEFAULT 1,'isnewNotification' INTEGER NOT NULL DEFAULT 0,'isdeleted' INTEGER NOT NULL DEFAULT 0,'isrealSaw' INTEGER NOT NULL DEFAULT 0,'isshouldShow' INTEGER NOT NULL DEFAULT 0)")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN isall INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN status INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNMsgNotification ADD COLUMN openDoorMsgType TEXT")
            database.execSQL("CREATE TABLE 'UNAccessSmartDevice' ('sdAutoId' TEXT PRIMARY KEY NOT NULL,'sdId' TEXT,'sdManufacturer' TEXT,'sdModel' TEXT,'sdMac' TEXT,'sdName' TEXT,'communityID' TEXT,'unitID' TEXT,'roomID' TEXT)")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN isnewVideo INTEGER NOT NULL DEFAULT 0")
            // id is a NOT NULL TEXT primary key. type, hGender and status are NOT NULL INTEGER
            // with DEFAULT 0. Every other column is nullable TEXT, and the entity must declare the
            // same nullability for Room's check to pass.
            database.execSQL("CREATE TABLE 'UNAccessVerifyInfo' ('id' TEXT PRIMARY KEY NOT NULL,'type' INTEGER NOT NULL DEFAULT 0,'hId' TEXT,'areaId' TEXT,'areaName' TEXT,'coId' TEXT,'coName' TEXT,'buildId' TEXT,'buildName' TEXT,'unitId' TEXT,'unitName' TEXT,'roomId' TEXT,'roomName' TEXT,'hGender' INTEGER NOT NULL DEFAULT 0,'hName' TEXT,'status' INTEGER NOT NULL DEFAULT 0,'verifier' TEXT,'remark' TEXT)")

        }
    }
    /**
     * Chain 6→11, six statements, from the activity columns through UNAccessVerifyInfo.
     */
    val MIGRATION_6_11 = object : Migration(6, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN isall INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN status INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNMsgNotification ADD COLUMN openDoorMsgType TEXT")
            database.execSQL("CREATE TABLE 'UNAccessSmartDevice' ('sdAutoId' TEXT PRIMARY KEY NOT NULL,'sdId' TEXT,'sdManufacturer' TEXT,'sdModel' TEXT,'sdMac' TEXT,'sdName' TEXT,'communityID' TEXT,'unitID' TEXT,'roomID' TEXT)")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN isnewVideo INTEGER NOT NULL DEFAULT 0")
            database.execSQL("CREATE TABLE 'UNAccessVerifyInfo' ('id' TEXT PRIMARY KEY NOT NULL,'type' INTEGER NOT NULL DEFAULT 0,'hId' TEXT,'areaId' TEXT,'areaName' TEXT,'coId' TEXT,'coName' TEXT,'buildId' TEXT,'buildName' TEXT,'unitId' TEXT,'unitName' TEXT,'roomId' TEXT,'roomName' TEXT,'hGender' INTEGER NOT NULL DEFAULT 0,'hName' TEXT,'status' INTEGER NOT NULL DEFAULT 0,'verifier' TEXT,'remark' TEXT)")
        }
    }

    /**
     * Chain 7→11: the 7→8, 8→9, 9→10 and 10→11 statements in order.
     */
    val MIGRATION_7_11 = object : Migration(7, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UNMsgNotification ADD COLUMN openDoorMsgType TEXT")
            database.execSQL("CREATE TABLE 'UNAccessSmartDevice' ('sdAutoId' TEXT PRIMARY KEY NOT NULL,'sdId' TEXT,'sdManufacturer' TEXT,'sdModel' TEXT,'sdMac' TEXT,'sdName' TEXT,'communityID' TEXT,'unitID' TEXT,'roomID' TEXT)")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN isnewVideo INTEGER NOT NULL DEFAULT 0")
            database.execSQL("CREATE TABLE 'UNAccessVerifyInfo' ('id' TEXT PRIMARY KEY NOT NULL,'type' INTEGER NOT NULL DEFAULT 0,'hId' TEXT,'areaId' TEXT,'areaName' TEXT,'coId' TEXT,'coName' TEXT,'buildId' TEXT,'buildName' TEXT,'unitId' TEXT,'unitName' TEXT,'roomId' TEXT,'roomName' TEXT,'hGender' INTEGER NOT NULL DEFAULT 0,'hName' TEXT,'status' INTEGER NOT NULL DEFAULT 0,'verifier' TEXT,'remark' TEXT)")
        }
    }

    /**
     * Chain 8→11: three statements, creating two tables and adding one equipment column.
     */
    val MIGRATION_8_11 = object : Migration(8, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {

            // The 8→9 table comes first, as in the single-step chain, before the 9→10 ALTER and
            // the 10→11 CREATE.
            database.execSQL("CREATE TABLE 'UNAccessSmartDevice' ('sdAutoId' TEXT PRIMARY KEY NOT NULL,'sdId' TEXT,'sdManufacturer' TEXT,'sdModel' TEXT,'sdMac' TEXT,'sdName' TEXT,'communityID' TEXT,'unitID' TEXT,'roomID' TEXT)")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN isnewVideo INTEGER NOT NULL DEFAULT 0")
            database.execSQL("CREATE TABLE 'UNAccessVerifyInfo' ('id' TEXT PRIMARY KEY NOT NULL,'type' INTEGER NOT NULL DEFAULT 0,'hId' TEXT,'areaId' TEXT,'areaName' TEXT,'coId' TEXT,'coName' TEXT,'buildId' TEXT,'buildName' TEXT,'unitId' TEXT,'unitName' TEXT,'roomId' TEXT,'roomName' TEXT,'hGender' INTEGER NOT NULL DEFAULT 0,'hName' TEXT,'status' INTEGER NOT NULL DEFAULT 0,'verifier' TEXT,'remark' TEXT)")
        }
    }

    /**
     * Chain 9→11: isnewVideo, then the verify-info table.
     */
    val MIGRATION_9_11 = object : Migration(9, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {

            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN isnewVideo INTEGER NOT NULL DEFAULT 0")
            database.execSQL("CREATE TABLE 'UNAccessVerifyInfo' ('id' TEXT PRIMARY KEY NOT NULL,'type' INTEGER NOT NULL DEFAULT 0,'hId' TEXT,'areaId' TEXT,'areaName' TEXT,'coId' TEXT,'coName' TEXT,'buildId' TEXT,'buildName' TEXT,'unitId' TEXT,'unitName' TEXT,'roomId' TEXT,'roomName' TEXT,'hGender' INTEGER NOT NULL DEFAULT 0,'hName' TEXT,'status' INTEGER NOT NULL DEFAULT 0,'verifier' TEXT,'remark' TEXT)")
        }
    }

    /**
     * Single step 10→11, which only creates UNAccessVerifyInfo.
     */
    val MIGRATION_10_11 = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {

            database.execSQL("CREATE TABLE 'UNAccessVerifyInfo' ('id' TEXT PRIMARY KEY NOT NULL,'type' INTEGER NOT NULL DEFAULT 0,'hId' TEXT,'areaId' TEXT,'areaName' TEXT,'coId' TEXT,'coName' TEXT,'buildId' TEXT,'buildName' TEXT,'unitId' TEXT,'unitName' TEXT,'roomId' TEXT,'roomName' TEXT,'hGender' INTEGER NOT NULL DEFAULT 0,'hName' TEXT,'status' INTEGER NOT NULL DEFAULT 0,'verifier' TEXT,'remark' TEXT)")
        }
    }


    /**
     * Chain 6→12, seven statements, finishing with the 11→12 UNIcons table.
     */
    val MIGRATION_6_12 = object : Migration(6, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN isall INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNCommunityActivity  ADD COLUMN status INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNMsgNotification ADD COLUMN openDoorMsgType TEXT")
            database.execSQL("CREATE TABLE 'UNAccessSmartDevice' ('sdAutoId' TEXT PRIMARY KEY NOT NULL,'sdId' TEXT,'sdManufacturer' TEXT,'sdModel' TEXT,'sdMac' TEXT,'sdName' TEXT,'communityID' TEXT,'unitID' TEXT,'roomID' TEXT)")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN isnewVideo INTEGER NOT NULL DEFAULT 0")
            database.execSQL("CREATE TABLE 'UNAccessVerifyInfo' ('id' TEXT PRIMARY KEY NOT NULL,'type' INTEGER NOT NULL DEFAULT 0,'hId' TEXT,'areaId' TEXT,'areaName' TEXT,'coId' TEXT,'coName' TEXT,'buildId' TEXT,'buildName' TEXT,'unitId' TEXT,'unitName' TEXT,'roomId' TEXT,'roomName' TEXT,'hGender' INTEGER NOT NULL DEFAULT 0,'hName' TEXT,'status' INTEGER NOT NULL DEFAULT 0,'verifier' TEXT,'remark' TEXT)")
            // UNIcons declares id as INTEGER PRIMARY KEY, so id is the table's rowid alias and its
            // uniqueness comes from the rowid itself. This differs from the TEXT keys of the other
            // created tables, which get a separate automatic index. The four remaining columns are
            // nullable TEXT.
            database.execSQL("CREATE TABLE 'UNIcons' ('id' INTEGER PRIMARY KEY NOT NULL,'activeIcon' TEXT,'inactiveIcon' TEXT,'iconText' TEXT,'iconUrl' TEXT)")
        }
    }

    /**
     * Chain 7→12, five statements, each from a different single step from 7→8 through 11→12.
     */
    val MIGRATION_7_12 = object : Migration(7, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UNMsgNotification ADD COLUMN openDoorMsgType TEXT")
            database.execSQL("CREATE TABLE 'UNAccessSmartDevice' ('sdAutoId' TEXT PRIMARY KEY NOT NULL,'sdId' TEXT,'sdManufacturer' TEXT,'sdModel' TEXT,'sdMac' TEXT,'sdName' TEXT,'communityID' TEXT,'unitID' TEXT,'roomID' TEXT)")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN isnewVideo INTEGER NOT NULL DEFAULT 0")
            database.execSQL("CREATE TABLE 'UNAccessVerifyInfo' ('id' TEXT PRIMARY KEY NOT NULL,'type' INTEGER NOT NULL DEFAULT 0,'hId' TEXT,'areaId' TEXT,'areaName' TEXT,'coId' TEXT,'coName' TEXT,'buildId' TEXT,'buildName' TEXT,'unitId' TEXT,'unitName' TEXT,'roomId' TEXT,'roomName' TEXT,'hGender' INTEGER NOT NULL DEFAULT 0,'hName' TEXT,'status' INTEGER NOT NULL DEFAULT 0,'verifier' TEXT,'remark' TEXT)")
            database.execSQL("CREATE TABLE 'UNIcons' ('id' INTEGER PRIMARY KEY NOT NULL,'activeIcon' TEXT,'inactiveIcon' TEXT,'iconText' TEXT,'iconUrl' TEXT)")
        }
    }

    /**
     * Chain 8→12: smart device table, isnewVideo, verify-info table and UNIcons.
     */
    val MIGRATION_8_12 = object : Migration(8, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {

            database.execSQL("CREATE TABLE 'UNAccessSmartDevice' ('sdAutoId' TEXT PRIMARY KEY NOT NULL,'sdId' TEXT,'sdManufacturer' TEXT,'sdModel' TEXT,'sdMac' TEXT,'sdName' TEXT,'communityID' TEXT,'unitID' TEXT,'roomID' TEXT)")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN isnewVideo INTEGER NOT NULL DEFAULT 0")
            database.execSQL("CREATE TABLE 'UNAccessVerifyInfo' ('id' TEXT PRIMARY KEY NOT NULL,'type' INTEGER NOT NULL DEFAULT 0,'hId' TEXT,'areaId' TEXT,'areaName' TEXT,'coId' TEXT,'coName' TEXT,'buildId' TEXT,'buildName' TEXT,'unitId' TEXT,'unitName' TEXT,'roomId' TEXT,'roomName' TEXT,'hGender' INTEGER NOT NULL DEFAULT 0,'hName' TEXT,'status' INTEGER NOT NULL DEFAULT 0,'verifier' TEXT,'remark' TEXT)")
            database.execSQL("CREATE TABLE 'UNIcons' ('id' INTEGER PRIMARY KEY NOT NULL,'activeIcon' TEXT,'inactiveIcon' TEXT,'iconText' TEXT,'iconUrl' TEXT)")
        }
    }

    /**
     * Chain 9→12: the isnewVideo column, then two table creations.
     */
    val MIGRATION_9_12 = object : Migration(9, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {

            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN isnewVideo INTEGER NOT NULL DEFAULT 0")
            database.execSQL("CREATE TABLE 'UNAccessVerifyInfo' ('id' TEXT PRIMARY KEY NOT NULL,'type' INTEGER NOT NULL DEFAULT 0,'hId' TEXT,'areaId' TEXT,'areaName' TEXT,'coId' TEXT,'coName' TEXT,'buildId' TEXT,'buildName' TEXT,'unitId' TEXT,'unitName' TEXT,'roomId' TEXT,'roomName' TEXT,'hGender' INTEGER NOT NULL DEFAULT 0,'hName' TEXT,'status' INTEGER NOT NULL DEFAULT 0,'verifier' TEXT,'remark' TEXT)")
            database.execSQL("CREATE TABLE 'UNIcons' ('id' INTEGER PRIMARY KEY NOT NULL,'activeIcon' TEXT,'inactiveIcon' TEXT,'iconText' TEXT,'iconUrl' TEXT)")
        }
    }

    /**
     * Chain 10→12: creates UNAccessVerifyInfo and UNIcons, neither of which may exist yet.
     */
    val MIGRATION_10_12 = object : Migration(10, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {

            database.execSQL("CREATE TABLE 'UNAccessVerifyInfo' ('id' TEXT PRIMARY KEY NOT NULL,'type' INTEGER NOT NULL DEFAULT 0,'hId' TEXT,'areaId' TEXT,'areaName' TEXT,'coId' TEXT,'coName' TEXT,'buildId' TEXT,'buildName' TEXT,'unitId' TEXT,'unitName' TEXT,'roomId' TEXT,'roomName' TEXT,'hGender' INTEGER NOT NULL DEFAULT 0,'hName' TEXT,'status' INTEGER NOT NULL DEFAULT 0,'verifier' TEXT,'remark' TEXT)")
            database.execSQL("CREATE TABLE 'UNIcons' ('id' INTEGER PRIMARY KEY NOT NULL,'activeIcon' TEXT,'inactiveIcon' TEXT,'iconText' TEXT,'iconUrl' TEXT)")
        }
    }

    /**
     * Single step 11→12, which only creates UNIcons.
     */
    val MIGRATION_11_12 = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE 'UNIcons' ('id' INTEGER PRIMARY KEY NOT NULL,'activeIcon' TEXT,'inactiveIcon' TEXT,'iconText' TEXT,'iconUrl' TEXT)")
        }
    }

    /**
     * Chain 7→13, eleven statements. The first five are the 7→8 through 11→12 steps, and the
     * remaining seven are the 12→13 step copied in the same order. Any change to MIGRATION_12_13
     * has to be mirrored here and in the other objects ending at 13, or the schemas reached by
     * different routes will diverge.
     */
    val MIGRATION_7_13 = object : Migration(7, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UNMsgNotification ADD COLUMN openDoorMsgType TEXT")
            database.execSQL("CREATE TABLE 'UNAccessSmartDevice' ('sdAutoId' TEXT PRIMARY KEY NOT NULL,'sdId' TEXT,'sdManufacturer' TEXT,'sdModel' TEXT,'sdMac' TEXT,'sdName' TEXT,'communityID' TEXT,'unitID' TEXT,'roomID' TEXT)")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN isnewVideo INTEGER NOT NULL DEFAULT 0")
            database.execSQL("CREATE TABLE 'UNAccessVerifyInfo' ('id' TEXT PRIMARY KEY NOT NULL,'type' INTEGER NOT NULL DEFAULT 0,'hId' TEXT,'areaId' TEXT,'areaName' TEXT,'coId' TEXT,'coName' TEXT,'buildId' TEXT,'buildName' TEXT,'unitId' TEXT,'unitName' TEXT,'roomId' TEXT,'roomName' TEXT,'hGender' INTEGER NOT NULL DEFAULT 0,'hName' TEXT,'status' INTEGER NOT NULL DEFAULT 0,'verifier' TEXT,'remark' TEXT)")
            database.execSQL("CREATE TABLE 'UNIcons' ('id' INTEGER PRIMARY KEY NOT NULL,'activeIcon' TEXT,'inactiveIcon' TEXT,'iconText' TEXT,'iconUrl' TEXT)")
            // UNAccessPwd is keyed by roomID, so it holds at most one row per roomID. The two time
            // columns are NOT NULL and get -1 when an insert omits them. exclusivePwd is nullable.
            database.execSQL("CREATE TABLE 'UNAccessPwd' ('roomID' TEXT PRIMARY KEY NOT NULL,'exclusivePwd' TEXT,'exclusivePwdStarttime' INTEGER NOT NULL DEFAULT -1,'exclusivePwdEndtime' INTEGER NOT NULL DEFAULT -1)")
            // UNAccessSip is keyed by rhId. hGender and rhIsHouseHolder are NOT NULL with DEFAULT
            // 0, and every other column is nullable TEXT.
            database.execSQL("CREATE TABLE 'UNAccessSip' ('rhId' TEXT PRIMARY KEY NOT NULL,'rhRId' TEXT,'rhHId' TEXT,'hName' TEXT,'hMobile' TEXT,'hGender' INTEGER NOT NULL DEFAULT 0,'hHeadImage' TEXT,'roomName' TEXT,'rhIsHouseHolder' INTEGER NOT NULL DEFAULT 0)")
            // Four more columns go onto tables that already exist at version 12. equipOnLine,
            // hLogintype, repairStaus and privatePwdStatus are NOT NULL DEFAULT 0, so stored rows
            // get 0. equipGeneration is nullable and stored rows get NULL.
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN equipOnLine INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN equipGeneration TEXT")
            database.execSQL("ALTER TABLE UNAccessFamily ADD COLUMN hLogintype INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN repairStaus INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessRoom ADD COLUMN privatePwdStatus INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Chain 8→13: the 8→9, 9→10, 10→11 and 11→12 statements plus the full 12→13 body, eleven in
     * all.
     */
    val MIGRATION_8_13 = object : Migration(8, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE 'UNAccessSmartDevice' ('sdAutoId' TEXT PRIMARY KEY NOT NULL,'sdId' TEXT,'sdManufacturer' TEXT,'sdModel' TEXT,'sdMac' TEXT,'sdName' TEXT,'communityID' TEXT,'unitID' TEXT,'roomID' TEXT)")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN isnewVideo INTEGER NOT NULL DEFAULT 0")
            database.execSQL("CREATE TABLE 'UNAccessVerifyInfo' ('id' TEXT PRIMARY KEY NOT NULL,'type' INTEGER NOT NULL DEFAULT 0,'hId' TEXT,'areaId' TEXT,'areaName' TEXT,'coId' TEXT,'coName' TEXT,'buildId' TEXT,'buildName' TEXT,'unitId' TEXT,'unitName' TEXT,'roomId' TEXT,'roomName' TEXT,'hGender' INTEGER NOT NULL DEFAULT 0,'hName' TEXT,'status' INTEGER NOT NULL DEFAULT 0,'verifier' TEXT,'remark' TEXT)")
            database.execSQL("CREATE TABLE 'UNIcons' ('id' INTEGER PRIMARY KEY NOT NULL,'activeIcon' TEXT,'inactiveIcon' TEXT,'iconText' TEXT,'iconUrl' TEXT)")
            database.execSQL("CREATE TABLE 'UNAccessPwd' ('roomID' TEXT PRIMARY KEY NOT NULL,'exclusivePwd' TEXT,'exclusivePwdStarttime' INTEGER NOT NULL DEFAULT -1,'exclusivePwdEndtime' INTEGER NOT NULL DEFAULT -1)")
            database.execSQL("CREATE TABLE 'UNAccessSip' ('rhId' TEXT PRIMARY KEY NOT NULL,'rhRId' TEXT,'rhHId' TEXT,'hName' TEXT,'hMobile' TEXT,'hGender' INTEGER NOT NULL DEFAULT 0,'hHeadImage' TEXT,'roomName' TEXT,'rhIsHouseHolder' INTEGER NOT NULL DEFAULT 0)")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN equipOnLine INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN equipGeneration TEXT")
            database.execSQL("ALTER TABLE UNAccessFamily ADD COLUMN hLogintype INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN repairStaus INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessRoom ADD COLUMN privatePwdStatus INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Chain 9→13: isnewVideo, two table creations, then the seven 12→13 statements.
     */
    val MIGRATION_9_13 = object : Migration(9, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {

            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN isnewVideo INTEGER NOT NULL DEFAULT 0")
            database.execSQL("CREATE TABLE 'UNAccessVerifyInfo' ('id' TEXT PRIMARY KEY NOT NULL,'type' INTEGER NOT NULL DEFAULT 0,'hId' TEXT,'areaId' TEXT,'areaName' TEXT,'coId' TEXT,'coName' TEXT,'buildId' TEXT,'buildName' TEXT,'unitId' TEXT,'unitName' TEXT,'roomId' TEXT,'roomName' TEXT,'hGender' INTEGER NOT NULL DEFAULT 0,'hName' TEXT,'status' INTEGER NOT NULL DEFAULT 0,'verifier' TEXT,'remark' TEXT)")
            database.execSQL("CREATE TABLE 'UNIcons' ('id' INTEGER PRIMARY KEY NOT NULL,'activeIcon' TEXT,'inactiveIcon' TEXT,'iconText' TEXT,'iconUrl' TEXT)")
            database.execSQL("CREATE TABLE 'UNAccessPwd' ('roomID' TEXT PRIMARY KEY NOT NULL,'exclusivePwd' TEXT,'exclusivePwdStarttime' INTEGER NOT NULL DEFAULT -1,'exclusivePwdEndtime' INTEGER NOT NULL DEFAULT -1)")
            database.execSQL("CREATE TABLE 'UNAccessSip' ('rhId' TEXT PRIMARY KEY NOT NULL,'rhRId' TEXT,'rhHId' TEXT,'hName' TEXT,'hMobile' TEXT,'hGender' INTEGER NOT NULL DEFAULT 0,'hHeadImage' TEXT,'roomName' TEXT,'rhIsHouseHolder' INTEGER NOT NULL DEFAULT 0)")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN equipOnLine INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN equipGeneration TEXT")
            database.execSQL("ALTER TABLE UNAccessFamily ADD COLUMN hLogintype INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN repairStaus INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessRoom ADD COLUMN privatePwdStatus INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Chain 10→13: the verify-info and icons tables, then the 12→13 body.
     */
    val MIGRATION_10_13 = object : Migration(10, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE 'UNAccessVerifyInfo' ('id' TEXT PRIMARY KEY NOT NULL,'type' INTEGER NOT NULL DEFAULT 0,'hId' TEXT,'areaId' TEXT,'areaName' TEXT,'coId' TEXT,'coName' TEXT,'buildId' TEXT,'buildName' TEXT,'unitId' TEXT,'unitName' TEXT,'roomId' TEXT,'roomName' TEXT,'hGender' INTEGER NOT NULL DEFAULT 0,'hName' TEXT,'status' INTEGER NOT NULL DEFAULT 0,'verifier' TEXT,'remark' TEXT)")
            database.execSQL("CREATE TABLE 'UNIcons' ('id' INTEGER PRIMARY KEY NOT NULL,'activeIcon' TEXT,'inactiveIcon' TEXT,'iconText' TEXT,'iconUrl' TEXT)")
            database.execSQL("CREATE TABLE 'UNAccessPwd' ('roomID' TEXT PRIMARY KEY NOT NULL,'exclusivePwd' TEXT,'exclusivePwdStarttime' INTEGER NOT NULL DEFAULT -1,'exclusivePwdEndtime' INTEGER NOT NULL DEFAULT -1)")
            database.execSQL("CREATE TABLE 'UNAccessSip' ('rhId' TEXT PRIMARY KEY NOT NULL,'rhRId' TEXT,'rhHId' TEXT,'hName' TEXT,'hMobile' TEXT,'hGender' INTEGER NOT NULL DEFAULT 0,'hHeadImage' TEXT,'roomName' TEXT,'rhIsHouseHolder' INTEGER NOT NULL DEFAULT 0)")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN equipOnLine INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN equipGeneration TEXT")
            database.execSQL("ALTER TABLE UNAccessFamily ADD COLUMN hLogintype INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN repairStaus INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessRoom ADD COLUMN privatePwdStatus INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Chain 11→13: UNIcons, then the 12→13 body. From 11, with everything registered, this is the
     * route Room would take toward 13 or beyond, since it reaches further than MIGRATION_11_12.
     */
    val MIGRATION_11_13 = object : Migration(11, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {

            database.execSQL("CREATE TABLE 'UNIcons' ('id' INTEGER PRIMARY KEY NOT NULL,'activeIcon' TEXT,'inactiveIcon' TEXT,'iconText' TEXT,'iconUrl' TEXT)")
            database.execSQL("CREATE TABLE 'UNAccessPwd' ('roomID' TEXT PRIMARY KEY NOT NULL,'exclusivePwd' TEXT,'exclusivePwdStarttime' INTEGER NOT NULL DEFAULT -1,'exclusivePwdEndtime' INTEGER NOT NULL DEFAULT -1)")
            database.execSQL("CREATE TABLE 'UNAccessSip' ('rhId' TEXT PRIMARY KEY NOT NULL,'rhRId' TEXT,'rhHId' TEXT,'hName' TEXT,'hMobile' TEXT,'hGender' INTEGER NOT NULL DEFAULT 0,'hHeadImage' TEXT,'roomName' TEXT,'rhIsHouseHolder' INTEGER NOT NULL DEFAULT 0)")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN equipOnLine INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN equipGeneration TEXT")
            database.execSQL("ALTER TABLE UNAccessFamily ADD COLUMN hLogintype INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN repairStaus INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessRoom ADD COLUMN privatePwdStatus INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Single step 12→13: two new tables and five new columns. Of these, only equipGeneration is
     * nullable.
     */
    val MIGRATION_12_13 = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {

            database.execSQL("CREATE TABLE 'UNAccessPwd' ('roomID' TEXT PRIMARY KEY NOT NULL,'exclusivePwd' TEXT,'exclusivePwdStarttime' INTEGER NOT NULL DEFAULT -1,'exclusivePwdEndtime' INTEGER NOT NULL DEFAULT -1)")
            database.execSQL("CREATE TABLE 'UNAccessSip' ('rhId' TEXT PRIMARY KEY NOT NULL,'rhRId' TEXT,'rhHId' TEXT,'hName' TEXT,'hMobile' TEXT,'hGender' INTEGER NOT NULL DEFAULT 0,'hHeadImage' TEXT,'roomName' TEXT,'rhIsHouseHolder' INTEGER NOT NULL DEFAULT 0)")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN equipOnLine INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN equipGeneration TEXT")
            database.execSQL("ALTER TABLE UNAccessFamily ADD COLUMN hLogintype INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN repairStaus INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE UNAccessRoom ADD COLUMN privatePwdStatus INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Single step 13→14. No multi-step object reaches past 13, so every older database must first
     * arrive at 13 and then pass through 13→14, 14→15 and 15→16 one by one. Existing rooms get
     * houseMaxCount = 0.
     */
    val MIGRATION_13_14 = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UNAccessRoom ADD COLUMN houseMaxCount INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Single step 14→15. Existing equipment rows get visitorStatus = 0 through the required NOT
     * NULL default.
     */
    val MIGRATION_14_15 = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN visitorStatus INTEGER NOT NULL DEFAULT 0")
        }
    }


    /**
     * Single step 15→16. The default here is 6, not the 0 used elsewhere, so every equipment row
     * stored before the upgrade ends up with pwdLength = 6. Only inserts that omit the column get
     * the same value later.
     */
    val MIGRATION_15_16 = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UNAccessEquipment ADD COLUMN pwdLength INTEGER NOT NULL DEFAULT 6")
        }
    }


    /**
     * 退出登录，清空所有数据表
     */
    private fun clearAllData(callback: UNLogoutCallback) {
        // Runs on the IO executor thread. Each read of database returns the same lazily built
        // instance. The ten delete calls run one after another with no transaction spanning them
        // here, so another thread can see some tables emptied and others not yet. An exception
        // from any call propagates out of the task, which skips the remaining deletes and the
        // callback.
        database.getAccessEquipmentDao().deleteAllEquipment()
        database.getAccessFamilyDao().deleteAllFamily()
        database.getUNAccessPwdDao().deletePwd()
        database.getAccessRoomDao().deleteAllRoom()
        database.getUNAccessSipDao().deleteAllSips()
        database.getUNAccessSmartDeviceDao().deleteAllSmartDevice()
        database.getUNAccessVerifyInfoDao().deleteAllVerifyInfo()
        database.getUNCommunityActivityDao().deleteAllCommunityActivity()
        database.getUNIconsDao().deleteAllIcons()
        database.getUNMsgNotificationDao().deleteAllMsgNotification()
        // The callback is queued only after all ten deletes have returned. It runs later, on the
        // executor returned by getMainThread, not before clearAllData returns, so the IO thread
        // never calls into the caller's code directly.
        ThreadManager.getMainThread().execute { notifyLogoutCallback(callback) }
    }

    //在主线程调用退出成功回调
    private fun notifyLogoutCallback(callback: UNLogoutCallback) {
        // Forwards to the callback with no arguments. It runs on whatever thread the getMainThread
        // executor uses, and the IO thread is free by then.
        callback.logoutCallback()
    }

    /**
     * A getter with no backing field, so every read goes through getAppDatabase and then the lazy
     * delegate. No separate reference exists that could differ from the shared instance.
     */
    val database: AppDatabase
        get() = getAppDatabase()

    fun getAppDatabase(): AppDatabase {
        // Reading the delegated property triggers DatabaseFactory.factory on the first call, on
        // whichever thread makes that call. Every later call returns the stored instance without
        // running the factory again.
        return databaseLazy
    }

    //退出当前用户，清除所有租户数据
    fun exitClearData(callback: UNLogoutCallback) {
        // Returns right away. The deletes run on the executor from ThreadManager.getIo(), off the
        // caller's thread, and Room by default throws when a query runs on the main thread. The
        // only sign of completion is the callback, and no error is reported if clearAllData
        // throws.
        val executorService = ThreadManager.getIo()
        executorService.execute {
            // Each call queues one separate task. Two quick logouts queue two clearing runs, and
            // the callback is delivered once for each run that finishes.
            clearAllData(callback)
        }
    }
}
