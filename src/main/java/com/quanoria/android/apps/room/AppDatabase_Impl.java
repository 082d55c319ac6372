/*
 * Concrete database behind AppDatabase, covering eight tables from trip to ski_resort.
 * createOpenHelper wraps a schema delegate in a RoomOpenHelper and passes it to the configured
 * SQLite helper factory. createInvalidationTracker watches the same tables that clearAllTables
 * empties. It declares no auto migrations and no required specs. Each DAO getter builds its DAO on
 * first use with double-checked locking on this, so all getters share one lock and each DAO is
 * built at most once.
 */
package com.quanoria.android.apps.room;

import android.content.Context;

import gi.a_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.trips.CoroutineBuilders;
import app.trips.DatabaseHolder;
import app.trips.PhotoDao;
import app.trips.QuickTripDao;
import app.trips.TripPointsDao;
import app.trips.TripsDao;
import app.trips.WaypointDao;

import app.schema.RoomSchemaDelegate;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so a DAO stored inside the lock is seen fully built by threads that read it
     * without the lock.
     */
    public volatile TripPointsDao tripPointDao;
    public volatile WaypointDao waypointDao;
    public volatile PhotoDao photoDao;
    /**
     * Holds a DatabaseHolder, which getTripDao returns as its TripsDao.
     */
    public volatile DatabaseHolder tripDao;
    public volatile QuickTripDao quickTripDao;

    @Override
    public final void clearAllTables() {
        // This table list must stay in step with the one in createInvalidationTracker, so every
        // table that can be wiped is also tracked for changes.
        deleteAllRows("trip", "user", "trip_point", "quick_trip", "waypoint", "photo", "offline_map", "ski_resort");
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap otherHashMap = new HashMap(0);
        // The two empty maps mean there are no shadow tables and no views, so only the named
        // tables are watched.
        return new InvalidationTracker(this, hashMap, otherHashMap, "trip", "user", "trip_point", "quick_trip", "waypoint", "photo", "offline_map", "ski_resort");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper compares these two schema hashes with the hash stored in an existing
        // database file when it opens.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomSchemaDelegate(this, 10, 1), "9f363127d5ce0f2291f2be65cac23466", "c73787e0f9ff44e094e7fe6c3b8a2d3b");

        final Context context = config.context;
        a_2.n(context, "context");
        // Both flags are false: the file is not placed in the no-backup directory, and data loss
        // is not allowed on recovery.
        final SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.name, openHelper, false, false);
        final SupportSQLiteOpenHelper helper = config.sqliteOpenHelperFactory.create(configuration);
        return helper;
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // No auto migrations; the map of specs passed in is ignored.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each DAO class maps to an empty list, as does CoroutineBuilders, which has no getter
        // here.
        HashMap hashMap = new HashMap();
        hashMap.put(CoroutineBuilders.class, Collections.emptyList());
        hashMap.put(TripPointsDao.class, Collections.emptyList());
        hashMap.put(WaypointDao.class, Collections.emptyList());
        hashMap.put(PhotoDao.class, Collections.emptyList());
        hashMap.put(TripsDao.class, Collections.emptyList());
        hashMap.put(QuickTripDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final TripPointsDao getTripPointDao() {
        // A single volatile read serves the fast path, so once the DAO exists it is returned
        // without locking.
        TripPointsDao tripPointDao = this.tripPointDao;
        if (tripPointDao != null) return tripPointDao;
        synchronized (this) {
            // Read again under the lock, because another thread may have created the DAO between
            // the first check and entering the lock. Skipping this would build two DAOs and leave
            // callers holding different ones.
            tripPointDao = this.tripPointDao;
            if (tripPointDao == null) {
                tripPointDao = new TripPointsDao(this);
                this.tripPointDao = tripPointDao;
            }
            return tripPointDao;
        }
    }

    /**
     * Same lazy, locked creation as getTripPointDao.
     */
    @Override
    public final WaypointDao getWaypointDao() {
        WaypointDao waypointDao = this.waypointDao;
        if (waypointDao != null) return waypointDao;
        synchronized (this) {
            waypointDao = this.waypointDao;
            if (waypointDao == null) {
                waypointDao = new WaypointDao(this);
                this.waypointDao = waypointDao;
            }
            return waypointDao;
        }
    }

    /**
     * Same lazy, locked creation as getTripPointDao.
     */
    @Override
    public final PhotoDao getPhotoDao() {
        PhotoDao photoDao = this.photoDao;
        if (photoDao != null) return photoDao;
        synchronized (this) {
            photoDao = this.photoDao;
            if (photoDao == null) {
                photoDao = new PhotoDao(this);
                this.photoDao = photoDao;
            }
            return photoDao;
        }
    }

    /**
     * Same lazy, locked creation, but the cached object is a DatabaseHolder.
     */
    @Override
    public final TripsDao getTripDao() {
        DatabaseHolder tripDao = this.tripDao;
        if (tripDao != null) return tripDao;
        synchronized (this) {
            tripDao = this.tripDao;
            if (tripDao == null) {
                tripDao = new DatabaseHolder(this);
                this.tripDao = tripDao;
            }
            return tripDao;
        }
    }

    /**
     * Same lazy, locked creation as getTripPointDao.
     */
    @Override
    public final QuickTripDao getQuickTripDao() {
        QuickTripDao quickTripDao = this.quickTripDao;
        if (quickTripDao != null) return quickTripDao;
        synchronized (this) {
            quickTripDao = this.quickTripDao;
            if (quickTripDao == null) {
                quickTripDao = new QuickTripDao(this);
                this.quickTripDao = quickTripDao;
            }
            return quickTripDao;
        }
    }
}
