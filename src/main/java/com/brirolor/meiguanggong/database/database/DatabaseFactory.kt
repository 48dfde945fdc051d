/*
 * Supplies a lambda that opens the Room database file with the full set of version migrations.
 * Each call to factory builds a new AppDatabase, so the one-instance guarantee comes only from the
 * lazy that invokes it. build() does not open the file. Migrations run on the first real database
 * access, inside whatever thread makes that access.
 */
package com.brirolor.meiguanggong.database.database

import androidx.room.Room
import com.brirolor.meiguanggong.UnApplication

/**
 * Builds the app database once, for DatabaseUtil's lazy. Every migration of DatabaseUtil is
 * registered; Room picks the path from a file's version to 16.
 */
object DatabaseFactory {
    /**
     * Room resolves this name under the app's database directory. Renaming it would open a new
     * empty file and leave the old data behind.
     */
    private const val DATABASE_NAME = "un_access.db"

    /**
     * UnApplication.context must be set before this lambda first runs. For each step, Room takes
     * the registered migration from the current version that reaches the highest end version. A
     * file at version 4 runs 4_10, then 10_13, 13_14, 14_15 and 15_16. A file at version 2 runs
     * 2_8, 8_13, then the three single steps. No migration starts at 1, so opening a version-1
     * file throws. Every start/end pair in the list is unique.
     */
    val factory: () -> AppDatabase = {
        Room.databaseBuilder(UnApplication.context, AppDatabase::class.java, DATABASE_NAME)
            .addMigrations(
                DatabaseUtil.MIGRATION_2_3,
                DatabaseUtil.MIGRATION_3_4,
                DatabaseUtil.MIGRATION_4_5,
                DatabaseUtil.MIGRATION_2_4,
                DatabaseUtil.MIGRATION_2_5,
                DatabaseUtil.MIGRATION_3_5,
                DatabaseUtil.MIGRATION_5_6,
                DatabaseUtil.MIGRATION_4_6,
                DatabaseUtil.MIGRATION_3_6,
                DatabaseUtil.MIGRATION_2_6,
                DatabaseUtil.MIGRATION_2_7,
                DatabaseUtil.MIGRATION_3_7,
                DatabaseUtil.MIGRATION_4_7,
                DatabaseUtil.MIGRATION_5_7,
                DatabaseUtil.MIGRATION_6_7,
                DatabaseUtil.MIGRATION_2_8,
                DatabaseUtil.MIGRATION_3_8,
                DatabaseUtil.MIGRATION_4_8,
                DatabaseUtil.MIGRATION_5_8,
                DatabaseUtil.MIGRATION_6_8,
                DatabaseUtil.MIGRATION_7_8,
                DatabaseUtil.MIGRATION_4_9,
                DatabaseUtil.MIGRATION_3_9,
                DatabaseUtil.MIGRATION_5_9,
                DatabaseUtil.MIGRATION_6_9,
                DatabaseUtil.MIGRATION_7_9,
                DatabaseUtil.MIGRATION_8_9,
                DatabaseUtil.MIGRATION_4_10,
                DatabaseUtil.MIGRATION_5_10,
                DatabaseUtil.MIGRATION_6_10,
                DatabaseUtil.MIGRATION_7_10,
                DatabaseUtil.MIGRATION_8_10,
                DatabaseUtil.MIGRATION_9_10,
                DatabaseUtil.MIGRATION_5_11,
                DatabaseUtil.MIGRATION_6_11,
                DatabaseUtil.MIGRATION_7_11,
                DatabaseUtil.MIGRATION_8_11,
                DatabaseUtil.MIGRATION_9_11,
                DatabaseUtil.MIGRATION_10_11,
                DatabaseUtil.MIGRATION_6_12,
                DatabaseUtil.MIGRATION_7_12,
                DatabaseUtil.MIGRATION_8_12,
                DatabaseUtil.MIGRATION_9_12,
                DatabaseUtil.MIGRATION_10_12,
                DatabaseUtil.MIGRATION_11_12,
                DatabaseUtil.MIGRATION_7_13,
                DatabaseUtil.MIGRATION_8_13,
                DatabaseUtil.MIGRATION_9_13,
                DatabaseUtil.MIGRATION_10_13,
                DatabaseUtil.MIGRATION_11_13,
                DatabaseUtil.MIGRATION_12_13,
                DatabaseUtil.MIGRATION_13_14,
                DatabaseUtil.MIGRATION_14_15,
                DatabaseUtil.MIGRATION_15_16
            )
            .build()
    }
}
