/*
 * Holds the state for a ski resort list screen: the loaded resorts, a search query, the selected
 * resort and the progress of an offline map download. Resort lists come from the resort repository
 * and are joined with saved offline maps to form the items shown. Repository loads run on the IO
 * dispatcher and raise the shared loading flag, which is cleared on Main once they finish. A
 * download stores its target in selectedMap and streams its states into mapFlow, and onCompleted
 * or onCancel clears both afterwards.
 */
package com.quanoria.android.apps.skiresorts

import app.flow2.AccountRepository2
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.datamap.offline.OfflineMapDownloader
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode
import app.download.DownloadData
import geo.bounds
import com.quanoria.android.apps.map.DownloadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.time.DownloadRepository
import app.resort.ResortModel as SkiResort
import app.resort.SkiResortPlaceUI as SkiResortPlaceUi
import result.SuccessState
import app.flow.Preferences2
import app.user.data.User
import app.export.SkiResortsRepository
import units.format.Display2

internal class SkiResortsViewModel(
    private val resortRepository: SkiResortsRepository,
    private val mapRepository: DownloadRepository,
    accountRepository: AccountRepository2,
    private val offlineMapDownloader: OfflineMapDownloader,
    preferences: Preferences2,
    display: Display2,
    private val context: Context,
) : ViewModel() {

    /**
     * Starts true, so a search waiting on this flag holds off until the first load finishes.
     */
    private val loading = MutableStateFlow(true)

    /**
     * Each successful load replaces the whole list, including loadNext, rather than appending to
     * it.
     */
    private val resorts = MutableStateFlow(emptyList<SkiResort>())

    private val selectedResort = MutableStateFlow<SkiResortPlaceUi?>(null)

    private val selectedMapFlow = MutableStateFlow<DownloadState?>(null)

    val mapFlow = selectedMapFlow

    val loadingFlow = loading

    /**
     * A resort is marked downloaded when any saved map has the same id; resort id 42 matches a map
     * with skiResortId 42L. The upstream flows stay active for 5 seconds after the last collector
     * leaves.
     */
    val items = combine(
        resorts,
        mapRepository.getOfflineMaps(),
    ) { resorts, maps ->
        resorts.map { place ->
            SkiResortPlaceUi(
                place,
                maps.any { it.skiResortId == place.id.toLong() },
            )
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val downloadMode = preferences.mapDownloadMode
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), MapDownloadMode.WIFI_CELLULAR)

    val selectedFlow = selectedResort

    /**
     * Emissions that are not a SuccessState holding a User are dropped, so the last user seen is
     * kept and the value stays null until one arrives.
     */
    val accountStatus = accountRepository.userFlow()
        .mapNotNull { (it as? SuccessState)?.data as? User }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val query = MutableStateFlow("")

    private var searchActive = false

    /**
     * Set by onDownload and read by save, so a completed download is saved with the resort it was
     * started for.
     */
    private var selectedMap: DownloadData? = null

    private var searchJob: Job? = null

    init {
        // The first page of resorts loads here, while loading is cleared on the Main dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            loading.emit(true)
            val result = resortRepository.getPlaces()
            if (result is SuccessState) {
                @Suppress("UNCHECKED_CAST")
                resorts.emit(result.data as List<SkiResort>)
            }
            viewModelScope.launch(Dispatchers.Main) {
                loading.emit(false)
            }
        }
        viewModelScope.launch {
            // Searches once the query has at least three characters; an empty query reloads the full list.
            query.filterNotNull().collectLatest {
                if (it.length >= 3) {
                    // Waits for any load in progress to finish. Queries of one or two characters
                    // reach neither branch, so the current list stays as it is.
                    loading.first { loading -> loading.not() }
                    search(it)
                } else if (it.isEmpty()) {
                    searchActive = false
                    cancelSearch()
                }
            }
        }
    }

    private fun search(query: String) {
        viewModelScope.launch(Dispatchers.IO) {
            loading.emit(true)
            val result = resortRepository.search(query)
            // A result is dropped if the query changed in the meantime, so a late answer for "alp"
            // cannot replace the list after the user has typed "alps".
            if (result is SuccessState && query == this@SkiResortsViewModel.query.value) {
                searchActive = true
                @Suppress("UNCHECKED_CAST")
                resorts.emit(result.data as List<SkiResort>)
            }
            viewModelScope.launch(Dispatchers.Main) {
                loading.emit(false)
            }
        }
    }

    private fun cancelSearch() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.emit(true)
            val result = resortRepository.getPlaces()
            if (result is SuccessState) {
                @Suppress("UNCHECKED_CAST")
                resorts.emit(result.data as List<SkiResort>)
            }
            viewModelScope.launch(Dispatchers.Main) {
                loading.emit(false)
            }
        }
    }

    fun loadNext() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.emit(true)
            val result = resortRepository.getNextPlaces()
            if (result is SuccessState) {
                @Suppress("UNCHECKED_CAST")
                resorts.emit(result.data as List<SkiResort>)
            }
            viewModelScope.launch(Dispatchers.Main) {
                loading.emit(false)
            }
        }
    }

    /**
     * Stops the downloader and clears the pending map without saving it.
     */
    fun onCancel() {
        viewModelScope.launch {
            offlineMapDownloader.cancel()
            searchJob?.cancel()
            selectedMap = null
            selectedMapFlow.emit(null)
        }
    }

    /**
     * Saves before resetting the downloader and clearing selectedMap, because save reads
     * selectedMap.
     */
    fun onCompleted() {
        viewModelScope.launch {
            save()
            offlineMapDownloader.reset()
            searchJob?.cancel()
            selectedMap = null
            selectedMapFlow.emit(null)
        }
    }

    /**
     * The write runs in its own coroutine, so this returns before the map is stored. A missing
     * resort id is saved as -1 and a missing name as an empty string.
     */
    private suspend fun save() {
        selectedMap?.let { map ->
            viewModelScope.launch {
                mapRepository.saveOfflineMap(
                    map.skiResortId ?: -1L,
                    map.name ?: "",
                    map.box
                )
            }
        }
    }

    fun onDownload(ui: SkiResortPlaceUi) {
        viewModelScope.launch {
            val bounds = bounds(ui.resort)
            // BoundingBox takes its edges in the order north, east, south, west.
            val box = org.osmdroid.util.BoundingBox(bounds.north, bounds.east, bounds.south, bounds.west)
            selectedMap = DownloadData(box, ui.resort.name, null, ui.resort.id.toLong())
            // Each download state is forwarded to mapFlow for as long as the downloader's flow
            // keeps emitting.
            offlineMapDownloader.download(box).collect { selectedMapFlow.emit(it) }
        }
    }

    fun onSelected(ui: SkiResortPlaceUi) {
        viewModelScope.launch {
            // Selecting the resort that is already selected, judged by id, clears the selection
            // instead.
            if (selectedResort.value?.resort?.id == ui.resort.id) {
                selectedResort.emit(null)
            } else {
                selectedResort.emit(ui)
            }
        }
    }
}
