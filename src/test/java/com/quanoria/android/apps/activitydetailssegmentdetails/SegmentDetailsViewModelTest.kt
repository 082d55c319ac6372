package com.quanoria.android.apps.activitydetailssegmentdetails

import com.quanoria.android.apps.datatrip.OfflineTripsTest
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.chart.model.ChartEntryByDistance
import app.trip.GeoDataAnalyzeTripPointDict
import app.trip.ui.TripCardDefaults
import com.quanoria.android.apps.activitydetailssegments.runThenLift
import com.quanoria.android.apps.datatrip.accountRepository
import com.quanoria.android.apps.datatrip.firstOnMainLooper
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import segmentstate.SegmentContent
import segmentstate.SegmentError
import tripdata.GeoUtilsImpl
import units.format.ValueFormatter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SegmentDetailsViewModelTest : OfflineTripsTest() {

    @Test
    fun aSegmentShowsItsOwnPointsFiguresAndChart() {
        val record = runThenLift()
        runBlocking { trips.addTrip(record, online = true) }
        val geo = GeoUtilsImpl().calculateGeoData(record.tripPoints, record.trip.totalDistance)
        val lift = geo.uphillStartPoints.single() as GeoDataAnalyzeTripPointDict
        fun model(segmentId: Long) = SegmentsViewModel(
            context, SavedStateHandle(mapOf("tripId" to record.trip.id.toString(), "tripPointId" to segmentId)), trips, preferences,
            accountRepository(context, preferences, trips, api), ValueFormatter(context),
        )

        val model = model(lift.startPoint.id)
        model.tripPointIdSelected(lift.endPoint!!.id)
        model.chartModeSelected(ChartMode.SPEED_OVER_DISTANCE)
        val segment = (firstOnMainLooper(model.uiState) { it is SegmentContent && it.data.pointMarker != null && it.data.charData.type == ChartMode.SPEED_OVER_DISTANCE } as SegmentContent).data

        // The lift's points alone, from its start to its end, with the uphill card's figures.
        val points = record.tripPoints.filter { it.id in lift.startPoint.id..lift.endPoint!!.id }
        assertEquals(points.size, segment.mapRouteData.points.size)
        assertEquals(points.map { it.speed }, segment.charData.entries.map { (it as ChartEntryByDistance).value })
        assertEquals(TripCardDefaults.defaultTripCardData.segmentUphillDetailsData.size, segment.items.size)
        assertEquals(lift.endPoint!!.latitude to lift.endPoint!!.longitude, segment.pointMarker)

        // A segment id that starts no run or lift is not found.
        assertTrue(firstOnMainLooper(model(-5).uiState) { it is SegmentError } is SegmentError)
    }
}
