/*
 * Builds the Room database over eight tables (trip, user, trip_point, quick_trip, waypoint, photo,
 * offline_map and ski_resort). An anonymous RoomOpenHelper.Delegate supplies the CREATE and DROP
 * SQL, forwards events to the registered callbacks, and checks each table found in the file
 * against a column map written out here. The same eight table names feed the InvalidationTracker.
 * Each DAO getter builds its implementation at most once, using double-checked locking on this,
 * and hands back that one instance afterwards. n maps every DAO interface to the converter list
 * its implementation reports.
 */
package com.fenvinia.tripsdataroom;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import com.fenvinia.tripsdataroom.datasource.MainView;
import com.fenvinia.tripsdataroom.datasource.MainViewImpl;
import com.fenvinia.tripsdataroom.datasource.QuickTripDao;
import com.fenvinia.tripsdataroom.datasource.QuickTripDaoImpl;
import com.fenvinia.tripsdataroom.datasource.SettingsDao;
import com.fenvinia.tripsdataroom.datasource.SettingsDaoImpl;
import com.fenvinia.tripsdataroom.datasource.TimeSpan;
import com.fenvinia.tripsdataroom.datasource.TimeSpanImpl;
import com.fenvinia.tripsdataroom.datasource.TripDao;
import com.fenvinia.tripsdataroom.datasource.TripDaoImpl;
import com.fenvinia.tripsdataroom.datasource.TripPointDao;
import com.fenvinia.tripsdataroom.datasource.TripPointDaoImpl;
import com.fenvinia.tripsdataroom.datasource.TripsRepository;
import com.fenvinia.tripsdataroom.datasource.UserDao;
import com.fenvinia.tripsdataroom.datasource.WaypointDao;
import com.fenvinia.tripsdataroom.datasource.WaypointDaoImpl;

import f1.g_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds one volatile field per DAO. Each field starts null and is filled only by its own getter
 * below, which returns the same instance on every later call.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Filled by getTripDao with a MainViewImpl.
     */
    private volatile MainView tripDao;

    /**
     * Filled by getTripPointDao with a TripPointDaoImpl.
     */
    private volatile TripPointDao tripPointDao;

    /**
     * Filled by getSkiResortDao with a TimeSpanImpl.
     */
    private volatile TimeSpan skiResortDao;

    /**
     * Filled by getUserDao with a TripsRepository.
     */
    private volatile UserDao userDao;

    /**
     * Filled by getOfflineDao with a WaypointDaoImpl.
     */
    private volatile WaypointDao waypointDao;

    /**
     * Filled by getQuickTripDao with a QuickTripDaoImpl.
     */
    private volatile QuickTripDao quickTripDao;

    /**
     * Filled by getSettingsDao with a SettingsDaoImpl.
     */
    private volatile SettingsDao photoDao;

    /**
     * Filled by getOfflineMapDao with a TripDaoImpl.
     */
    private volatile TripDao offlineMapDao;

    @Override
    protected g1.c_2 h(DatabaseConfiguration configuration) {
        // The Delegate is built with 8, which RoomOpenHelper.Delegate takes as the schema version.
        // The first string passed after the delegate is the same value that the create step writes
        // into room_master_table, so the two must be changed together whenever the tables change.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
            @Override
            public void a(g1.b_2 db) {
                // trip is keyed by the text trip_id and has 24 columns. Only preview_image may be
                // null, and the validation map below marks exactly that column as not required.
                db.K("CREATE TABLE IF NOT EXISTS `trip` (`trip_id` TEXT NOT NULL, `current_user_id` INTEGER NOT NULL, `from_watch` INTEGER NOT NULL, `synchronized_new` INTEGER NOT NULL, `in_progress` INTEGER NOT NULL, `name` TEXT NOT NULL, `date` INTEGER NOT NULL, `modify_time` INTEGER NOT NULL, `activity_type` INTEGER NOT NULL, `activity_type_enum` TEXT NOT NULL, `time_elapsed` INTEGER NOT NULL, `downhill_time_elapsed` INTEGER NOT NULL, `uphill_time_elapsed` INTEGER NOT NULL, `rest_time_elapsed` INTEGER NOT NULL, `total_distance` REAL NOT NULL, `uphill_distance` REAL NOT NULL, `downhill_distance` REAL NOT NULL, `calories` REAL NOT NULL, `avg_speed` REAL NOT NULL, `max_speed` REAL NOT NULL, `pace` REAL NOT NULL, `preview_image` BLOB, `lowest_elevation` REAL NOT NULL, `highest_elevation` REAL NOT NULL, PRIMARY KEY(`trip_id`))");
                // user is keyed by the text id. Every column other than id and user_id may be
                // null, and the validation map must mirror this.
                db.K("CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `token` TEXT, `name` TEXT, `surname` TEXT, `email` TEXT, `image_data` BLOB, `photo_url` TEXT, `height` REAL, `weight` REAL, PRIMARY KEY(`id`))");
                // trip_point's primaryId is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so
                // its validation entry says false for the not-null flag. quick_trip_id is the only
                // other nullable column here.
                db.K("CREATE TABLE IF NOT EXISTS `trip_point` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `trip_id` TEXT NOT NULL, `quick_trip_id` INTEGER, `timestamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `elevation` REAL NOT NULL, `min_elevation` REAL NOT NULL, `max_elevation` REAL NOT NULL, `time` INTEGER NOT NULL, `avg_speed` REAL NOT NULL, `max_speed` REAL NOT NULL, `min_speed` REAL NOT NULL, `distance` REAL NOT NULL)");
                // quick_trip uses the same AUTOINCREMENT primaryId pattern as trip_point. All of
                // its other columns are NOT NULL.
                db.K("CREATE TABLE IF NOT EXISTS `quick_trip` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT, `trip_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `time_elapsed` INTEGER NOT NULL, `distance` REAL NOT NULL, `avg_speed` REAL NOT NULL, `max_speed` REAL NOT NULL)");
                db.K("CREATE TABLE IF NOT EXISTS `waypoint` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `trip_id` TEXT NOT NULL, `description` TEXT NOT NULL, `trip_point_id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `elevation` REAL NOT NULL)");
                // photo is keyed by the text photo_id. trip_id, trip_point_id, photo_byte and
                // photo_url may all be null.
                db.K("CREATE TABLE IF NOT EXISTS `photo` (`photo_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `trip_id` TEXT, `trip_point_id` INTEGER, `photo_byte` BLOB, `photo_url` TEXT, PRIMARY KEY(`photo_id`))");
                // Unlike the primaryId tables, this id also says NOT NULL, so its validation entry
                // says true for the not-null flag. ski_resort below follows the same pattern.
                db.K("CREATE TABLE IF NOT EXISTS `offline_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_path` TEXT NOT NULL)");
                db.K("CREATE TABLE IF NOT EXISTS `ski_resort` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
                // IF NOT EXISTS lets these statements run against a file that already holds some
                // of the tables without failing.
                db.K("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps room_master_table to a single row.
                // Running this again overwrites that row rather than adding a second one.
                db.K("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '43b8be43b6e686b00c83ac2a32db3e16')");
            }

            @Override
            public void b(g1.b_2 db) {
                // All eight entity tables are dropped, but room_master_table is not. IF EXISTS
                // keeps a partly created file from making a DROP fail.
                db.K("DROP TABLE IF EXISTS `trip`");
                db.K("DROP TABLE IF EXISTS `user`");
                db.K("DROP TABLE IF EXISTS `trip_point`");
                db.K("DROP TABLE IF EXISTS `quick_trip`");
                db.K("DROP TABLE IF EXISTS `waypoint`");
                db.K("DROP TABLE IF EXISTS `photo`");
                db.K("DROP TABLE IF EXISTS `offline_map`");
                db.K("DROP TABLE IF EXISTS `ski_resort`");
                // The callbacks run only after every table has been dropped. A null list skips the
                // loop entirely.
                if (AppDatabase_Impl.this.h != null) {
                    // The size is read once before the loop, so the loop bound is fixed when
                    // iteration starts.
                    int j = AppDatabase_Impl.this.h.size();
                    for (int i = 0; i < j; i++)
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.h.get(i)).b(db);
                }
            }

            @Override
            protected void c(g1.b_2 db) {
                // Makes no schema changes; it only forwards db to each registered callback's a, in
                // list order.
                if (AppDatabase_Impl.this.h != null) {
                    int j = AppDatabase_Impl.this.h.size();
                    for (int i = 0; i < j; i++)
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.h.get(i)).a(db);
                }
            }

            @Override
            public void d(g1.b_2 db) {
                // db is stored in the inherited field a first, so it is already set when t(db) and
                // each callback's c run.
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.t(db);
                if (AppDatabase_Impl.this.h != null) {
                    int j = AppDatabase_Impl.this.h.size();
                    for (int i = 0; i < j; i++)
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.h.get(i)).c(db);
                }
            }

            // Left empty, so nothing happens at this step.
            @Override
            public void e(g1.b_2 db) {}

            @Override
            public void f(g1.b_2 db) {
                f1.c_2.b(db);
            }

            // Compares each table's expected schema with the one found in the database.
            @Override
            protected RoomOpenHelper.ValidationResult g(g1.b_2 db) {
                // Each map's starting capacity equals its table's column count (24 for trip), and
                // each put mirrors one column of the CREATE statement above. The third argument is
                // true exactly where that column is NOT NULL, and the fourth is 1 only on the
                // primary-key column.
                HashMap<String, g_2.a_2> tripColumns = new HashMap<String, g_2.a_2>(24);
                tripColumns.put("trip_id", new g_2.a_2("trip_id", "TEXT", true, 1, null, 1));
                tripColumns.put("current_user_id", new g_2.a_2("current_user_id", "INTEGER", true, 0, null, 1));
                tripColumns.put("from_watch", new g_2.a_2("from_watch", "INTEGER", true, 0, null, 1));
                tripColumns.put("synchronized_new", new g_2.a_2("synchronized_new", "INTEGER", true, 0, null, 1));
                tripColumns.put("in_progress", new g_2.a_2("in_progress", "INTEGER", true, 0, null, 1));
                tripColumns.put("name", new g_2.a_2("name", "TEXT", true, 0, null, 1));
                tripColumns.put("date", new g_2.a_2("date", "INTEGER", true, 0, null, 1));
                tripColumns.put("modify_time", new g_2.a_2("modify_time", "INTEGER", true, 0, null, 1));
                tripColumns.put("activity_type", new g_2.a_2("activity_type", "INTEGER", true, 0, null, 1));
                tripColumns.put("activity_type_enum", new g_2.a_2("activity_type_enum", "TEXT", true, 0, null, 1));
                tripColumns.put("time_elapsed", new g_2.a_2("time_elapsed", "INTEGER", true, 0, null, 1));
                tripColumns.put("downhill_time_elapsed", new g_2.a_2("downhill_time_elapsed", "INTEGER", true, 0, null, 1));
                tripColumns.put("uphill_time_elapsed", new g_2.a_2("uphill_time_elapsed", "INTEGER", true, 0, null, 1));
                tripColumns.put("rest_time_elapsed", new g_2.a_2("rest_time_elapsed", "INTEGER", true, 0, null, 1));
                tripColumns.put("total_distance", new g_2.a_2("total_distance", "REAL", true, 0, null, 1));
                tripColumns.put("uphill_distance", new g_2.a_2("uphill_distance", "REAL", true, 0, null, 1));
                tripColumns.put("downhill_distance", new g_2.a_2("downhill_distance", "REAL", true, 0, null, 1));
                tripColumns.put("calories", new g_2.a_2("calories", "REAL", true, 0, null, 1));
                tripColumns.put("avg_speed", new g_2.a_2("avg_speed", "REAL", true, 0, null, 1));
                tripColumns.put("max_speed", new g_2.a_2("max_speed", "REAL", true, 0, null, 1));
                tripColumns.put("pace", new g_2.a_2("pace", "REAL", true, 0, null, 1));
                tripColumns.put("preview_image", new g_2.a_2("preview_image", "BLOB", false, 0, null, 1));
                tripColumns.put("lowest_elevation", new g_2.a_2("lowest_elevation", "REAL", true, 0, null, 1));
                tripColumns.put("highest_elevation", new g_2.a_2("highest_elevation", "REAL", true, 0, null, 1));
                HashSet<g_2.b_2> tripForeignKeys = new HashSet<g_2.b_2>(0);
                HashSet<g_2.d_2> tripIndices = new HashSet<g_2.d_2>(0);
                // Foreign-key and index sets are empty for every table, matching CREATE statements
                // that declare neither.
                g_2 tripExpected = new g_2("trip", tripColumns, tripForeignKeys, tripIndices);
                // g_2.a reads the description of the named table from db, and that result is
                // compared with the expected one using equals.
                g_2 tripFound = g_2.a(db, "trip");
                // The method returns on the first mismatch, so the later tables are not checked.
                // The message names the table and its model class, then prints both descriptions,
                // for example "trip(...RoomTrip).\n Expected:\n...\n Found:\n...".
                if (!tripExpected.equals(tripFound))
                    return new RoomOpenHelper.ValidationResult(false, "trip(com.fenvinia.tripsdataroom.model.RoomTrip).\n Expected:\n" + tripExpected + "\n Found:\n" + tripFound);
                // Ten columns; id is the primary key and the only text column marked true for the
                // not-null flag.
                HashMap<String, g_2.a_2> userColumns = new HashMap<String, g_2.a_2>(10);
                userColumns.put("id", new g_2.a_2("id", "TEXT", true, 1, null, 1));
                userColumns.put("user_id", new g_2.a_2("user_id", "INTEGER", true, 0, null, 1));
                userColumns.put("token", new g_2.a_2("token", "TEXT", false, 0, null, 1));
                userColumns.put("name", new g_2.a_2("name", "TEXT", false, 0, null, 1));
                userColumns.put("surname", new g_2.a_2("surname", "TEXT", false, 0, null, 1));
                userColumns.put("email", new g_2.a_2("email", "TEXT", false, 0, null, 1));
                userColumns.put("image_data", new g_2.a_2("image_data", "BLOB", false, 0, null, 1));
                userColumns.put("photo_url", new g_2.a_2("photo_url", "TEXT", false, 0, null, 1));
                userColumns.put("height", new g_2.a_2("height", "REAL", false, 0, null, 1));
                userColumns.put("weight", new g_2.a_2("weight", "REAL", false, 0, null, 1));
                HashSet<g_2.b_2> userForeignKeys = new HashSet<g_2.b_2>(0);
                HashSet<g_2.d_2> userIndices = new HashSet<g_2.d_2>(0);
                g_2 userExpected = new g_2("user", userColumns, userForeignKeys, userIndices);
                g_2 userFound = g_2.a(db, "user");
                if (!userExpected.equals(userFound))
                    return new RoomOpenHelper.ValidationResult(false, "user(com.fenvinia.tripsdataroom.model.RoomUser).\n Expected:\n" + userExpected + "\n Found:\n" + userFound);
                // Fifteen columns. primaryId carries primary-key position 1 but is not marked
                // not-null, and quick_trip_id is also nullable.
                HashMap<String, g_2.a_2> tripPointColumns = new HashMap<String, g_2.a_2>(15);
                tripPointColumns.put("primaryId", new g_2.a_2("primaryId", "INTEGER", false, 1, null, 1));
                tripPointColumns.put("id", new g_2.a_2("id", "INTEGER", true, 0, null, 1));
                tripPointColumns.put("trip_id", new g_2.a_2("trip_id", "TEXT", true, 0, null, 1));
                tripPointColumns.put("quick_trip_id", new g_2.a_2("quick_trip_id", "INTEGER", false, 0, null, 1));
                tripPointColumns.put("timestamp", new g_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
                tripPointColumns.put("latitude", new g_2.a_2("latitude", "REAL", true, 0, null, 1));
                tripPointColumns.put("longitude", new g_2.a_2("longitude", "REAL", true, 0, null, 1));
                tripPointColumns.put("elevation", new g_2.a_2("elevation", "REAL", true, 0, null, 1));
                tripPointColumns.put("min_elevation", new g_2.a_2("min_elevation", "REAL", true, 0, null, 1));
                tripPointColumns.put("max_elevation", new g_2.a_2("max_elevation", "REAL", true, 0, null, 1));
                tripPointColumns.put("time", new g_2.a_2("time", "INTEGER", true, 0, null, 1));
                tripPointColumns.put("avg_speed", new g_2.a_2("avg_speed", "REAL", true, 0, null, 1));
                tripPointColumns.put("max_speed", new g_2.a_2("max_speed", "REAL", true, 0, null, 1));
                tripPointColumns.put("min_speed", new g_2.a_2("min_speed", "REAL", true, 0, null, 1));
                tripPointColumns.put("distance", new g_2.a_2("distance", "REAL", true, 0, null, 1));
                HashSet<g_2.b_2> tripPointForeignKeys = new HashSet<g_2.b_2>(0);
                HashSet<g_2.d_2> tripPointIndices = new HashSet<g_2.d_2>(0);
                g_2 tripPointExpected = new g_2("trip_point", tripPointColumns, tripPointForeignKeys, tripPointIndices);
                g_2 tripPointFound = g_2.a(db, "trip_point");
                if (!tripPointExpected.equals(tripPointFound))
                    return new RoomOpenHelper.ValidationResult(false, "trip_point(com.fenvinia.tripsdataroom.model.RoomTripPoint).\n Expected:\n" + tripPointExpected + "\n Found:\n" + tripPointFound);
                // Seven columns. Their order in the map does not matter for the lookup, since
                // entries are found by column name.
                HashMap<String, g_2.a_2> quickTripColumns = new HashMap<String, g_2.a_2>(7);
                quickTripColumns.put("primaryId", new g_2.a_2("primaryId", "INTEGER", false, 1, null, 1));
                quickTripColumns.put("trip_id", new g_2.a_2("trip_id", "TEXT", true, 0, null, 1));
                quickTripColumns.put("id", new g_2.a_2("id", "INTEGER", true, 0, null, 1));
                quickTripColumns.put("time_elapsed", new g_2.a_2("time_elapsed", "INTEGER", true, 0, null, 1));
                quickTripColumns.put("distance", new g_2.a_2("distance", "REAL", true, 0, null, 1));
                quickTripColumns.put("avg_speed", new g_2.a_2("avg_speed", "REAL", true, 0, null, 1));
                quickTripColumns.put("max_speed", new g_2.a_2("max_speed", "REAL", true, 0, null, 1));
                HashSet<g_2.b_2> quickTripForeignKeys = new HashSet<g_2.b_2>(0);
                HashSet<g_2.d_2> quickTripIndices = new HashSet<g_2.d_2>(0);
                g_2 quickTripExpected = new g_2("quick_trip", quickTripColumns, quickTripForeignKeys, quickTripIndices);
                g_2 quickTripFound = g_2.a(db, "quick_trip");
                if (!quickTripExpected.equals(quickTripFound))
                    return new RoomOpenHelper.ValidationResult(false, "quick_trip(com.fenvinia.tripsdataroom.model.RoomQuickTrip).\n Expected:\n" + quickTripExpected + "\n Found:\n" + quickTripFound);
                // Nine columns. Here trip_point_id is NOT NULL, unlike the same-named column in
                // photo.
                HashMap<String, g_2.a_2> waypointColumns = new HashMap<String, g_2.a_2>(9);
                waypointColumns.put("primaryId", new g_2.a_2("primaryId", "INTEGER", false, 1, null, 1));
                waypointColumns.put("id", new g_2.a_2("id", "INTEGER", true, 0, null, 1));
                waypointColumns.put("trip_id", new g_2.a_2("trip_id", "TEXT", true, 0, null, 1));
                waypointColumns.put("description", new g_2.a_2("description", "TEXT", true, 0, null, 1));
                waypointColumns.put("trip_point_id", new g_2.a_2("trip_point_id", "INTEGER", true, 0, null, 1));
                waypointColumns.put("timestamp", new g_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
                waypointColumns.put("latitude", new g_2.a_2("latitude", "REAL", true, 0, null, 1));
                waypointColumns.put("longitude", new g_2.a_2("longitude", "REAL", true, 0, null, 1));
                waypointColumns.put("elevation", new g_2.a_2("elevation", "REAL", true, 0, null, 1));
                HashSet<g_2.b_2> waypointForeignKeys = new HashSet<g_2.b_2>(0);
                HashSet<g_2.d_2> waypointIndices = new HashSet<g_2.d_2>(0);
                g_2 waypointExpected = new g_2("waypoint", waypointColumns, waypointForeignKeys, waypointIndices);
                g_2 waypointFound = g_2.a(db, "waypoint");
                if (!waypointExpected.equals(waypointFound))
                    return new RoomOpenHelper.ValidationResult(false, "waypoint(com.fenvinia.tripsdataroom.model.RoomWaypoint).\n Expected:\n" + waypointExpected + "\n Found:\n" + waypointFound);
                // Six columns. Only photo_id and id are marked true for the not-null flag.
                HashMap<String, g_2.a_2> photoColumns = new HashMap<String, g_2.a_2>(6);
                photoColumns.put("photo_id", new g_2.a_2("photo_id", "TEXT", true, 1, null, 1));
                photoColumns.put("id", new g_2.a_2("id", "INTEGER", true, 0, null, 1));
                photoColumns.put("trip_id", new g_2.a_2("trip_id", "TEXT", false, 0, null, 1));
                photoColumns.put("trip_point_id", new g_2.a_2("trip_point_id", "INTEGER", false, 0, null, 1));
                photoColumns.put("photo_byte", new g_2.a_2("photo_byte", "BLOB", false, 0, null, 1));
                photoColumns.put("photo_url", new g_2.a_2("photo_url", "TEXT", false, 0, null, 1));
                HashSet<g_2.b_2> photoForeignKeys = new HashSet<g_2.b_2>(0);
                HashSet<g_2.d_2> photoIndices = new HashSet<g_2.d_2>(0);
                g_2 photoExpected = new g_2("photo", photoColumns, photoForeignKeys, photoIndices);
                g_2 photoFound = g_2.a(db, "photo");
                if (!photoExpected.equals(photoFound))
                    return new RoomOpenHelper.ValidationResult(false, "photo(com.fenvinia.tripsdataroom.model.RoomPhoto).\n Expected:\n" + photoExpected + "\n Found:\n" + photoFound);
                // Two columns. The id entry is marked not-null because its CREATE statement says
                // NOT NULL.
                HashMap<String, g_2.a_2> offlineMapColumns = new HashMap<String, g_2.a_2>(2);
                offlineMapColumns.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                offlineMapColumns.put("file_path", new g_2.a_2("file_path", "TEXT", true, 0, null, 1));
                HashSet<g_2.b_2> offlineMapForeignKeys = new HashSet<g_2.b_2>(0);
                HashSet<g_2.d_2> offlineMapIndices = new HashSet<g_2.d_2>(0);
                g_2 offlineMapExpected = new g_2("offline_map", offlineMapColumns, offlineMapForeignKeys, offlineMapIndices);
                g_2 offlineMapFound = g_2.a(db, "offline_map");
                if (!offlineMapExpected.equals(offlineMapFound))
                    return new RoomOpenHelper.ValidationResult(false, "offline_map(com.fenvinia.tripsdataroom.model.RoomOfflineMap).\n Expected:\n" + offlineMapExpected + "\n Found:\n" + offlineMapFound);
                // Two columns, with the same shape as offline_map.
                HashMap<String, g_2.a_2> skiResortColumns = new HashMap<String, g_2.a_2>(2);
                skiResortColumns.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                skiResortColumns.put("name", new g_2.a_2("name", "TEXT", true, 0, null, 1));
                HashSet<g_2.b_2> skiResortForeignKeys = new HashSet<g_2.b_2>(0);
                HashSet<g_2.d_2> skiResortIndices = new HashSet<g_2.d_2>(0);
                g_2 skiResortExpected = new g_2("ski_resort", skiResortColumns, skiResortForeignKeys, skiResortIndices);
                g_2 skiResortFound = g_2.a(db, "ski_resort");
                if (!skiResortExpected.equals(skiResortFound))
                    return new RoomOpenHelper.ValidationResult(false, "ski_resort(com.fenvinia.tripsdataroom.model.RoomSkiResort).\n Expected:\n" + skiResortExpected + "\n Found:\n" + skiResortFound);
                // Reached only when all eight tables match, and only then does the result carry
                // true with a null message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        },"43b8be43b6e686b00c83ac2a32db3e16", "f11a5310a21f1d34d39cd79e5085739d");
        // The chain starts from configuration.b, adds configuration.c and the callback built
        // above, and its result is passed to configuration.a.a, whose return value becomes this
        // method's result.
        g1.c_2.b_2 openHelperConfiguration = g1.c_2.b_2.a(configuration.b).c(configuration.c).b(openHelperCallback).a();
        return configuration.a.a(openHelperConfiguration);
    }

    @Override
    protected InvalidationTracker g() {
        // Both maps are empty, as no shadow or view tables exist in this schema.
        HashMap<String, String> shadowTables = new HashMap<String, String>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        // InvalidationTracker watches only the tables named here. The array must list the same
        // eight names that the create step builds.
        return new InvalidationTracker(this, shadowTables, viewTables, new String[] { "trip", "user", "trip_point", "quick_trip", "waypoint", "photo", "offline_map", "ski_resort" });
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> n() {
        // Each DAO interface is paired with the converter list reported by the same implementation
        // class its getter builds. UserDao therefore pairs with TripsRepository, and TimeSpan with
        // TimeSpanImpl.
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<Class<?>, List<Class<?>>>();
        hashMap.put(MainView.class, MainViewImpl.getRequiredConverters());
        hashMap.put(TripPointDao.class, TripPointDaoImpl.getRequiredConverters());
        hashMap.put(TimeSpan.class, TimeSpanImpl.getRequiredConverters());
        hashMap.put(UserDao.class, TripsRepository.getRequiredConverters());
        hashMap.put(WaypointDao.class, WaypointDaoImpl.getRequiredConverters());
        hashMap.put(QuickTripDao.class, QuickTripDaoImpl.getRequiredConverters());
        hashMap.put(SettingsDao.class, SettingsDaoImpl.getRequiredConverters());
        hashMap.put(TripDao.class, TripDaoImpl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public SettingsDao getSettingsDao() {
        // Fast path: once the field is set, callers skip the lock. The volatile read lets another
        // thread see an instance that was fully published.
        if (this.photoDao != null)
            return this.photoDao;
        // All getters lock on this, so creating one DAO briefly blocks the creation of any other.
        synchronized (this) {
            // Checked again under the lock: two threads may both have seen null above, and only
            // the first one to enter creates the instance.
            if (this.photoDao == null)
                this.photoDao = new SettingsDaoImpl(this);
            return this.photoDao;
        }
    }

    @Override
    public TimeSpan getSkiResortDao() {
        // Uses the same double-checked pattern as getSettingsDao, with the same lock on this.
        if (this.skiResortDao != null)
            return this.skiResortDao;
        synchronized (this) {
            if (this.skiResortDao == null)
                this.skiResortDao = new TimeSpanImpl(this);
            return this.skiResortDao;
        }
    }

    @Override
    public MainView getTripDao() {
        // Uses the same double-checked pattern; the instance is built only on the first call that
        // finds the field null.
        if (this.tripDao != null)
            return this.tripDao;
        synchronized (this) {
            if (this.tripDao == null)
                this.tripDao = new MainViewImpl(this);
            return this.tripDao;
        }
    }

    @Override
    public TripPointDao getTripPointDao() {
        // Uses the same double-checked pattern, storing a TripPointDaoImpl built with this
        // database.
        if (this.tripPointDao != null)
            return this.tripPointDao;
        synchronized (this) {
            if (this.tripPointDao == null)
                this.tripPointDao = new TripPointDaoImpl(this);
            return this.tripPointDao;
        }
    }

    @Override
    public UserDao getUserDao() {
        // Uses the same double-checked pattern; here the UserDao instance is a TripsRepository.
        if (this.userDao != null)
            return this.userDao;
        synchronized (this) {
            if (this.userDao == null)
                this.userDao =new TripsRepository(this);
            return this.userDao;
        }
    }

    @Override
    public TripDao getOfflineMapDao() {
        // Uses the same double-checked pattern; this getter's instance is a TripDaoImpl.
        if (this.offlineMapDao != null)
            return this.offlineMapDao;
        synchronized (this) {
            if (this.offlineMapDao == null)
                this.offlineMapDao = new TripDaoImpl(this);
            return this.offlineMapDao;
        }
    }

    @Override
    public QuickTripDao getQuickTripDao() {
        // Uses the same double-checked logic written with else blocks; it behaves the same as the
        // getters above.
        if (quickTripDao != null) {
            return quickTripDao;
        } else {
            synchronized(this) {
                if (quickTripDao == null) {
                    quickTripDao = new QuickTripDaoImpl(this);
                }

                return quickTripDao;
            }
        }
    }

    @Override
    public WaypointDao getOfflineDao() {
        // Uses the same double-checked pattern; the WaypointDao instance is created once and
        // shared by all callers.
        if (waypointDao != null) {
            return waypointDao;
        } else {
            synchronized(this) {
                if (waypointDao == null) {
                    waypointDao = new WaypointDaoImpl(this);
                }

                return waypointDao;
            }
        }
    }
}
