/*
 * Imports trips from a GPX or KML file chosen by URI and exposes the import outcome and the
 * current user as state flows. startImport runs importTrips on the IO dispatcher. importTrips
 * opens the stream, picks a parser by the isGpx flag and turns the parsed data into PhotoRecord
 * trips through TripXmlUtils. Parsed trips are saved through tripsRepository, and an ImportStatus
 * is then emitted on the main dispatcher. dismissImport clears the status back to null.
 */
package com.quanoria.android.apps.history

import app.flow2.AccountRepository2
import android.content.Context
import android.net.Uri
import android.util.Xml
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.datatrip.ExportManagerImpl as DataTripExportManager
import com.quanoria.android.apps.datatrip.TripXmlUtils
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import tripdata.ExportManager
import app.export.KmlImportItem
import triprepository.TripsRepository
import gpx.GpxParser
import importstatus.ImportFailed
import importstatus.ImportStatus
import importstatus.ImportSucceeded
import importstatus.NoTripsImported
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser
import app.flow.Preferences2
import app.trip.PhotoRecord
import app.user.data.User
import result.SuccessState
import units.format.Alerter
import units.format.Display2
import java.io.InputStream
import javax.xml.parsers.DocumentBuilderFactory

class HistoryViewModel(
    accountRepository: AccountRepository2,
    private val exportManager: ExportManager,
    private val tripsRepository: TripsRepository,
    private val preferences: Preferences2,
    alerter: Alerter,
    display: Display2,
    private val context: Context
) : ViewModel() {
    /**
     * Null means no import result is pending; each finished import sets a status, and
     * dismissImport resets it to null.
     */
    private val _importStatusFlow: MutableStateFlow<ImportStatus?> = MutableStateFlow(null)

    val syncState: StateFlow<ImportStatus?> = _importStatusFlow

    /**
     * Any state that is not a SuccessState, or that holds data other than a User, maps to null;
     * upstream stays collected for 5 seconds after the last subscriber leaves.
     */
    val user = accountRepository
        .userFlow()
        .map { (it as? SuccessState)?.data as? User }
        .stateIn(
            viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = null,
        )

    fun dismissImport() {
        viewModelScope.launch {
            _importStatusFlow.emit(null)
        }
    }

    /**
     * Declared as a CoroutineScope extension so the launch calls below start in the caller's
     * scope. If openInputStream returns null, it returns without emitting, so the shown status
     * stays unchanged.
     */
    private suspend fun CoroutineScope.importTrips(uri: Uri, isGpx: Boolean, activityType: ActivityType?) {
        val inputStream = context.contentResolver.openInputStream(uri) ?: return
        val defaultType = activityType ?: ActivityType.WALKING
        // A missing user id falls back to 0L.
        val userId = preferences.userId() ?: 0L

        val parsedTrips = if (isGpx) {
            // The cast reaches geoUtils, which both parsers pass to TripXmlUtils.
            parseGpxTrips(inputStream, exportManager as DataTripExportManager, defaultType, userId)
        } else {
            parseKmlTrips(inputStream, exportManager as DataTripExportManager, defaultType, userId)
        }

        // Status updates are published on the main thread.
        when {
            parsedTrips == null -> launch(Dispatchers.Main) { _importStatusFlow.emit(ImportFailed) }
            parsedTrips.isEmpty() -> withContext(Dispatchers.Main) { _importStatusFlow.emit(NoTripsImported) }
            else -> {
                parsedTrips.forEach { trip -> tripsRepository.addTrip(trip, false) }
                launch(Dispatchers.Main) { _importStatusFlow.emit(ImportSucceeded) }
            }
        }
    }

    private fun parseGpxTrips(
        inputStream: InputStream,
        exportManager: DataTripExportManager,
        defaultType: ActivityType,
        userId: Long,
    ): List<PhotoRecord>? {
        return try {
            // The inner finally closes the stream whether parsing succeeds or throws. The outer
            // catch turns any exception, including one thrown during conversion, into null, which
            // leads to ImportFailed.
            val gpxData = try {
                val parser = Xml.newPullParser().apply {
                    // Namespace processing is on, and nextTag moves to the root start tag before
                    // GpxParser.parse runs.
                    setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
                    setInput(inputStream, null)
                    nextTag()
                }
                GpxParser.parse(parser)
            } finally {
                inputStream.close()
            }

            val wayPoints = gpxData.wayPoints
            // Routes come first, then tracks, one trip each, all sharing the same waypoint list; a
            // file with neither gives an empty list and NoTripsImported.
            gpxData.routes.map { TripXmlUtils.routeToTrip(it, exportManager.geoUtils, wayPoints, defaultType, userId) } +
                    gpxData.tracks.map { TripXmlUtils.gpxToTrip(it, exportManager.geoUtils, wayPoints, defaultType, userId) }
        } catch (e: Exception) {
            null
        }
    }

    private fun parseKmlTrips(
        inputStream: InputStream,
        exportManager: DataTripExportManager,
        defaultType: ActivityType,
        userId: Long,
    ): List<PhotoRecord>? {
        return try {
            val document = DocumentBuilderFactory.newInstance().apply {
                // Entity references are left unexpanded while parsing.
                isExpandEntityReferences = false
            }.newDocumentBuilder().parse(inputStream)
            // Normalizing merges adjacent text nodes, so firstChild below holds a coordinates
            // element's whole text.
            document.documentElement.normalize()
            val coordinatesElements = document.getElementsByTagName("coordinates")
            val parsedPoints = arrayListOf<KmlImportItem>()
            // Points from every coordinates element go into one list, so a parsed KML file always
            // yields exactly one trip and never an empty list.
            for (i in 0 until coordinatesElements.length) {
                // KML coordinates are "longitude,latitude,altitude" tuples separated by spaces.
                coordinatesElements.item(i).firstChild.nodeValue.split(" ").forEach { point ->
                    if (point.isNotEmpty()) {
                        // For example, "13.4,52.5,34" gives latitude 52.5, longitude 13.4 and
                        // altitude 34f. A missing or non-numeric altitude becomes 0f, and fewer
                        // than two parts throws, which returns null.
                        val parts = point.split(",")
                        parsedPoints += KmlImportItem(
                            parts[1].toDouble(),
                            parts[0].toDouble(),
                            parts.getOrNull(2)?.toFloatOrNull() ?: 0f,
                        )
                    }
                }
            }
            listOf(TripXmlUtils.createTripFromPoints(parsedPoints, exportManager.geoUtils, defaultType, userId))
        } catch (e: Exception) {
            null
        } finally {
            // Closes the stream on both success and failure.
            inputStream.close()
        }
    }

    companion object {

        @JvmStatic
        fun startImport(model: HistoryViewModel, uri: Uri, isGpx: Boolean) {
            model.viewModelScope.launch(Dispatchers.IO) {
                // with(model) brings the model into scope so its private extension importTrips can
                // be called; startImport always passes null, so the activity type defaults to
                // WALKING.
                with(model) { importTrips(uri, isGpx, null) }
            }
        }
    }
}
