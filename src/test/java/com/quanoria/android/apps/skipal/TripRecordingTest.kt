package com.quanoria.android.apps.skipal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.os.BatteryManager
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.tracker.app.MainActivity
import java.io.File
import org.junit.AfterClass
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import playservices.ShadowLocationServices
import playservices.ShadowReviewManagerFactory

@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi", shadows = [ShadowLocationServices::class, ShadowReviewManagerFactory::class],
    instrumentedPackages = ["com.google.android.gms.location", "com.google.android.play.core.review.ReviewManagerFactory"],
)
class TripRecordingTest {
    private val track = File(javaClass.getResource("/track.gpx")!!.toURI()).path

    /** Starts the app and a trip from the main screen's trip button, with the location allowed at the app's request. */
    private fun startTrip(): AppScreen {
        val screen = AppScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.settle()
        listOf("click:Start trip", "click:Yes", "click:Start trip").forEach(screen::run)
        return screen
    }

    private fun lowBattery(screen: AppScreen) {
        ApplicationProvider.getApplicationContext<android.content.Context>()
            .sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 15))
        screen.settle()
    }

    @Test
    fun theTripButtonRecordsTheTrackInTheServiceUntilTheNotificationStopsIt() {
        val screen = startTrip()
        assertTrue(screen.describe(), "notification: Walking | 0 min | 0 m [Stop tracking]" in screen.describe())
        screen.run("gpx:$track")
        // The first fix comes before any altitude; the trip's points start 8 s later, 20 m apart
        // (the last fix, at the same place, the location manager leaves out).
        assertTrue(screen.shows("80 m"))
        assertTrue("notification: Walking | 0 min | 80 m [Stop tracking]" in screen.describe())

        screen.run("notification:Stop tracking")
        assertFalse("notification:" in screen.describe())
        assertFalse(screen.shows("80 m"))
    }

    @Test
    fun anEndedTripIsSavedUnderTheTypedNameAndADiscardedOneIsNotListedAndTheThirdClosedSaveScreenAsksForAReview() {
        val screen = startTrip()
        // As after one closed save screen.
        PreferenceManager.getDefaultSharedPreferences(screen.activity).edit().putInt("rate_counter_internal", 1).commit()
        screen.run("gpx:$track")
        assertTrue(screen.shows("80 m"))
        listOf("click:End trip", "click:Save").forEach(screen::run)
        assertTrue(screen.describe(), screen.shows("80m"))
        listOf("type:Name=Morning run", "click:Save activity", "click:Activities").forEach(screen::run)
        assertTrue(screen.shows("Morning run") && screen.shows("80 m"))
        assertTrue(ShadowReviewManagerFactory.reviewed.isEmpty())

        listOf("click:Map", "click:Start trip", "gpx:$track", "click:End trip", "click:Save", "type:Name=Evening run", "click:Delete", "click:Yes", "click:Activities").forEach(screen::run)
        assertTrue(screen.shows("Morning run"))
        assertFalse(screen.shows("Evening run"))
        assertEquals(listOf<Activity>(screen.activity), ShadowReviewManagerFactory.reviewed)
    }

    @Test
    fun aPhotoTakenDuringTheTripIsStoredWithItOnceAndShowsInItsDetails() {
        val screen = startTrip()
        // The trip's map shows the camera as its last round button; on the camera screen, the
        // shutter and then Save, the last button under the photo.
        listOf("gpx:$track", "click:@640,860", "click:@432,1160", "click:@603,1184", "back",
            "click:End trip", "click:Save", "type:Name=Photo walk", "click:Save activity", "click:Activities", "click:Photo walk").forEach(screen::run)

        val photos = screen.nodes().single { SemanticsProperties.HorizontalScrollAxisRange in it.config }.children
        assertEquals(screen.describe(), 1, photos.size)
        assertTrue(SemanticsActions.OnClick in photos.single().config)
    }

    @Test
    fun aQuickRideDuringTheTripShowsItsFiguresEndsAtItsStopAreaWhileTheTripGoesOnAndIsListedOnceInTheSavedTrip() {
        val screen = startTrip()
        listOf("click:QUICK RIDE", "gpx:$track").forEach(screen::run)
        // Its top speed is the track's 20 m a second.
        assertTrue(screen.describe(), screen.shows("Quick ride") && screen.shows("80") && screen.shows("DISTANCE") && screen.shows("72"))
        // The card's stop area is its right fifth.
        screen.run("click:@620,100")
        assertTrue(screen.shows("QUICK RIDE") && screen.shows("80 m") && screen.shows("End trip"))

        listOf("click:End trip", "click:Save", "type:Name=Ride day", "click:Save activity", "click:Activities", "click:Ride day", "click:Quick rides").forEach(screen::run)
        assertEquals(screen.describe(), 1, screen.nodes().count { "DISTANCE" in screen.labels(it) })
        assertTrue(screen.shows("80") && screen.shows("72"))
    }

    /** The texts that the screen shows, in order, a figure's caption beside its value. */
    private fun AppScreen.texts() = nodes().flatMap(::labels)

    @Test
    fun aSkiTripShowsTheSpeedsOfItsFixesItsRunsTimeAsSkiTimeAndItsSegmentsDistances() {
        val screen = startTrip()
        // A still start, a lift 500 m east in 50 m steps every 5 s (the terrain rises 33 m), then a run
        // back down in 50 m steps every 2 s.
        screen.run("gpx:" + File(javaClass.getResource("/ski.gpx")!!.toURI()).path)
        // The points keep 36 km/h on the lift and 90 km/h on the run, and the trip's mean is theirs.
        val figures = screen.texts().windowed(2)
        assertTrue(screen.describe(), listOf("Average speed", "63 km/h") in figures && listOf("Max speed", "90 km/h") in figures)
        // The run takes about 20 s of the trip's clock, the lift about 45 s.
        val skiTime = figures.single { it.first() == "Ski time" }.last()
        assertTrue(skiTime, skiTime.startsWith("00:") && skiTime.substringAfter(':').toInt() in 10..30)

        listOf("click:End trip", "click:Save", "click:Walking", "click:Skiing", "type:Name=Ski day", "click:Save activity",
            "click:Activities", "click:Ski day").forEach(screen::run)
        assertTrue(screen.describe(), listOf("500 m", "Longest segment (distance)", "90 km/h", "Highest segment speed") in screen.texts().windowed(4))
        screen.run("click:Segments")
        assertTrue(screen.describe(), listOf("TOTAL DISTANCE", "450m") in screen.texts().windowed(2) && listOf("TOTAL DISTANCE", "500m") in screen.texts().windowed(2))
    }

    @Test
    fun lowBatteryPausesTheTripOnlyWhenItsSettingIsOn() {
        val screen = startTrip()
        lowBattery(screen)
        assertTrue(screen.shows("End trip"))

        listOf("back", "click:Settings", "click:Turn off trip low battery", "click:Map", "click:Back to trip").forEach(screen::run)
        lowBattery(screen)
        assertTrue(screen.shows("Resume"))
        assertTrue("Paused due to low battery" in screen.describe())
    }

    @Test
    fun theNumberTypedIntoTheSosDialogIsTheRecipientOfTheSosMessageDuringATrip() {
        val screen = AppScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.settle()
        // The dialog's field has no label; the SOS button is the third round button on the trip's map.
        listOf("click:Settings", "click:Sos rescue phone number", "type:@300,200=5550123", "click:Set", "click:Map", "click:Start trip", "gpx:$track", "click:@640,640").forEach(screen::run)
        assertEquals(Uri.parse("smsto:5550123"), screen.startedIntents.single { it.action == Intent.ACTION_SENDTO }.data)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = LaunchApp.startServer()

        @AfterClass @JvmStatic
        fun stopServer() = LaunchApp.stopServer()
    }
}
