/*
 * Checks that Room upgrades a version 8 database without losing a trip. The test builds the
 * version 8 tables with raw SQL in the same file that AppDatabase opens, inserts one trip row, and
 * sets the SQLite user version to 8. open then builds the database the way the app does, by name
 * and with all nine migrations, and Room runs the ones that lead from version 8 to its current
 * schema. Reading the trip back through tripDao and comparing it with the expected RoomTrip shows
 * the migrated row kept its values.
 */
package com.quanoria.android.apps.room

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import dbmigration.Migrations
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import room.RoomTrip

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** Built as the app's dependency graph builds it: by name, with every schema step. */
    private fun open(): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "ski_tracker_db")
            .addMigrations(
                Migrations.MIGRATION_1, Migrations.MIGRATION_2, Migrations.MIGRATION_3,
                Migrations.MIGRATION_4, Migrations.MIGRATION_5, Migrations.MIGRATION_6,
                Migrations.MIGRATION_7, Migrations.MIGRATION_8, Migrations.MIGRATION_9,
            ).build()

    /**
     * The expected row: RoomTrip takes one more value than the version 8 row has, photoPath,
     * placed before the two elevation values; the test expects it to be null after migration.
     */
    private fun trip(id: String, photoPath: String?) = RoomTrip(
        id, 7, 0, true, 0, "Morning runs", 1_700_000_000_000, 1_700_000_360_000, 3, "skiing",
        3_600_000, 1_200_000, 1_500_000, 900_000, 12_500f, 4_000f, 8_500f, 830f, 3.5f, 21.4f, 285f,
        null, photoPath, 1_210f, 2_340f,
    )

    @Test
    fun aTripOfAVersion8DatabaseStaysAtVersion10() = runBlocking {
        // getDatabasePath gives the path Room uses for the same name; the parent directory is made
        // because it may not exist before any database is opened.
        val file = context.getDatabasePath("ski_tracker_db").apply { parentFile!!.mkdirs() }
        // use() closes the raw connection before Room opens the file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            VERSION_8_TABLES.forEach(old::execSQL)
            // The values follow the version 8 trip columns in order; preview_image is NULL.
            old.execSQL(
                "INSERT INTO trip VALUES ('trip-8', 7, 0, 1, 0, 'Morning runs', 1700000000000, 1700000360000, 3, 'skiing', " +
                    "3600000, 1200000, 1500000, 900000, 12500, 4000, 8500, 830, 3.5, 21.4, 285, NULL, 1210, 2340)"
            )
            // Sets SQLite's user_version, which Room reads to choose the migrations to run,
            // starting from version 8.
            old.version = 8
        }

        // Room checks the schema after migrating, so an incomplete migration makes opening or the
        // first query fail rather than return a wrong row.
        val database = open()

        // The comparison relies on RoomTrip's equals.
        assertEquals(trip("trip-8", null), database.tripDao.getTrip("trip-8"))
        // Closing releases the file, which stays under the app's database path.
        database.close()
    }

    private companion object {
        /** The tables of version 8, as the app created them then. */
        val VERSION_8_TABLES = listOf(
            "CREATE TABLE `trip` (`trip_id` TEXT NOT NULL, `current_user_id` INTEGER NOT NULL, `from_watch` INTEGER NOT NULL, `synchronized_new` INTEGER NOT NULL, `in_progress` INTEGER NOT NULL, `name` TEXT NOT NULL, `date` INTEGER NOT NULL, `modify_time` INTEGER NOT NULL, `activity_type` INTEGER NOT NULL, `activity_type_enum` TEXT NOT NULL, `time_elapsed` INTEGER NOT NULL, `downhill_time_elapsed` INTEGER NOT NULL, `uphill_time_elapsed` INTEGER NOT NULL, `rest_time_elapsed` INTEGER NOT NULL, `total_distance` REAL NOT NULL, `uphill_distance` REAL NOT NULL, `downhill_distance` REAL NOT NULL, `calories` REAL NOT NULL, `avg_speed` REAL NOT NULL, `max_speed` REAL NOT NULL, `pace` REAL NOT NULL, `preview_image` BLOB, `lowest_elevation` REAL NOT NULL, `highest_elevation` REAL NOT NULL, PRIMARY KEY(`trip_id`))",
            "CREATE TABLE `user` (`id` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `token` TEXT, `name` TEXT, `surname` TEXT, `email` TEXT, `image_data` BLOB, `photo_url` TEXT, `height` REAL, `weight` REAL, PRIMARY KEY(`id`))",
            "CREATE TABLE `trip_point` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `trip_id` TEXT NOT NULL, `quick_trip_id` INTEGER, `timestamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `elevation` REAL NOT NULL, `min_elevation` REAL NOT NULL, `max_elevation` REAL NOT NULL, `time` INTEGER NOT NULL, `avg_speed` REAL NOT NULL, `max_speed` REAL NOT NULL, `min_speed` REAL NOT NULL, `distance` REAL NOT NULL)",
            "CREATE TABLE `quick_trip` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT, `trip_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `time_elapsed` INTEGER NOT NULL, `distance` REAL NOT NULL, `avg_speed` REAL NOT NULL, `max_speed` REAL NOT NULL)",
            "CREATE TABLE `waypoint` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `trip_id` TEXT NOT NULL, `description` TEXT NOT NULL, `trip_point_id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `elevation` REAL NOT NULL)",
            "CREATE TABLE `photo` (`photo_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `trip_id` TEXT, `trip_point_id` INTEGER, `photo_byte` BLOB, `photo_url` TEXT, PRIMARY KEY(`photo_id`))",
            "CREATE TABLE `offline_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_path` TEXT NOT NULL)",
            "CREATE TABLE `ski_resort` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)",
        )
    }
}
