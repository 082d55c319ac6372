package com.quanoria.android.apps.datatrip

import android.content.Context
import com.alnebex.networkuniprosoft.Authenticator
import com.quanoria.android.apps.networktrip.ApiTrips
import com.quanoria.android.apps.networktrip.ApiTripsDataSource
import com.quanoria.android.apps.room.AppDatabase
import com.quanoria.android.apps.roomtrip.RoomPhotosDataSource
import com.quanoria.android.apps.roomtrip.RoomTripPointsDataSource
import com.quanoria.android.apps.roomtrip.RoomTripsDataSource
import com.quanoria.android.apps.tracker.coredatastore.PreferencesStore
import kotlinx.coroutines.Dispatchers
import retrofit2.Retrofit
import tripdata.GeoUtilsImpl

/** The trips repository as the app joins it, over [database] and the sync server behind [retrofit]. */
fun tripsRepository(context: Context, database: AppDatabase, preferences: PreferencesStore, retrofit: Retrofit) =
    TripsRepositoryImplementation(
        RoomTripsDataSource(database.tripDao, context), RoomTripPointsDataSource(database.tripPointDao), database.quickTripDao,
        RoomPhotosDataSource(database.photoDao), database.waypointDao,
        ApiTripsDataSource(retrofit.create(ApiTrips::class.java), Authenticator(preferences), preferences, context),
        Authenticator(preferences), preferences, GeoUtilsImpl(), Dispatchers.IO,
    )
