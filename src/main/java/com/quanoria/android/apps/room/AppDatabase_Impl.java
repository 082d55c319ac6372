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

import s6.c_2;
import s6.m_2;
import s6.z_2;

import x6.b_2;
import x6.d_2;

import app.trips.AppUtils;
import app.trips.CoroutineBuilders;
import app.trips.DatabaseHolder;
import trips.QuickTripDao;
import trips.TripDao;
import trips.TripDatabaseHelper;
import trips.TripPointDao;
import app.trips.TripPointsDao;
import trips.WaypointDao;

import app.schema.RoomSchemaDelegate;

/**
 * Each DAO getter builds its instance on first use and then returns that same instance.
 * Double-checked locking on this keeps concurrent callers from creating two.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so a DAO stored inside the lock is seen fully built by threads that read it
     * without the lock. The field type is DatabaseHolder even though the getter returns
     * TripPointDao.
     */
    public volatile DatabaseHolder tripPointDao;
    public volatile WaypointDao waypointDao;
    public volatile TripPointsDao photoDao;
    public volatile TripDao tripDao;
    public volatile QuickTripDao quickTripDao;

    @Override
    public final m_2 d() {
        HashMap hashMap = new HashMap(0);
        HashMap otherHashMap = new HashMap(0);
        // Two empty maps and eight table names are passed. A new table's name goes in this list.
        return new m_2(this, hashMap, otherHashMap, "trip", "user", "trip_point", "quick_trip", "waypoint", "photo", "offline_map", "ski_resort");
    }

    @Override
    public final d_2 e(c_2 config) {
        z_2 openHelper = new z_2(config, new RoomSchemaDelegate(this, 10, 1), "9f363127d5ce0f2291f2be65cac23466", "c73787e0f9ff44e094e7fe6c3b8a2d3b");

        final Context context = config.a;
        a_2.n(context, "context");
        final b_2 configuration = new b_2(context, config.b, openHelper, false);
        final d_2 helper = config.c.a(configuration);
        return helper;
    }

    @Override
    public final List f(LinkedHashMap map) {
        // Always an empty list, whatever map is passed.
        return Arrays.asList(new t6.a_2[0]);
    }

    @Override
    public final Set h() {
        // Always an empty set.
        return new HashSet();
    }

    @Override
    public final Map i() {
        // Eight classes each map to an empty list, including CoroutineBuilders, AppUtils and
        // TripDatabaseHelper, which have no getter here.
        HashMap hashMap = new HashMap();
        hashMap.put(CoroutineBuilders.class, Collections.emptyList());
        hashMap.put(TripPointDao.class, Collections.emptyList());
        hashMap.put(WaypointDao.class, Collections.emptyList());
        hashMap.put(TripPointsDao.class, Collections.emptyList());
        hashMap.put(TripDao.class, Collections.emptyList());
        hashMap.put(QuickTripDao.class, Collections.emptyList());
        hashMap.put(AppUtils.class, Collections.emptyList());
        hashMap.put(TripDatabaseHelper.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final TripPointDao getTripPointDao() {
        // The volatile field is read once into a local, so the fast path takes no lock.
        DatabaseHolder tripPointDao = this.tripPointDao;
        if (tripPointDao != null) return tripPointDao;
        synchronized (this) {
            // Re-read under the lock: another thread may have set the field after the first check,
            // and skipping this would create a second instance.
            tripPointDao = this.tripPointDao;
            if (tripPointDao == null) {
                tripPointDao = new DatabaseHolder(this);
                this.tripPointDao = tripPointDao;
            }
            return tripPointDao;
        }
    }

    @Override
    public final WaypointDao getWaypointDao() {
        // Same double-checked pattern as getTripPointDao.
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

    @Override
    public final TripPointsDao getPhotoDao() {
        // Same double-checked pattern; the photo DAO is a TripPointsDao.
        TripPointsDao photoDao = this.photoDao;
        if (photoDao != null) return photoDao;
        synchronized (this) {
            photoDao = this.photoDao;
            if (photoDao == null) {
                photoDao = new TripPointsDao(this);
                this.photoDao = photoDao;
            }
            return photoDao;
        }
    }

    @Override
    public final TripDao getTripDao() {
        // Same double-checked pattern as getTripPointDao.
        TripDao tripDao = this.tripDao;
        if (tripDao != null) return tripDao;
        synchronized (this) {
            tripDao = this.tripDao;
            if (tripDao == null) {
                tripDao = new TripDao(this);
                this.tripDao = tripDao;
            }
            return tripDao;
        }
    }

    @Override
    public final QuickTripDao getQuickTripDao() {
        // Same double-checked pattern as getTripPointDao.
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
