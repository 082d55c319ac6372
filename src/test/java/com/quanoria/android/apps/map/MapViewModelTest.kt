/*
 * Checks, under Robolectric, that MapViewModel turns its inputs into the map state it publishes.
 * Each test builds a fresh view model over an in-memory offline-maps database, the settings store
 * and a SharedLocationManager, then waits through shown for the state to meet a condition. The
 * route test feeds a MapRouteData, reads back the points, the waypoint and the zoom flag, and then
 * calls onMapMove to clear that flag. The location test grants location permissions, turns on the
 * device position, and pushes a GPS fix through the shadow LocationManager.
 */
package com.quanoria.android.apps.map

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.trip.MapRouteData
import app.trip.PhotoMarker
import com.quanoria.android.apps.corelocation.SharedLocationManager
import com.quanoria.android.apps.corelocation.TaggedHolder
import com.quanoria.android.apps.datatrip.idleMainLooperUntil
import com.quanoria.android.apps.datatrip.mapRepository
import com.quanoria.android.apps.roomofflinemaps.OfflineMapsDatabase
import com.quanoria.android.apps.tracker.coredatastore.settingsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import map.MapData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import playservices.ShadowLocationServices
import trip.WaypointMarker
import units.format.ValueFormatter

/**
 * Listing the play-services location package as instrumented lets Robolectric apply
 * ShadowLocationServices to those classes; without it the shadow would not take effect.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
class MapViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit 4 makes a new instance of the class for each test, so each test gets its own in-memory
     * database, which is closed after that test.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, OfflineMapsDatabase::class.java).build()
    /**
     * The repository and the view model are handed this one store, so both read the same settings.
     */
    private val preferences = settingsStore(context)

    @After
    fun close() = database.close()

    /**
     * SharedLocationManager runs on Dispatchers.Unconfined, so its coroutines start on the calling
     * thread rather than on a separate pool the looper helpers cannot drain.
     */
    private fun model() = MapViewModel(
        mapRepository(context, database, preferences),
        TaggedHolder(SharedLocationManager(context, Dispatchers.Unconfined)), preferences, ValueFormatter(context), context,
    )

    /**
     * The map's state once [accept] takes it. The view model writes into one MapData, which the
     * screen reads as the state's value while it collects the state.
     */
    private fun MapViewModel.shown(accept: (MapData) -> Boolean): MapData {
        // An empty collector stands in for the screen's subscription; it runs on GlobalScope and
        // is not cancelled here, so each call to shown leaves one more collector running.
        GlobalScope.launch(Dispatchers.Unconfined) { mapDataState.collect {} }
        // The predicate is checked against mapDataState.value each time, so it sees the newest
        // state rather than a copy taken before the wait.
        idleMainLooperUntil { accept(mapDataState.value) }
        // The value is read again after the wait; per the comment above, it is the one MapData the
        // view model writes into.
        return mapDataState.value
    }

    @Test
    fun aRouteIsDrawnAndZoomedUntilTheMapIsMoved() {
        val model = model()
        // A route with two points, one photo marker and one waypoint named Hut; the assertions
        // below expect the two points as GeoPoints in the same order.
        val route = MapRouteData(
            46.5 to 11.3, arrayListOf(46.5 to 11.3, 46.51 to 11.3), 46.51 to 11.3,
            arrayListOf(PhotoMarker(46.51 to 11.3, "/photos/1.jpg", null)), listOf(WaypointMarker(46.51 to 11.3, "Hut")), true,
        )

        model.updateRoute(route)
        // updateRoute's result reaches the state only after main-looper work runs, so the test
        // waits until a route exists.
        val drawn = model.shown { it.route != null }.route
        assertEquals(listOf(GeoPoint(46.5, 11.3), GeoPoint(46.51, 11.3)), drawn.points)
        // The drawn waypoint is map.WaypointMarker, a different type from the trip.WaypointMarker
        // passed in, hence the qualified cast; single() also fails unless there is exactly one.
        assertEquals("Hut", (drawn.waypoints.single() as map.WaypointMarker).description)
        assertEquals(true, drawn.zoomOnRoute)

        // Once the user moves the map, the route no longer pulls the camera to it.
        model.onMapMove()
        // The test waits for the flag to turn false instead of reading it at once, because the
        // move reaches the state through the looper.
        assertEquals(false, model.shown { it.route?.zoomOnRoute == false }.route.zoomOnRoute)
    }

    @Test
    fun theDevicesPositionAndHeadingAreShown() {
        // Both permissions are granted before the view model is built and asked to show the device
        // position.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val model = model()
        model.setShowMyLocation()
        // Drains the work setShowMyLocation queued, and starts a collector, before any fix is
        // simulated.
        model.shown { true }

        // A fix at 47.13, 10.27, heading 90 degrees; the test expects position and bearing to
        // reach the state unchanged.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 47.13; longitude = 10.27; bearing = 90f; time = 1000L }
        // Robolectric's shadow LocationManager delivers the simulated fix to the listeners
        // registered for it.
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)

        val shown = model.shown { it.myLocation != null }.myLocation
        assertEquals(GeoPoint(47.13, 10.27), shown.location)
        assertEquals(90f, shown.bearing)
    }
}
