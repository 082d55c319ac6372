/*
 * Runs the offline map download for a trip. download checks saved maps, the connection rule and
 * the route extent, then asks dataDownloader to start a job for the route. checkDownloadState
 * polls that job about once a second until it reports a URL. downloadMap then fetches the URL with
 * Fuel into the app's offline_maps folder, reporting byte progress and recording the file path in
 * OfflineMapsRepository. All work shares one coroutine scope, with UI calls sent back to
 * Dispatchers.Main. The busy flag is shared between the dialog callback and the polling loop.
 */
package com.fenvinia.downloadui

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.fenvinia.downloadui.model.DownloadStatus
import com.fenvinia.downloadui.utils.ConnectionType
import com.fenvinia.tripsbusiness.repository.OfflineMapsRepository
import com.github.kittinunf.fuel.Fuel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import r4.DownloadInfo
import r4.MapUrls
import r4.Route
import r4.TripPointsSource
import r4.toCoordinates
import s4.ConnectionChecker
import s4.DistanceCalculator
import v4.Preferences
import y4.OfflineMapRequest
import y4.Trip
import java.io.File
import java.text.DecimalFormat
import java.util.UUID
import kotlin.math.pow

class DownloadUI(
    private val context: Context,
    private val preferences: Preferences,
    private val offlineMapsRepository: OfflineMapsRepository
) {

    /**
     * Set to true by the callback that download passes to showDownloadingMapDialog, and reset to
     * false at the start of each new download. While it is true, polling stops without invoking
     * its callback.
     */
    private var busy = false

    /**
     * Assigned only in download, so calling any other method that uses the dialog before download
     * throws UninitializedPropertyAccessException.
     */
    lateinit var dialog: Dialog
    /**
     * Nothing in this class assigns it, so it must be set from outside before download reaches
     * startDownload or fetchState.
     */
    lateinit var dataDownloader: AccountsRepository
    /**
     * Every launch goes through this scope, so all coroutines started here are children of this
     * single Job.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Calls callback at most once: with the URL when the job is DONE and has a non-empty URL, or
     * with a failure when the job failed or a state fetch failed. Any other status re-fetches the
     * state and recurses. When busy is set, the call returns without calling callback, so the
     * caller is never told.
     */
    private fun checkDownloadState(state: DownloadInfo, callback: (TripPointsSource<String>) -> Unit) {

        if (busy) return

        // A DONE status with a null or empty URL falls through and is polled again rather than
        // treated as success.
        if (state.status == DownloadStatus.DONE && state.url?.isNotEmpty() == true) {
            callback(TripPointsSource.success(state.url))
            return
        }

        if (state.status == DownloadStatus.FAILED) {
            callback(TripPointsSource.failure(Error()))
            return
        }

        dataDownloader.fetchState(state.id)
        {
            if (it.isSuccess)
            {
                scope.launch(Dispatchers.IO)
                {
                    // Poll the state again after a second
                    delay(1000)
                    scope.launch(Dispatchers.Main)
                    {
                        // busy is checked again after the delay because the dialog callback may
                        // have set it while this coroutine waited.
                        if (!busy) {
                            if (it.data != null) {
                                checkDownloadState(it.data!!, callback)
                            } else {
                                callback(TripPointsSource.failure(Error()))
                            }
                        }
                    }
                }
            }
            else {
                callback(TripPointsSource.failure(Error()))
            }
        }

    }

    /**
     * When downloadNetworkMode is 1, a cellular connection blocks the download. Any other mode or
     * connection type allows it.
     */
    private fun canDownloadOnCurrentConnection(): Boolean {
        if (preferences.downloadNetworkMode == 1)
        {
            if (ConnectionChecker.getConnectionType(context) == ConnectionType.CELLULAR) {
                return false
            }
        }

        return true
    }

    private fun formatBytes(bytes: Long): String {
        if (bytes <= 0) return "0"

        val units = arrayOf("B", "kB", "MB", "GB", "TB")
        // digitGroups is the base-1024 exponent. For example, 1536 bytes gives
        // log10(1536)/log10(1024) ≈ 1.06, which truncates to 1, so the result is 1536/1024 = "1.5
        // kB".
        val digitGroups = (Math.log10(bytes.toDouble()) / Math.log10(1024.0)).toInt()

        return DecimalFormat("#,##0.#").format(
            bytes / 1024.0.pow(digitGroups.toDouble())
        ) + " " + units[digitGroups]
    }

    private fun downloadComplete() {

        scope.launch(Dispatchers.Main)
        {
            dialog.hideProgress()
        }
    }

    private fun downloadMap(url: String, fileName: String?) {

        val pathDir = File(context.filesDir, "offline_maps")

        if (!pathDir.exists())
        {
            pathDir.mkdir()
        }

        // A non-base map is named after fileName, which download passes as the trip id. This lets
        // the path.contains(trip.info.id) check in download recognise it later. A null fileName
        // falls back to a random UUID.
        val destination = File(
            pathDir,
            if (url == MapUrls.baseMapUrl()) "base.mbtiles" else (fileName
                ?: UUID.randomUUID().toString()) + ".mbtiles")

        Fuel.download(url)
            .fileDestination { _, _ -> destination }
            .progress { readBytes: Long, totalBytes: Long ->
                val progress = readBytes.toFloat() / totalBytes
                Log.w("Progress", progress.toString())
                val progressPercentage = progress * 100

                // Progress only shows the byte counts; the file path is stored and the progress
                // dialog hidden once the transfer has finished.
                onProgressUpdate(
                    progressPercentage,
                    readBytes,
                    totalBytes)
            }
            .response { request, response, result ->
                Log.w("Request", request.toString())
                Log.w("Response", response.toString())
                Log.w("Result", result.toString())

                // result is destructured into value and error. A null error counts as success.
                val (_, error) = result
                if (error == null)
                {
                    scope.launch(Dispatchers.IO)
                    {
                        // The file path is saved on IO while downloadComplete and the toast run
                        // independently, so their order relative to the save is not fixed.
                        offlineMapsRepository.saveOfflineMap(OfflineMapRequest(destination.path))
                    }

                    downloadComplete()
                    // The base map is saved without a toast.
                    if (url != MapUrls.baseMapUrl())
                    {
                        scope.launch(Dispatchers.Main)
                        {
                            Toast.makeText(
                                context,
                                DataAdapter.mapDownloaded,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
                else
                {
                    scope.launch(Dispatchers.Main)
                    {
                        dialog.dismiss()
                        dialog.showLoadingDialog(DataAdapter.downloadFailed)
                    }
                }
            }
    }

    /**
     * value and value2 are the bytes read and the total bytes, shown as for example "1.5 kB/3 MB"
     * next to the percentage.
     */
    private fun onProgressUpdate(progress: Float, value: Long, value2: Long) {
        val progressAsString = "${formatBytes(value)}/${formatBytes(value2)}"

        scope.launch(Dispatchers.Main)
        {
            dialog.updateProgress(progress, progressAsString)
        }
    }

    fun download(trip: Trip, windowContext: Context) {

        dialog = Dialog(windowContext)

        scope.launch(Dispatchers.IO)
        {
            val offlineMaps = offlineMapsRepository.getOfflineMapRequests()

            // A saved map counts as this trip's map when its path contains the trip id, matching
            // the file name chosen in downloadMap.
            val hasOfflineMap = offlineMaps.any { it.path.contains(trip.info.id) }

            if (hasOfflineMap)
            {
                scope.launch(Dispatchers.Main)
                {
                    dialog.showLoadingDialog(DataAdapter.mapAlreadyDownloaded)
                }
            }
            else
            {

                if (canDownloadOnCurrentConnection())
                {
                    // This clears a busy flag left from an earlier cancelled download, so the new
                    // polling loop is not stopped immediately.
                    busy = false
                    val route = Route.fromCoordinates(toCoordinates(trip.points))

                    // When no route can be built from the trip points, the coroutine ends without
                    // showing any dialog.
                    if (route != null) {

                        // Only the straight distance between the route's start and end points is
                        // compared with the limit, not the length along the route.
                        val distance = DistanceCalculator.distance(
                            route.startLatitude,
                            route.startLongitude,
                            route.endLatitude,
                            route.endLongitude
                        )

                        // Routes beyond this distance are not downloaded
                        if (distance > 30000.0) {

                            scope.launch(Dispatchers.Main)
                            {
                                dialog.showLoadingDialog(DataAdapter.areaTooLarge)
                            }

                            // This returns from the IO coroutine only, so startDownload is never
                            // called.
                            return@launch
                        }

                        scope.launch(Dispatchers.Main)
                        {
                            dialog.showDownloadingMapDialog(DataAdapter.downloadingTitle, DataAdapter.downloadingMessage) {

                                // Setting busy here ends the checkDownloadState loop at its next
                                // check.
                                busy = true
                                scope.launch(Dispatchers.Main)
                                {
                                    dialog.dismiss()
                                }
                            }

                        }

                        dataDownloader.startDownload(route)
                        {

                            if (it.isSuccess)
                            {
                                // A successful result with null data ends the flow here with no
                                // change to the dialog.
                                val data = it.data ?: return@startDownload

                                checkDownloadState(data) {

                                    if (it.isSuccess) {
                                        scope.launch(Dispatchers.Main)
                                        {
                                            dialog.showDownloadProgressState {
                                                scope.launch(Dispatchers.Main) {
                                                    dialog.dismiss()
                                                }
                                            }
                                        }

                                        // A missing URL is passed as an empty string.
                                        downloadMap(
                                            it.data ?: "",
                                            trip.info.id
                                        )

                                    } else {
                                        scope.launch(Dispatchers.Main)
                                        {
                                            dialog.dismiss()
                                            dialog.showLoadingDialog(DataAdapter.downloadFailed)
                                        }

                                    }
                                }
                            }
                            else {
                                scope.launch(Dispatchers.Main)
                                {
                                    dialog.dismiss()
                                    dialog.showLoadingDialog(DataAdapter.downloadFailed)
                                }

                            }
                        }
                    }
                }
                else
                {

                    scope.launch(Dispatchers.Main)
                    {
                        dialog.showLoadingDialog(DataAdapter.noWifiConnection)
                    }
                }
            }
        }
    }
}
