/*
 * Each migration changes the app database with raw SQL run through execSQL, so the statements in
 * one migrate call run in the order written and a failing statement throws out of migrate. Most
 * steps add one column. Columns added as NOT NULL carry a DEFAULT, which SQLite requires and which
 * also fills rows already present. MIGRATION_5 is the exception: it rebuilds trip and quick_trip
 * by copying each into a backup table, dropping it, recreating it and copying back. After the
 * chain, Room compares the resulting tables with its entities, so every created table must match
 * them in types, nullability and keys.
 */
package dbmigration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The schema steps of the app database, MIGRATION_n taking version n to n + 1. Room chains them
 * from the installed version, so a device on version 3 runs 3→4 up to 9→10. A new schema version
 * needs a new Migration(n, n+1) added at the end.
 */
object Migrations {
    @JvmField
    val MIGRATION_1: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE trip " +
                    "ADD COLUMN in_progress INTEGER NOT NULL DEFAULT(0)"
            )
        }
    }

    @JvmField
    val MIGRATION_2: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE trip " +
                    "ADD COLUMN name TEXT NOT NULL DEFAULT('')"
            )
        }
    }

    @JvmField
    val MIGRATION_3: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // preview_image is nullable, so it needs no default and existing trips hold NULL.
            database.execSQL(
                "ALTER TABLE trip " +
                    "ADD COLUMN preview_image BLOB"
            )
            // Created empty here. Its columns and key must match the entity Room expects for this
            // table, or opening the database fails after the migration.
            database.execSQL(
                "CREATE TABLE `offline_map` (`id` INTEGER NOT NULL, " +
                    "`file_path` TEXT NOT NULL, PRIMARY KEY(`id`))"
            )
        }
    }

    @JvmField
    val MIGRATION_4: Migration = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE trip " +
                    "ADD COLUMN from_watch INTEGER NOT NULL DEFAULT(0)"
            )
        }
    }

    @JvmField
    val MIGRATION_5: Migration = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Every existing trip becomes 'walking', the enum column's default.
            database.execSQL(
                "ALTER TABLE trip " +
                    "ADD COLUMN activity_type_enum TEXT NOT NULL DEFAULT('walking')"
            )
            // synchronized_new starts at 0 for every existing trip and is carried through the
            // rebuild below.
            database.execSQL(
                "ALTER TABLE trip " +
                    "ADD COLUMN synchronized_new INTEGER NOT NULL DEFAULT 0"
            )

            // SQLite's ALTER TABLE cannot change constraints or set a primary key on an existing
            // table, so trip is rebuilt with trip_id as PRIMARY KEY and with defaults on the REAL
            // statistics columns. The backup mirrors that final shape column for column.
            database.execSQL("CREATE TABLE trip_backup (" +
                "trip_id TEXT NOT NULL, " +
                "synchronized_new INTEGER NOT NULL, " +
                "from_watch INTEGER NOT NULL, " +
                "in_progress INTEGER NOT NULL, " +
                "name TEXT NOT NULL, " +
                "date INTEGER NOT NULL, " +
                "modify_time INTEGER NOT NULL, " +
                "activity_type INTEGER NOT NULL, " +
                "activity_type_enum TEXT NOT NULL, " +
                "time_elapsed INTEGER NOT NULL, " +
                "downhill_time_elapsed INTEGER NOT NULL, " +
                "uphill_time_elapsed INTEGER NOT NULL, " +
                "rest_time_elapsed INTEGER NOT NULL, " +
                "total_distance REAL NOT NULL, " +
                "uphill_distance REAL NOT NULL DEFAULT 0, " +
                "downhill_distance REAL NOT NULL DEFAULT 0, " +
                "calories REAL NOT NULL DEFAULT 0, " +
                "avg_speed REAL NOT NULL DEFAULT 0, " +
                "max_speed REAL NOT NULL DEFAULT 0, " +
                "pace REAL NOT NULL DEFAULT 0, " +
                "preview_image BLOB, " +
                "lowest_elevation REAL NOT NULL, " +
                "highest_elevation REAL NOT NULL, " +
                "PRIMARY KEY(`trip_id`))")

            // The INSERT gives no column list, so values land by position and the SELECT must name
            // columns in the same order as the CREATE above. Any column of the old trip not named
            // here is lost, and a name missing from the old table makes the statement fail.
            // Duplicate trip_id values, or NULLs in NOT NULL columns, abort it on the new
            // constraints.
            database.execSQL("INSERT INTO trip_backup SELECT trip_id, " +
                "synchronized_new, " +
                "from_watch, " +
                "in_progress, " +
                "name, " +
                "date, " +
                "modify_time, " +
                "activity_type, " +
                "activity_type_enum, " +
                "time_elapsed, " +
                "downhill_time_elapsed, " +
                "uphill_time_elapsed, " +
                "rest_time_elapsed, " +
                "total_distance, " +
                "uphill_distance, " +
                "downhill_distance, " +
                "calories, " +
                "avg_speed, " +
                "max_speed, " +
                "pace, " +
                "preview_image, " +
                "lowest_elevation, " +
                "highest_elevation FROM trip")


            // The drop has to come before the recreate because the new table takes the same name;
            // at this point the rows are held in trip_backup.
            database.execSQL("DROP TABLE trip")

            database.execSQL("CREATE TABLE trip (" +
                "trip_id TEXT NOT NULL, " +
                "synchronized_new INTEGER NOT NULL, " +
                "from_watch INTEGER NOT NULL, " +
                "in_progress INTEGER NOT NULL, " +
                "name TEXT NOT NULL, " +
                "date INTEGER NOT NULL, " +
                "modify_time INTEGER NOT NULL, " +
                "activity_type INTEGER NOT NULL, " +
                "activity_type_enum TEXT NOT NULL, " +
                "time_elapsed INTEGER NOT NULL, " +
                "downhill_time_elapsed INTEGER NOT NULL, " +
                "uphill_time_elapsed INTEGER NOT NULL, " +
                "rest_time_elapsed INTEGER NOT NULL, " +
                "total_distance REAL NOT NULL, " +
                "uphill_distance REAL NOT NULL DEFAULT 0, " +
                "downhill_distance REAL NOT NULL DEFAULT 0, " +
                "calories REAL NOT NULL DEFAULT 0, " +
                "avg_speed REAL NOT NULL DEFAULT 0, " +
                "max_speed REAL NOT NULL DEFAULT 0, " +
                "pace REAL NOT NULL DEFAULT 0, " +
                "preview_image BLOB, " +
                "lowest_elevation REAL NOT NULL, " +
                "highest_elevation REAL NOT NULL, " +
                "PRIMARY KEY(`trip_id`))")

            // Copies back by position in the same column order, so the two column lists and the
            // two CREATE statements must stay identical.
            database.execSQL("INSERT INTO trip SELECT trip_id, " +
                "synchronized_new, " +
                "from_watch, " +
                "in_progress, " +
                "name, " +
                "date, " +
                "modify_time, " +
                "activity_type, " +
                "activity_type_enum, " +
                "time_elapsed, " +
                "downhill_time_elapsed, " +
                "uphill_time_elapsed, " +
                "rest_time_elapsed, " +
                "total_distance, " +
                "uphill_distance, " +
                "downhill_distance, " +
                "calories, " +
                "avg_speed, " +
                "max_speed, " +
                "pace, " +
                "preview_image, " +
                "lowest_elevation, " +
                "highest_elevation FROM trip_backup")

            // The backup is dropped only after the copy back has succeeded; the same four steps
            // then follow for quick_trip.
            database.execSQL("DROP TABLE trip_backup")

            // primaryId is an INTEGER column named as the primary key, so SQLite keeps it as the
            // rowid and assigns a new value where a copied row has NULL.
            database.execSQL("CREATE TABLE quick_trip_backup (" +
                "primaryId INTEGER, " +
                "trip_id TEXT NOT NULL, " +
                "id INTEGER NOT NULL, " +
                "time_elapsed INTEGER NOT NULL, " +
                "distance REAL NOT NULL, " +
                "avg_speed REAL NOT NULL, " +
                "max_speed REAL NOT NULL, " +
                "PRIMARY KEY(`primaryId`))")

            // The same positional copy as for trip: the SELECT lists the seven columns in the
            // CREATE's order, and only these seven survive.
            database.execSQL("INSERT INTO quick_trip_backup SELECT primaryId, " +
                "trip_id, " +
                "id, " +
                "time_elapsed, " +
                "distance, " +
                "avg_speed, " +
                "max_speed FROM quick_trip")

            database.execSQL("DROP TABLE quick_trip")

            database.execSQL("CREATE TABLE quick_trip (" +
                "primaryId INTEGER, " +
                "trip_id TEXT NOT NULL, " +
                "id INTEGER NOT NULL, " +
                "time_elapsed INTEGER NOT NULL, " +
                "distance REAL NOT NULL, " +
                "avg_speed REAL NOT NULL, " +
                "max_speed REAL NOT NULL, " +
                "PRIMARY KEY(`primaryId`))")

            database.execSQL("INSERT INTO quick_trip SELECT primaryId, " +
                "trip_id, " +
                "id, " +
                "time_elapsed, " +
                "distance, " +
                "avg_speed, " +
                "max_speed FROM quick_trip_backup")

            database.execSQL("DROP TABLE quick_trip_backup")
        }
    }

    @JvmField
    val MIGRATION_6: Migration = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Every existing trip and user row gets 0 from the defaults. The two statements touch
            // different tables, so their order does not matter.
            database.execSQL(
                "ALTER TABLE trip " +
                    "ADD COLUMN current_user_id INTEGER NOT NULL DEFAULT(0)"
            )

            database.execSQL(
                "ALTER TABLE user " +
                    "ADD COLUMN user_id INTEGER NOT NULL DEFAULT(0)"
            )
        }
    }

    @JvmField
    val MIGRATION_7: Migration = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Added empty. As with offline_map, its shape must match the entity Room validates
            // after the migration.
            database.execSQL("CREATE TABLE `ski_resort` (`id` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        }
    }

    @JvmField
    val MIGRATION_8: Migration = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // A trip's preview image can be kept as a file; existing trips get NULL.
            database.execSQL("ALTER TABLE `trip` ADD COLUMN `local_photo_path` TEXT")
        }
    }

    @JvmField
    val MIGRATION_9: Migration = object : Migration(9, 10) {
        // Works like MIGRATION_8 but on the photo table; as the last step, it ends the chain at
        // version 10.
        override fun migrate(database: SupportSQLiteDatabase) {
            // A photo can be kept as a file; existing photos get NULL.
            database.execSQL("ALTER TABLE `photo` ADD COLUMN `local_photo_path` TEXT")
        }
    }
}
