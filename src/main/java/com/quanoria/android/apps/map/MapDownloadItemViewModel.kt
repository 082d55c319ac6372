/*
 * Runs one offline map download at a time and saves the finished region. download starts a
 * coroutine that collects the downloader's flow and maps each item into the exposed state. When
 * the flow reports Complete, the request kept in currentRequest is saved through the repository,
 * cast to MapRepositoryImpl. onCancel and onCompleted both cancel the job, clear the request and
 * set the state back to null.
 */
package com.quanoria.android.apps.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.datamap.MapRepositoryImpl
import com.quanoria.android.apps.datamap.offline.OfflineMapDownloader
import app.registry.ModuleProvider as OfflineMapDao
import app.time.DownloadRepository
import app.offlinemap2.OfflineMapEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.osmdroid.util.BoundingBox
import app.download.DownloadData
import util.MapNames

class MapDownloadItemViewModel(
    private val repository: DownloadRepository,
    private val offlineMapDownloader: OfflineMapDownloader
) : ViewModel() {

    private var job: Job? = null
    private var currentRequest: DownloadData? = null

    private val _state = MutableStateFlow<DownloadState?>(null)
    val state: StateFlow<DownloadState?> = _state

    fun download(box: BoundingBox, name: String?, regionKey: String?, id: Long?) {
        // Cancelling the previous job first means a new call replaces the earlier collection, and
        // currentRequest is overwritten with the new request.
        job?.cancel()
        job = viewModelScope.launch {
            val request = DownloadData(
                box,
                name,
                regionKey,
                id
            )
            currentRequest = request

            // Idle is always re-emitted with 0, and Error becomes null, so the observer sees the
            // same state as after a cancel.
            offlineMapDownloader.download(box).collect { state ->
                val downloadState = when (state) {
                    is DownloadState.Idle -> {
                        DownloadState.Idle(0)
                    }
                    is DownloadState.InProgress -> {
                        DownloadState.InProgress(state.progress)
                    }
                    is DownloadState.Error -> {
                        null
                    }
                    is DownloadState.Complete -> {
                        onCompleted()
                        // Complete emits nothing here; onCompleted resets the state itself.
                        return@collect
                    }
                }

                _state.emit(downloadState)
            }
        }
    }

    fun onCancel() {
        viewModelScope.launch {
            offlineMapDownloader.cancel()
            job?.cancel()
            currentRequest = null
            _state.emit(null)
        }
    }

    /**
     * save must run before currentRequest is cleared two steps later, because it reads the request
     * at its start.
     */
    fun onCompleted() {
        viewModelScope.launch {
            save()
            offlineMapDownloader.reset()
            job?.cancel()
            currentRequest = null
            _state.emit(null)
        }
    }

    private suspend fun save() {
        // The request is copied to a local before the inner launch, so the save still has it after
        // currentRequest is set to null.
        val savedRequest = currentRequest

        if (savedRequest != null) {
            viewModelScope.launch {
                val regionKey = savedRequest.tripId
                val bounds = savedRequest.box
                val name = savedRequest.name
                // A tripId takes priority over a skiResortId. A request with a tripId is inserted
                // directly under that key, and a null or empty name gets a generated one.
                if (regionKey != null) {
                    val mapRepo = repository as MapRepositoryImpl
                    // An empty name is replaced by a generated one
                    (mapRepo.database.dao as OfflineMapDao).insert(
                        OfflineMapEntity(
                            (name ?: "").ifEmpty { MapNames.generateName() },
                            bounds.lonWest,
                            bounds.latNorth,
                            bounds.lonEast,
                            bounds.latSouth,
                            regionKey,
                            null
                        )
                    )
                } else {
                    // With no tripId, a skiResortId goes through saveOfflineMap. For example,
                    // skiResortId 5 and a null name give saveOfflineMap(5, "", box). With neither
                    // id, the region is inserted under a generated name and a null key.
                    when (savedRequest.skiResortId != null) {
                        true -> {
                            val mapRepo = repository as MapRepositoryImpl
                            mapRepo.saveOfflineMap(
                                savedRequest.skiResortId,
                                name.orEmpty(),
                                bounds
                            )
                        }
                        else -> {
                            val mapRepo = repository as MapRepositoryImpl
                            (mapRepo.database.dao as OfflineMapDao).insert(
                                OfflineMapEntity(
                                    MapNames.generateName(),
                                    bounds.lonWest,
                                    bounds.latNorth,
                                    bounds.lonEast,
                                    bounds.latSouth,
                                    null,
                                    null
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
