/*
 * Puts a trip, as JSON, into the ShadowWearable data layer and checks that the running app posts a
 * notification for it, sends the watch one message naming the trip's id, and lists the trip under
 * Activities.
 */
package com.quanoria.android.apps.skipal

import com.quanoria.android.apps.tracker.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import playservices.ShadowWearable

@RunWith(AppHostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [ShadowWearable::class], instrumentedPackages = ["com.google.android.gms.wearable.Wearable"])
class WatchImportTest {
    @Test
    fun aTripSentFromTheWatchIsStoredNotifiedConfirmedAndListed() {
        val screen = AppScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.settle()
        val tripId = "6f1c2a9e-3b57-4d2a-9c1e-2b8f5d7a4e10"
        // Three points one minute apart, each 0.001° further east and 20 m higher; point 2 has
        // timestamp base + 120000, elevation 940 and totalDistance 150, matching the trip's
        // timeElapsed and totalDistance.
        val points = (0..2).joinToString { """{"id":$it,"tripId":"$tripId","timestamp":${1_765_000_000_000 + it * 60_000},"latitude":47.1,"longitude":${11.4 + it * 0.001},"elevation":${900 + it * 20},"totalDistance":${it * 75},"photos":[]}""" }
        val trip = """{"tripId":"$tripId","fromWatch":1,"name":"Watch hike","date":1765000000000,"activityType":2,"timeElapsed":120000,"totalDistance":150,"tripPoints":[$points],"quickTrips":[],"waypoints":[]}"""
        // The watch's trip is one asset of a data item under the app's path prefix, as the watch app puts it.
        ShadowWearable.put("/wear_datatrip", "trip", trip.toByteArray())
        screen.settle()

        assertTrue(screen.describe(), "notification: Watch phone notification title | Watch phone notification desc" in screen.describe())
        // Exactly one message went to the watch, and it carries the imported trip's id.
        assertEquals(listOf("/wear_datadelete_confirmation $tripId"), ShadowWearable.messages)
        screen.click("Activities")
        assertTrue(screen.describe(), screen.shows("Watch hike"))
    }
}
