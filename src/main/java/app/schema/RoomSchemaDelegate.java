/*
 * Supplies Room's open helper with the create, drop, open, migrate and validate steps for three
 * separate SQLite schemas, choosing one by the index given at construction. createAllTables runs
 * each schema's DDL and writes the room_master_table identity row, and dropAllTables removes the
 * same tables. onValidateSchema builds the expected TableInfo of every table and compares it with
 * what TableInfo.read finds on the live connection. onOpen stores the connection on the shared
 * AppHost, runs its initInvalidation and then calls onOpen on each registered callback. Index 1
 * and every index outside 0 and 1 cast the host to a concrete database class, so index and host
 * type must agree.
 */
package app.schema;

import com.quanoria.android.apps.room.AppDatabase_Impl;
import com.quanoria.android.apps.roomofflinemaps.OfflineMapsDatabase_Impl;

import androidx.room.RoomDatabase.Callback;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import roomcore.AppHost;

/**
 * Schema delegate shared by three databases, chosen by databaseIndex:
 * 0 is the WorkManager database, 1 the app database, anything else the offline maps database.
 */
public final class RoomSchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * Host whose db field, callbacks list and initInvalidation the lifecycle methods use. For
     * index 1 it must be an AppDatabase_Impl, and for any index other than 0 or 1 an
     * OfflineMapsDatabase_Impl, or the casts in dropAllTables, onCreate and onOpen throw
     * ClassCastException.
     */
    public final AppHost database;
    /**
     * Selects the schema in every switch below. Only 0 and 1 have their own branches, so any other
     * value, negative ones included, takes the default branch.
     */
    public final int databaseIndex;

    /**
     * The version goes to the Room delegate base class. The index and host are stored exactly as
     * given and are not checked against each other here, so a mismatch shows up only when a cast
     * runs later.
     */
    public RoomSchemaDelegate(AppHost database, int version, int index) {
        super(version);
        this.databaseIndex = index;
        this.database = database;
    }

    /**
     * Runs the DDL of the chosen schema, each table before its indices, and then writes the
     * identity row. Every statement uses IF NOT EXISTS, so on a database that already holds some
     * of these objects the existing ones are skipped and only the missing ones are created,
     * instead of the call failing.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase frameworkSQLiteDatabase) {
        // An index of 2 or -1 creates the offline maps table from the default branch, the same as
        // any other value outside 0 and 1.
        switch (databaseIndex) {
            case 0:
                // Both columns together form the key and both reference WorkSpec.id with cascading
                // update and delete. SQLite accepts this foreign key although WorkSpec is created
                // only further down, because it checks references when rows change, not when the
                // table is created.
                frameworkSQLiteDatabase.execSQL(
                        "CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, " +
                                "PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) " +
                                "ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE " +
                                "CASCADE ON DELETE CASCADE )"
                );
                // The composite key serves lookups that lead with work_spec_id, so prerequisite_id
                // needs its own index for reverse lookups. Both index names must equal the Index
                // entries that onValidateSchema expects.
                frameworkSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                frameworkSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` " +
                                "(`prerequisite_id`)"
                );
                // One row per WorkSpec, keyed by its text id. Only input_merger_class_name,
                // required_network_type and content_uri_triggers may hold NULL, and the expected
                // columns in onValidateSchema mirror exactly these three with notNull false.
                frameworkSQLiteDatabase.execSQL(
                        "CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL," +
                                " `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT " +
                                "NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT" +
                                " NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` " +
                                "INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, " +
                                "`run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` " +
                                "INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, " +
                                "`requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, " +
                                "`trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, " +
                                "`content_uri_triggers` BLOB, PRIMARY KEY(`id`))"
                );
                // The index set is part of the validation, so these names and columns must match
                // the two Index entries built for WorkSpec in onValidateSchema case 0.
                frameworkSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` " +
                                "(`schedule_requested_at`)"
                );
                frameworkSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` " +
                                "(`period_start_time`)"
                );
                // The (tag, work_spec_id) key lets one work item carry many tags and one tag cover
                // many work items, while a duplicate pair is rejected by the key.
                frameworkSQLiteDatabase.execSQL(
                        "CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, " +
                                "`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE " +
                                "CASCADE )"
                );
                frameworkSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                // Keyed on work_spec_id alone, so each WorkSpec has at most one SystemIdInfo row.
                // No secondary index is created, which is why validation expects an empty index
                // set for this table.
                frameworkSQLiteDatabase.execSQL(
                        "CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY" +
                                "(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE" +
                                " )"
                );
                // Same shape as WorkTag: one row per (name, work_spec_id) pair, removed through
                // the cascade when its WorkSpec goes.
                frameworkSQLiteDatabase.execSQL(
                        "CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, " +
                                "`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE" +
                                " )"
                );
                frameworkSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                // At most one progress blob per WorkSpec, deleted with it through the cascade once
                // foreign keys are enabled in onOpen.
                frameworkSQLiteDatabase.execSQL(
                        "CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY" +
                                "(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE" +
                                " )"
                );
                // Plain key/value table with no foreign keys and no indices; long_value is the
                // only column that may hold NULL.
                frameworkSQLiteDatabase.execSQL(
                        "CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                // Room's bookkeeping table. The Room open helper reads the identity hash back from
                // the row with id 42 and compares it with the hash it was built with, so a
                // mismatch there means the database is not accepted as this schema.
                frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps a single row, so running
                // createAllTables again overwrites the stored hash instead of adding a second row.
                frameworkSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, " +
                                "'c103703e120ae8cc73c9248622f3cd1e')"
                );
                break;
            case 1:
                // Keyed by the text trip_id. preview_image and local_photo_path are the only
                // nullable columns, and each column here has a matching Column entry in
                // onValidateSchema case 1, down to its type and not-null flag.
                frameworkSQLiteDatabase.execSQL(
                        "CREATE TABLE IF NOT EXISTS `trip` (`trip_id` TEXT NOT NULL, `current_user_id` INTEGER NOT NULL, `from_watch` " +
                                "INTEGER NOT NULL, `synchronized_new` INTEGER NOT NULL, `in_progress` INTEGER NOT NULL, `name` TEXT NOT NULL," +
                                " `date` INTEGER NOT NULL, `modify_time` INTEGER NOT NULL, `activity_type` INTEGER NOT NULL, " +
                                "`activity_type_enum` TEXT NOT NULL, `time_elapsed` INTEGER NOT NULL, `downhill_time_elapsed` INTEGER NOT NULL," +
                                " `uphill_time_elapsed` INTEGER NOT NULL, `rest_time_elapsed` INTEGER NOT NULL, `total_distance` REAL NOT NULL," +
                                " `uphill_distance` REAL NOT NULL, `downhill_distance` REAL NOT NULL, `calories` REAL NOT NULL, `avg_speed` " +
                                "REAL NOT NULL, `max_speed` REAL NOT NULL, `pace` REAL NOT NULL, `preview_image` BLOB, `local_photo_path` TEXT" +
                                ", `lowest_elevation` REAL NOT NULL, `highest_elevation` REAL NOT NULL, PRIMARY KEY(`trip_id`))"
                );
                // Keyed by a text id, with user_id a required integer beside it. Every other
                // field, token included, may hold NULL, as validation expects.
                frameworkSQLiteDatabase.execSQL(
                        "CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `token` TEXT, `name` TEXT, " +
                                "`surname` TEXT, `email` TEXT, `image_data` BLOB, `photo_url` TEXT, `height` REAL, `weight` REAL, PRIMARY KEY" +
                                "(`id`))"
                );
                // primaryId is an INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, which is why
                // validation expects notNull false for it. id and trip_id are separate required
                // fields that the table neither makes unique nor links to trip.
                frameworkSQLiteDatabase.execSQL(
                        "CREATE TABLE IF NOT EXISTS `trip_point` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, " +
                                "`trip_id` TEXT NOT NULL, `quick_trip_id` INTEGER, `timestamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, " +
                                "`longitude` REAL NOT NULL, `elevation` REAL NOT NULL, `min_elevation` REAL NOT NULL, `max_elevation` REAL NOT" +
                                " NULL, `time` INTEGER NOT NULL, `avg_speed` REAL NOT NULL, `max_speed` REAL NOT NULL, `min_speed` REAL NOT " +
                                "NULL, `distance` REAL NOT NULL)"
                );
                // Same pattern as trip_point: an autoincrement primaryId plus separate required
                // trip_id and id fields with no foreign key.
                frameworkSQLiteDatabase.execSQL(
                        "CREATE TABLE IF NOT EXISTS `quick_trip` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT, `trip_id` TEXT NOT NULL," +
                                " `id` INTEGER NOT NULL, `time_elapsed` INTEGER NOT NULL, `distance` REAL NOT NULL, `avg_speed` REAL NOT NULL," +
                                " `max_speed` REAL NOT NULL)"
                );
                // trip_point_id is stored as a plain required integer with no foreign key, so
                // removing a trip point does not remove the waypoints that refer to it.
                frameworkSQLiteDatabase.execSQL(
                        "CREATE TABLE IF NOT EXISTS `waypoint` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, " +
                                "`trip_id` TEXT NOT NULL, `description` TEXT NOT NULL, `trip_point_id` INTEGER NOT NULL, `timestamp` INTEGER " +
                                "NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `elevation` REAL NOT NULL)"
                );
                // Keyed by the text photo_id. trip_id and trip_point_id are nullable, so a photo
                // row can exist without pointing at any trip or trip point.
                frameworkSQLiteDatabase.execSQL(
                        "CREATE TABLE IF NOT EXISTS `photo` (`photo_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `trip_id` TEXT, " +
                                "`trip_point_id` INTEGER, `photo_byte` BLOB, `photo_url` TEXT, `local_photo_path` TEXT, PRIMARY KEY" +
                                "(`photo_id`))"
                );
                // Unlike the primaryId columns above, this id is declared NOT NULL, so validation
                // expects notNull true for it; ski_resort follows the same form.
                frameworkSQLiteDatabase.execSQL(
                        "CREATE TABLE IF NOT EXISTS `offline_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_path` TEXT NOT " +
                                "NULL)"
                );
                frameworkSQLiteDatabase.execSQL(
                        "CREATE TABLE IF NOT EXISTS `ski_resort` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)"
                );
                // Same identity row as in the WorkManager branch, here holding this schema's own
                // hash.
                frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                frameworkSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, " +
                                "'9f363127d5ce0f2291f2be65cac23466')"
                );
                break;
            default:
                // A named rectangle given by west and east longitudes and north and south
                // latitudes. trip_id and ski_resort_id are nullable plain columns with no foreign
                // key, since this table is the only one in its database.
                frameworkSQLiteDatabase.execSQL(
                        "CREATE TABLE IF NOT EXISTS `offline_map_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT " +
                                "NOT NULL, `longitude_west` REAL NOT NULL, `latitude_north` REAL NOT NULL, `longitude_east` REAL NOT NULL, " +
                                "`latitude_south` REAL NOT NULL, `trip_id` TEXT, `ski_resort_id` INTEGER)"
                );
                // Identity row for the offline maps schema; the id 42 and the INSERT OR REPLACE
                // keep it to one row, as in the other branches.
                frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                frameworkSQLiteDatabase.execSQL(
                                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, " +
                                        "'76aea771f8947617ca7e4c61b2a71bc1')"
                );
                break;
        }
    }

    /**
     * Drops every table of the chosen schema, then walks the host's callbacks. IF EXISTS skips
     * tables that are absent, SQLite drops each table's indices with it, and room_master_table is
     * left in place.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase frameworkSQLiteDatabase) {
        switch (this.databaseIndex) {
            case 0: {
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Dependency`");
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `WorkTag`");
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `WorkName`");
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Preference`");
                AppHost workDatabase_Impl = this.database;
                int identityHash = this.version;
                List<? extends Callback> list = workDatabase_Impl.callbacks;
                // A null callbacks list skips the loop instead of throwing.
                if (list != null) {
                    int size = list.size();

                    for(int i = 0; i < size; ++i) {
                        ((Callback)workDatabase_Impl.callbacks.get(i)).getClass();
                    }
                }
                break;
            }
            // Uses the same index selection as createAllTables, so the tables dropped here are
            // exactly the eight created in its case 1.
            case 1: {
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `trip`");
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `user`");
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `trip_point`");
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `quick_trip`");
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `waypoint`");
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `photo`");
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `offline_map`");
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ski_resort`");
                // The host is cast only after the DROP statements have run, so a host of the wrong
                // class throws ClassCastException with the app tables already gone.
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.database;
                List<? extends Callback> list = appDatabase_Impl.callbacks;
                if (list != null) {
                    int size = list.size();

                    for(int i = 0; i < size; ++i) {
                        ((Callback)appDatabase_Impl.callbacks.get(i)).getClass();
                    }
                }
                break;
            }
            default: {
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `offline_map_entity`");
                // The same order holds here: offline_map_entity is dropped before the cast to
                // OfflineMapsDatabase_Impl can fail.
                OfflineMapsDatabase_Impl offlineMapsDatabase_Impl = (OfflineMapsDatabase_Impl) this.database;
                List<? extends Callback> list = offlineMapsDatabase_Impl.callbacks;
                if (list != null) {
                    int size = list.size();

                    for(int i = 0; i < size; ++i) {
                        ((Callback)offlineMapsDatabase_Impl.callbacks.get(i)).getClass();
                    }
                }
                break;
            }
        }
    }

    /**
     * Runs after createAllTables has built a fresh database. It issues no SQL; it only passes over
     * the host's callbacks, with the same index-dependent casts as dropAllTables.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase frameworkSQLiteDatabase) {
        switch (this.databaseIndex) {
            case 0: {
                AppHost workDatabase_Impl = this.database;
                int instanceCount = this.version;
                List<? extends Callback> list = workDatabase_Impl.callbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; ++i) {
                        ((Callback) workDatabase_Impl.callbacks.get(i)).getClass();
                    }
                }
                break;
            }
            case 1: {
                // Throws ClassCastException unless index 1 was paired with an AppDatabase_Impl
                // host.
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.database;
                List<? extends Callback> list = appDatabase_Impl.callbacks;
                if (list != null) {
                    int size = list.size();

                    for(int i = 0; i < size; ++i) {
                        ((Callback)appDatabase_Impl.callbacks.get(i)).getClass();
                    }
                }
                break;
            }
            default: {
                // Throws ClassCastException unless an index outside 0 and 1 was paired with an
                // OfflineMapsDatabase_Impl host.
                OfflineMapsDatabase_Impl offlineMapsDatabase_Impl = (OfflineMapsDatabase_Impl) this.database;
                List<? extends Callback> list = offlineMapsDatabase_Impl.callbacks;
                if (list != null) {
                    int size = list.size();

                    for(int i = 0; i < size; ++i) {
                        ((Callback)offlineMapsDatabase_Impl.callbacks.get(i)).getClass();
                    }
                }
                break;
            }
        }
    }

    /**
     * Runs each time a connection opens. It stores the connection on the host, runs
     * initInvalidation with it and only then calls onOpen on each callback, so callbacks run with
     * the host already holding this connection.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase frameworkSQLiteDatabase) {
        switch (this.databaseIndex) {
            case 0: {
                int instanceCount = this.version;
                // Set first, so the host already references this connection when initInvalidation
                // and the callbacks run.
                this.database.db = frameworkSQLiteDatabase;
                // SQLite keeps foreign-key enforcement off on each new connection. Turning it on
                // is what makes the ON UPDATE and ON DELETE CASCADE clauses of the WorkSpec child
                // tables take effect. Only this branch needs it, because only this schema declares
                // foreign keys.
                frameworkSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
                this.database.initInvalidation(frameworkSQLiteDatabase);
                // Callbacks get onOpen in list order, each with the same connection; a null list
                // skips them.
                List<? extends Callback> list = this.database.callbacks;
                if (list != null) {
                    int size = list.size();

                    for (int i = 0; i < size; ++i) {
                        ((Callback) this.database.callbacks.get(i)).onOpen(frameworkSQLiteDatabase);
                    }
                }
                break;
            }
            case 1: {
                ((AppDatabase_Impl) this.database).db = frameworkSQLiteDatabase;
                ((AppDatabase_Impl) this.database).initInvalidation(frameworkSQLiteDatabase);
                List<? extends Callback> list = ((AppDatabase_Impl) this.database).callbacks;
                if (list != null) {
                    int size = list.size();

                    for(int i = 0; i < size; ++i) {
                        ((Callback)((AppDatabase_Impl) this.database).callbacks.get(i)).onOpen(frameworkSQLiteDatabase);
                    }
                }
                break;
            }
            // Same steps as case 1, with the host cast to OfflineMapsDatabase_Impl on every
            // access.
            default: {
                ((OfflineMapsDatabase_Impl) this.database).db = frameworkSQLiteDatabase;
                ((OfflineMapsDatabase_Impl) this.database).initInvalidation(frameworkSQLiteDatabase);
                List<? extends Callback> list = ((OfflineMapsDatabase_Impl) this.database).callbacks;
                if (list != null) {
                    int size = list.size();

                    for(int i = 0; i < size; ++i) {
                        ((Callback)((OfflineMapsDatabase_Impl) this.database).callbacks.get(i)).onOpen(frameworkSQLiteDatabase);
                    }
                }
                break;
            }
        }
    }

    /**
     * Nothing has to run before migrations for any of the three schemas.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase frameworkSQLiteDatabase) {
    }

    /**
     * Every branch makes the same DBUtil.dropFtsSyncTriggers call on the migrated connection, so
     * the index does not change what happens after a migration.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase frameworkSQLiteDatabase) {
        switch (this.databaseIndex) {
            case 0:
                DBUtil.dropFtsSyncTriggers(frameworkSQLiteDatabase);
                break;
            case 1:
                DBUtil.dropFtsSyncTriggers(frameworkSQLiteDatabase);
                break;
            default:
                DBUtil.dropFtsSyncTriggers(frameworkSQLiteDatabase);
        }
    }

    /**
     * Checks tables one at a time in a fixed order and returns at the first mismatch, so the
     * message names only the earliest differing table even when later ones differ too. A valid
     * result with a null message comes back only when every table of the branch matches.
     */
    @Override
    public final ValidationResult onValidateSchema(SupportSQLiteDatabase frameworkSQLiteDatabase) {
        switch (this.databaseIndex) {
            case 0:
                // Column arguments start with name, SQL type, not-null flag and primary key
                // position. Here 1 and 2 mark work_spec_id and prerequisite_id as the first and
                // second parts of the composite key; 0 would mean the column is not in the key.
                HashMap map = new HashMap(2);
                map.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 1, null, 1));
                map.put("prerequisite_id", new Column("prerequisite_id", "TEXT", true, 2, null, 1));
                // Both foreign keys target WorkSpec.id with CASCADE on update and on delete, as in
                // the DDL, so a Dependency table created without them fails this check.
                HashSet foreignKeys = new HashSet(2);
                foreignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                foreignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                HashSet indices = new HashSet(2);
                indices.add(new Index("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id")));
                indices.add(new Index("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id")));
                // The expected TableInfo holds the table name, columns, foreign keys and indices.
                // It is compared with what TableInfo.read finds on the connection, and the failure
                // text embeds both so the difference can be read off the message.
                TableInfo key = new TableInfo("Dependency", map, foreignKeys, indices);
                TableInfo read = TableInfo.read(frameworkSQLiteDatabase, "Dependency");
                if (!key.equals(read)) {
                    // The label pairs the table name with the WorkManager model class it maps to,
                    // so the message points at the entity that defines the expected shape.
                    return new ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + key + "\n Found:\n" + read);
                } else {
                    // Capacity 25 matches the 25 WorkSpec columns, of which only id has a key
                    // position (1).
                    HashMap map2 = new HashMap(25);
                    map2.put("id", new Column("id", "TEXT", true, 1, null, 1));
                    map2.put("state", new Column("state", "INTEGER", true, 0, null, 1));
                    map2.put("worker_class_name", new Column("worker_class_name", "TEXT", true, 0, null, 1));
                    // notNull false here and for required_network_type and content_uri_triggers
                    // mirrors the three columns that the DDL leaves nullable.
                    map2.put("input_merger_class_name", new Column("input_merger_class_name", "TEXT", false, 0, null, 1));
                    map2.put("input", new Column("input", "BLOB", true, 0, null, 1));
                    map2.put("output", new Column("output", "BLOB", true, 0, null, 1));
                    map2.put("initial_delay", new Column("initial_delay", "INTEGER", true, 0, null, 1));
                    map2.put("interval_duration", new Column("interval_duration", "INTEGER", true, 0, null, 1));
                    map2.put("flex_duration", new Column("flex_duration", "INTEGER", true, 0, null, 1));
                    map2.put("run_attempt_count", new Column("run_attempt_count", "INTEGER", true, 0, null, 1));
                    map2.put("backoff_policy", new Column("backoff_policy", "INTEGER", true, 0, null, 1));
                    map2.put("backoff_delay_duration", new Column("backoff_delay_duration", "INTEGER", true, 0, null, 1));
                    map2.put("period_start_time", new Column("period_start_time", "INTEGER", true, 0, null, 1));
                    map2.put("minimum_retention_duration", new Column("minimum_retention_duration", "INTEGER", true, 0, null, 1));
                    map2.put("schedule_requested_at", new Column("schedule_requested_at", "INTEGER", true, 0, null, 1));
                    map2.put("run_in_foreground", new Column("run_in_foreground", "INTEGER", true, 0, null, 1));
                    map2.put("out_of_quota_policy", new Column("out_of_quota_policy", "INTEGER", true, 0, null, 1));
                    map2.put("required_network_type", new Column("required_network_type", "INTEGER", false, 0, null, 1));
                    map2.put("requires_charging", new Column("requires_charging", "INTEGER", true, 0, null, 1));
                    map2.put("requires_device_idle", new Column("requires_device_idle", "INTEGER", true, 0, null, 1));
                    map2.put("requires_battery_not_low", new Column("requires_battery_not_low", "INTEGER", true, 0, null, 1));
                    map2.put("requires_storage_not_low", new Column("requires_storage_not_low", "INTEGER", true, 0, null, 1));
                    map2.put("trigger_content_update_delay", new Column("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
                    map2.put("trigger_max_content_delay", new Column("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
                    map2.put("content_uri_triggers", new Column("content_uri_triggers", "BLOB", false, 0, null, 1));
                    // WorkSpec has no foreign keys of its own, so an empty set is expected; the
                    // child tables point at it instead.
                    HashSet hashSet = new HashSet(0);
                    HashSet<Index> hashSet1 = new HashSet(2);
                    hashSet1.add(new Index("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at")));
                    hashSet1.add(new Index("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time")));
                    TableInfo tableInfo2 = new TableInfo("WorkSpec", map2, hashSet, hashSet1);
                    TableInfo read2 = TableInfo.read(frameworkSQLiteDatabase, "WorkSpec");
                    if (!tableInfo2.equals(read2)) {
                        return new ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                    } else {
                        // tag is key position 1 and work_spec_id position 2, matching PRIMARY
                        // KEY(tag, work_spec_id). Swapping the positions would fail validation
                        // even with identical columns.
                        HashMap map3 = new HashMap(2);
                        map3.put("tag", new Column("tag", "TEXT", true, 1, null, 1));
                        map3.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 2, null, 1));
                        HashSet hashSet2 = new HashSet(1);
                        hashSet2.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                        HashSet hashSet3 = new HashSet(1);
                        hashSet3.add(new Index("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id")));
                        TableInfo tableInfo3 = new TableInfo("WorkTag", map3, hashSet2, hashSet3);
                        TableInfo read3 = TableInfo.read(frameworkSQLiteDatabase, "WorkTag");
                        if (!tableInfo3.equals(read3)) {
                            return new ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                        } else {
                            HashMap hashMap4 = new HashMap(2);
                            hashMap4.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 1, null, 1));
                            hashMap4.put("system_id", new Column("system_id", "INTEGER", true, 0, null, 1));
                            HashSet foreignKeys3 = new HashSet(1);
                            foreignKeys3.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                            // SystemIdInfo has no secondary index, so an empty index set is
                            // expected; a database that carries an extra index on this table fails
                            // the check.
                            TableInfo tableInfo4 = new TableInfo("SystemIdInfo", hashMap4, foreignKeys3, new HashSet(0));
                            TableInfo read4 = TableInfo.read(frameworkSQLiteDatabase, "SystemIdInfo");
                            if (!tableInfo4.equals(read4)) {
                                return new ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                            } else {
                                HashMap hashMap5 = new HashMap(2);
                                hashMap5.put("name", new Column("name", "TEXT", true, 1, null, 1));
                                hashMap5.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 2, null, 1));
                                HashSet foreignKeys4 = new HashSet(1);
                                foreignKeys4.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                                HashSet<Index> indices2 = new HashSet(1);
                                indices2.add(new Index("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id")));
                                TableInfo tableInfo5 = new TableInfo("WorkName", hashMap5, foreignKeys4, indices2);
                                TableInfo read5 = TableInfo.read(frameworkSQLiteDatabase, "WorkName");
                                if (!tableInfo5.equals(read5)) {
                                    return new ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
                                } else {
                                    // work_spec_id alone is the key (position 1), which allows at
                                    // most one progress row per WorkSpec, and progress is
                                    // required.
                                    HashMap hashMap6 = new HashMap(2);
                                    hashMap6.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 1, null, 1));
                                    hashMap6.put("progress", new Column("progress", "BLOB", true, 0, null, 1));
                                    HashSet foreignKeys5 = new HashSet(1);
                                    foreignKeys5.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                                    TableInfo tableInfo6 = new TableInfo("WorkProgress", hashMap6, foreignKeys5, new HashSet(0));
                                    TableInfo read6 = TableInfo.read(frameworkSQLiteDatabase, "WorkProgress");
                                    if (!tableInfo6.equals(read6)) {
                                        return new ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
                                    } else {
                                        // key is the only key column and long_value the only
                                        // nullable one; no foreign keys or indices are expected.
                                        HashMap hashMap7 = new HashMap(2);
                                        hashMap7.put("key", new Column("key", "TEXT", true, 1, null, 1));
                                        hashMap7.put("long_value", new Column("long_value", "INTEGER", false, 0, null, 1));
                                        TableInfo tableInfo7 = new TableInfo("Preference", hashMap7, new HashSet(0), new HashSet(0));
                                        TableInfo read7 = TableInfo.read(frameworkSQLiteDatabase, "Preference");
                                        if (!tableInfo7.equals(read7)) {
                                            return new ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7);
                                        } else {
                                            // Reached only when all seven WorkManager tables,
                                            // Dependency through Preference, matched.
                                            return new ValidationResult(true, null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            // Every path through case 0 returns, so control never falls through into this case.
            case 1:
                // The 25 trip columns, with trip_id alone at key position 1. preview_image and
                // local_photo_path are the nullable ones, matching the DDL.
                HashMap map4 = new HashMap(25);
                map4.put("trip_id", new Column("trip_id", "TEXT", true, 1, null, 1));
                map4.put("current_user_id", new Column("current_user_id", "INTEGER", true, 0, null, 1));
                map4.put("from_watch", new Column("from_watch", "INTEGER", true, 0, null, 1));
                map4.put("synchronized_new", new Column("synchronized_new", "INTEGER", true, 0, null, 1));
                map4.put("in_progress", new Column("in_progress", "INTEGER", true, 0, null, 1));
                map4.put("name", new Column("name", "TEXT", true, 0, null, 1));
                map4.put("date", new Column("date", "INTEGER", true, 0, null, 1));
                map4.put("modify_time", new Column("modify_time", "INTEGER", true, 0, null, 1));
                map4.put("activity_type", new Column("activity_type", "INTEGER", true, 0, null, 1));
                map4.put("activity_type_enum", new Column("activity_type_enum", "TEXT", true, 0, null, 1));
                map4.put("time_elapsed", new Column("time_elapsed", "INTEGER", true, 0, null, 1));
                map4.put("downhill_time_elapsed", new Column("downhill_time_elapsed", "INTEGER", true, 0, null, 1));
                map4.put("uphill_time_elapsed", new Column("uphill_time_elapsed", "INTEGER", true, 0, null, 1));
                map4.put("rest_time_elapsed", new Column("rest_time_elapsed", "INTEGER", true, 0, null, 1));
                map4.put("total_distance", new Column("total_distance", "REAL", true, 0, null, 1));
                map4.put("uphill_distance", new Column("uphill_distance", "REAL", true, 0, null, 1));
                map4.put("downhill_distance", new Column("downhill_distance", "REAL", true, 0, null, 1));
                map4.put("calories", new Column("calories", "REAL", true, 0, null, 1));
                map4.put("avg_speed", new Column("avg_speed", "REAL", true, 0, null, 1));
                map4.put("max_speed", new Column("max_speed", "REAL", true, 0, null, 1));
                map4.put("pace", new Column("pace", "REAL", true, 0, null, 1));
                map4.put("preview_image", new Column("preview_image", "BLOB", false, 0, null, 1));
                map4.put("local_photo_path", new Column("local_photo_path", "TEXT", false, 0, null, 1));
                map4.put("lowest_elevation", new Column("lowest_elevation", "REAL", true, 0, null, 1));
                map4.put("highest_elevation", new Column("highest_elevation", "REAL", true, 0, null, 1));
                TableInfo tableInfo8 = new TableInfo("trip", map4, new HashSet(0), new HashSet(0));
                TableInfo read8 = TableInfo.read(frameworkSQLiteDatabase, "trip");
                if (!tableInfo8.equals(read8)) {
                    return new ValidationResult(false, "trip(com.quanoria.android.apps.roomtrip.model.RoomTrip).\n Expected:\n" + tableInfo8 + "\n Found:\n" + read8);
                } else {
                    // Ten user columns: id is the key, and user_id is the only other column with
                    // notNull true.
                    HashMap map5 = new HashMap(10);
                    map5.put("id", new Column("id", "TEXT", true, 1, null, 1));
                    map5.put("user_id", new Column("user_id", "INTEGER", true, 0, null, 1));
                    map5.put("token", new Column("token", "TEXT", false, 0, null, 1));
                    map5.put("name", new Column("name", "TEXT", false, 0, null, 1));
                    map5.put("surname", new Column("surname", "TEXT", false, 0, null, 1));
                    map5.put("email", new Column("email", "TEXT", false, 0, null, 1));
                    map5.put("image_data", new Column("image_data", "BLOB", false, 0, null, 1));
                    map5.put("photo_url", new Column("photo_url", "TEXT", false, 0, null, 1));
                    map5.put("height", new Column("height", "REAL", false, 0, null, 1));
                    map5.put("weight", new Column("weight", "REAL", false, 0, null, 1));
                    TableInfo tableInfo9 = new TableInfo("user", map5, new HashSet(0), new HashSet(0));
                    TableInfo read9 = TableInfo.read(frameworkSQLiteDatabase, "user");
                    if (!tableInfo9.equals(read9)) {
                        return new ValidationResult(false, "user(com.quanoria.android.apps.roomtrip.model.RoomUser).\n Expected:\n" + tableInfo9 + "\n Found:\n" + read9);
                    } else {
                        // primaryId has notNull false and key position 1, the form SQLite reports
                        // for an INTEGER PRIMARY KEY AUTOINCREMENT column declared without NOT
                        // NULL.
                        HashMap hashMap8 = new HashMap(15);
                        hashMap8.put("primaryId", new Column("primaryId", "INTEGER", false, 1, null, 1));
                        hashMap8.put("id", new Column("id", "INTEGER", true, 0, null, 1));
                        hashMap8.put("trip_id", new Column("trip_id", "TEXT", true, 0, null, 1));
                        hashMap8.put("quick_trip_id", new Column("quick_trip_id", "INTEGER", false, 0, null, 1));
                        hashMap8.put("timestamp", new Column("timestamp", "INTEGER", true, 0, null, 1));
                        hashMap8.put("latitude", new Column("latitude", "REAL", true, 0, null, 1));
                        hashMap8.put("longitude", new Column("longitude", "REAL", true, 0, null, 1));
                        hashMap8.put("elevation", new Column("elevation", "REAL", true, 0, null, 1));
                        hashMap8.put("min_elevation", new Column("min_elevation", "REAL", true, 0, null, 1));
                        hashMap8.put("max_elevation", new Column("max_elevation", "REAL", true, 0, null, 1));
                        hashMap8.put("time", new Column("time", "INTEGER", true, 0, null, 1));
                        hashMap8.put("avg_speed", new Column("avg_speed", "REAL", true, 0, null, 1));
                        hashMap8.put("max_speed", new Column("max_speed", "REAL", true, 0, null, 1));
                        hashMap8.put("min_speed", new Column("min_speed", "REAL", true, 0, null, 1));
                        hashMap8.put("distance", new Column("distance", "REAL", true, 0, null, 1));
                        TableInfo tableInfo10 = new TableInfo("trip_point", hashMap8, new HashSet(0), new HashSet(0));
                        TableInfo read10 = TableInfo.read(frameworkSQLiteDatabase, "trip_point");
                        if (!tableInfo10.equals(read10)) {
                            return new ValidationResult(false, "trip_point(com.quanoria.android.apps.roomtrip.model.RoomTripPoint).\n Expected:\n" + tableInfo10 + "\n Found:\n" + read10);
                        } else {
                            // Seven quick_trip columns with the same autoincrement primaryId form
                            // as trip_point.
                            HashMap map6 = new HashMap(7);
                            map6.put("primaryId", new Column("primaryId", "INTEGER", false, 1, null, 1));
                            map6.put("trip_id", new Column("trip_id", "TEXT", true, 0, null, 1));
                            map6.put("id", new Column("id", "INTEGER", true, 0, null, 1));
                            map6.put("time_elapsed", new Column("time_elapsed", "INTEGER", true, 0, null, 1));
                            map6.put("distance", new Column("distance", "REAL", true, 0, null, 1));
                            map6.put("avg_speed", new Column("avg_speed", "REAL", true, 0, null, 1));
                            map6.put("max_speed", new Column("max_speed", "REAL", true, 0, null, 1));
                            TableInfo tableInfo11 = new TableInfo("quick_trip", map6, new HashSet(0), new HashSet(0));
                            TableInfo read11 = TableInfo.read(frameworkSQLiteDatabase, "quick_trip");
                            if (!tableInfo11.equals(read11)) {
                                return new ValidationResult(false, "quick_trip(com.quanoria.android.apps.roomtrip.model.RoomQuickTrip).\n Expected:\n" + tableInfo11 + "\n Found:\n" + read11);
                            } else {
                                // Nine waypoint columns. trip_point_id is a required integer but
                                // carries no foreign key, so the expected set stays empty.
                                HashMap map7 = new HashMap(9);
                                map7.put("primaryId", new Column("primaryId", "INTEGER", false, 1, null, 1));
                                map7.put("id", new Column("id", "INTEGER", true, 0, null, 1));
                                map7.put("trip_id", new Column("trip_id", "TEXT", true, 0, null, 1));
                                map7.put("description", new Column("description", "TEXT", true, 0, null, 1));
                                map7.put("trip_point_id", new Column("trip_point_id", "INTEGER", true, 0, null, 1));
                                map7.put("timestamp", new Column("timestamp", "INTEGER", true, 0, null, 1));
                                map7.put("latitude", new Column("latitude", "REAL", true, 0, null, 1));
                                map7.put("longitude", new Column("longitude", "REAL", true, 0, null, 1));
                                map7.put("elevation", new Column("elevation", "REAL", true, 0, null, 1));
                                TableInfo tableInfo12 = new TableInfo("waypoint", map7, new HashSet(0), new HashSet(0));
                                TableInfo read12 = TableInfo.read(frameworkSQLiteDatabase, "waypoint");
                                if (!tableInfo12.equals(read12)) {
                                    return new ValidationResult(false, "waypoint(com.quanoria.android.apps.roomtrip.model.RoomWaypoint).\n Expected:\n" + tableInfo12 + "\n Found:\n" + read12);
                                } else {
                                    // Seven photo columns. Only photo_id and id are required,
                                    // matching the nullable trip links and photo fields in the
                                    // DDL.
                                    HashMap map8 = new HashMap(7);
                                    map8.put("photo_id", new Column("photo_id", "TEXT", true, 1, null, 1));
                                    map8.put("id", new Column("id", "INTEGER", true, 0, null, 1));
                                    map8.put("trip_id", new Column("trip_id", "TEXT", false, 0, null, 1));
                                    map8.put("trip_point_id", new Column("trip_point_id", "INTEGER", false, 0, null, 1));
                                    map8.put("photo_byte", new Column("photo_byte", "BLOB", false, 0, null, 1));
                                    map8.put("photo_url", new Column("photo_url", "TEXT", false, 0, null, 1));
                                    map8.put("local_photo_path", new Column("local_photo_path", "TEXT", false, 0, null, 1));
                                    TableInfo tableInfo13 = new TableInfo("photo", map8, new HashSet(0), new HashSet(0));
                                    TableInfo read13 = TableInfo.read(frameworkSQLiteDatabase, "photo");
                                    if (!tableInfo13.equals(read13)) {
                                        return new ValidationResult(false, "photo(com.quanoria.android.apps.roomtrip.model.RoomPhoto).\n Expected:\n" + tableInfo13 + "\n Found:\n" + read13);
                                    } else {
                                        // id is notNull true because its DDL says NOT NULL, unlike
                                        // the primaryId columns above. A database that created
                                        // offline_map in the other form fails here.
                                        HashMap map9 = new HashMap(2);
                                        map9.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                                        map9.put("file_path", new Column("file_path", "TEXT", true, 0, null, 1));
                                        TableInfo tableInfo14 = new TableInfo("offline_map", map9, new HashSet(0), new HashSet(0));
                                        TableInfo read14 = TableInfo.read(frameworkSQLiteDatabase, "offline_map");
                                        if (!tableInfo14.equals(read14)) {
                                            return new ValidationResult(false, "offline_map(com.quanoria.android.apps.roomtrip.model.RoomOfflineMap).\n Expected:\n" + tableInfo14 + "\n Found:\n" + read14);
                                        } else {
                                            // Same form as offline_map: a NOT NULL autoincrement
                                            // id and a required name.
                                            HashMap map10 = new HashMap(2);
                                            map10.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                                            map10.put("name", new Column("name", "TEXT", true, 0, null, 1));
                                            TableInfo tableInfo15 = new TableInfo("ski_resort", map10, new HashSet(0), new HashSet(0));
                                            TableInfo read15 = TableInfo.read(frameworkSQLiteDatabase, "ski_resort");
                                            if (!tableInfo15.equals(read15)) {
                                                return new ValidationResult(false, "ski_resort(com.quanoria.android.apps.roomtrip.model.RoomSkiResort).\n Expected:\n" + tableInfo15 + "\n Found:\n" + read15);
                                            } else {
                                                // Reached only after all eight app tables, trip
                                                // through ski_resort, matched.
                                                return new ValidationResult(true, null);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            // Also reached without fall-through, since every path through case 1 returns. This
            // branch checks the single offline maps table.
            default:
                // Eight columns: id is the key, name and the four bounds are required, and trip_id
                // and ski_resort_id are nullable.
                HashMap map11 = new HashMap(8);
                map11.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                map11.put("name", new Column("name", "TEXT", true, 0, null, 1));
                map11.put("longitude_west", new Column("longitude_west", "REAL", true, 0, null, 1));
                map11.put("latitude_north", new Column("latitude_north", "REAL", true, 0, null, 1));
                map11.put("longitude_east", new Column("longitude_east", "REAL", true, 0, null, 1));
                map11.put("latitude_south", new Column("latitude_south", "REAL", true, 0, null, 1));
                map11.put("trip_id", new Column("trip_id", "TEXT", false, 0, null, 1));
                map11.put("ski_resort_id", new Column("ski_resort_id", "INTEGER", false, 0, null, 1));
                // No foreign keys or indices are expected, matching a DDL that declares neither.
                TableInfo tableInfo16 = new TableInfo("offline_map_entity", map11, new HashSet(0), new HashSet(0));
                TableInfo read16 = TableInfo.read(frameworkSQLiteDatabase, "offline_map_entity");
                if (!tableInfo16.equals(read16)) {
                    return new ValidationResult(false, "offline_map_entity(com.quanoria.android.apps.roomofflinemaps.model.OfflineMapEntity).\n Expected:\n" + tableInfo16 + "\n Found:\n" + read16);
                } else {
                    // Valid only when offline_map_entity matches in every column.
                    return new ValidationResult(true, null);
                }
        }
    }
}
