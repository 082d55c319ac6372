package com.quanoria.android.apps.activitydetailsquickrides

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.state3.Content
import app.state3.Error
import app.trip.ObtaNo
import app.trip.PhotoRecord
import com.alnebex.networkuniprosoft.AccountApi
import com.alnebex.networkuniprosoft.RetrofitAccountDataSource
import com.quanoria.android.apps.datatrip.tripsRepository
import com.quanoria.android.apps.room.AppDatabase
import com.quanoria.android.apps.tracker.coredatastore.settingsStore
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import obtano.ObtaNoStats
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.sync.SyncServer
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuickRidesViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val preferences = settingsStore(context)

    /** The sync server is down and no one is signed in: the trip is read from the device. */
    private val api = SyncServer(0).let { server ->
        server.close()
        Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build()
    }
    private val trips = tripsRepository(context, database, preferences, api)
    private val formatter = ValueFormatter(context)

    @After
    fun close() = database.close()

    private fun model(tripId: String) = QuickRidesViewModel(
        context, SavedStateHandle(mapOf("tripId" to tripId)), trips, preferences,
        AccountRepositoryImpl(RetrofitAccountDataSource(api.create(AccountApi::class.java), context), preferences, trips), formatter,
    )

    private fun QuickRidesViewModel.next(accept: (Any?) -> Boolean): Any? {
        var state: Any? = null
        GlobalScope.launch(Dispatchers.Unconfined) { state = uiState.first { accept(it) } }
        val end = System.currentTimeMillis() + 10_000
        while (state == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return state
    }

    @Test
    fun eachQuickRideShowsItsSpeedsTimeAndDistance() {
        val record = PhotoRecord.create(false, ActivityType.SKIING, 0)
        record.quickTrips = listOf(ObtaNo(1, record.trip.id, 61_500, 400f, 12f, 6f, false))
        runBlocking { trips.addTrip(record, online = true) }

        val content = model(record.trip.id.toString()).next { it is Content } as Content

        val unit = runBlocking { preferences.speedUnit() }
        assertEquals(
            listOf(ObtaNoStats(formatter.speedParts(unit, 12f, null), formatter.speedParts(unit, 6f, null),
                formatter.formatPreciseDuration(61_500), formatter.distanceParts(runBlocking { preferences.distanceUnit() }, 400f))),
            content.data,
        )
        assertEquals(null, content.user)
        // A trip that is not stored is an error.
        assertTrue(model("missing").next { it is Error } is Error)
    }
}
