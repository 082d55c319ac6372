/*
 * Abstract Room database type, built on AppHost, that exposes the trip, photo, waypoint, trip
 * point and quick trip DAOs; AppDatabase_Impl creates each of them lazily.
 */
package com.quanoria.android.apps.room;

import roomcore.AppHost;

import app.trips.PhotoDao;
import app.trips.QuickTripDao;
import app.trips.TripPointsDao;
import app.trips.TripsDao;
import app.trips.WaypointDao;

/**
 * Declares one getter per DAO.
 */
public abstract class AppDatabase extends AppHost {
    public abstract TripsDao getTripDao();

    public abstract PhotoDao getPhotoDao();

    public abstract WaypointDao getWaypointDao();

    public abstract TripPointsDao getTripPointDao();

    public abstract QuickTripDao getQuickTripDao();
}
