package com.quanoria.android.apps.datatrip

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.alnebex.networkuniprosoft.AccountApi
import com.alnebex.networkuniprosoft.Authenticator
import com.alnebex.networkuniprosoft.RetrofitAccountDataSource
import com.quanoria.android.apps.networktrip.ApiTrips
import com.quanoria.android.apps.networktrip.ApiTripsDataSource
import com.quanoria.android.apps.room.AppDatabase
import com.quanoria.android.apps.roomtrip.RoomPhotosDataSource
import com.quanoria.android.apps.roomtrip.RoomTripPointsDataSource
import com.quanoria.android.apps.roomtrip.RoomTripsDataSource
import com.quanoria.android.apps.tracker.coredatastore.PreferencesStore
import com.quanoria.android.apps.tracker.coredatastore.settingsStore
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.sync.SyncServer
import tripdata.GeoUtilsImpl

/** The trips repository as the app joins it, over [database] and the sync server behind [retrofit]. */
fun tripsRepository(context: Context, database: AppDatabase, preferences: PreferencesStore, retrofit: Retrofit) =
    TripsRepositoryImplementation(
        RoomTripsDataSource(database.tripDao, context), RoomTripPointsDataSource(database.tripPointDao), database.quickTripDao,
        RoomPhotosDataSource(database.photoDao), database.waypointDao,
        ApiTripsDataSource(retrofit.create(ApiTrips::class.java), Authenticator(preferences), preferences, context),
        Authenticator(preferences), preferences, GeoUtilsImpl(), Dispatchers.IO,
    )

/** The sync server when it is down: trips and the account are what the device holds. */
fun unreachableServer(): Retrofit = SyncServer(0).let { server ->
    server.close()
    Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build()
}

/** The account repository as the app joins it, over the server behind [retrofit]. */
fun accountRepository(context: Context, preferences: PreferencesStore, trips: TripsRepositoryImplementation, retrofit: Retrofit) =
    AccountRepositoryImpl(RetrofitAccountDataSource(retrofit.create(AccountApi::class.java), context), preferences, trips)

/** The first value of [flow] that [accept] takes, or null after 10 s, with the main looper (the view models' scope) run as the app runs it. */
fun <T> firstOnMainLooper(flow: Flow<T>, accept: (T) -> Boolean): T? {
    var found: T? = null
    GlobalScope.launch(Dispatchers.Unconfined) { found = flow.first(accept) }
    idleMainLooperUntil { found != null }
    return found
}

/** Runs the main looper, as the app does, until [done] or for 10 s at the most. */
fun idleMainLooperUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** A test over the app's database in memory, its settings and its trips, with the sync server down. */
abstract class OfflineTripsTest {
    protected val context: Application = ApplicationProvider.getApplicationContext()
    protected val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    protected val preferences = settingsStore(context)
    protected val api = unreachableServer()
    protected val trips = tripsRepository(context, database, preferences, api)

    @After
    fun closeDatabase() = database.close()
}
