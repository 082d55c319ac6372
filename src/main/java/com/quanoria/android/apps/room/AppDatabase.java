package com.quanoria.android.apps.room;

import s6.w_2;

import trips.QuickTripDao;
import trips.TripDao;
import trips.TripPointDao;
import app.trips.TripPointsDao;
import trips.WaypointDao;

/**
 * Declares one getter per DAO; getPhotoDao returns a TripPointsDao as declared.
 */
public abstract class AppDatabase extends w_2 {
    public abstract TripDao getTripDao();

    public abstract TripPointsDao getPhotoDao();

    public abstract WaypointDao getWaypointDao();

    public abstract TripPointDao getTripPointDao();

    public abstract QuickTripDao getQuickTripDao();
}
