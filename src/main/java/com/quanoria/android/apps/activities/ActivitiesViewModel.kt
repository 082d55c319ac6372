/*
 * Holds the state and actions of an activity list screen, turning repository flows into StateFlows
 * that stay shared while subscribed and stop 5 s after the last subscriber leaves. The trips, the
 * lock state and the stream from activitiesUiStateStream are combined into uiState. User actions
 * (delete, export, unlock, filter change) each launch a coroutine in viewModelScope that calls the
 * repository, the exporters or the navigator. The private dataLocked flow is the one piece of
 * mutable state here; onFeatureUnlocked clears it and dataLockedUnlocked reads it.
 */
package com.quanoria.android.apps.activities

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datamapping.LoadingState
import app.export.BillingRepository
import tripdata.ExportManager
import app.export.TrackExporter
import triprepository.TripsRepository
import app.flow.Preferences2 as Preferences
import app.trip.ui.TripCardDefaults
import app.activitylist.model.ActivityListUI
import app.activitylist.model.FiltersUI
import navigation.Navigator
import filters.AllTimeSpan
import filters.Filters
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import result.Result2
import result.SuccessState
import app.trip.PhotoRecord
import units.format.Display2 as Display
import premium.PremiumState
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper

class ActivitiesViewModel(
    private val tripsRepository: TripsRepository,
    billingRepository: BillingRepository,
    private val exportManager: ExportManager,
    private val fileManager: TrackExporter,
    val shareHelper: Navigator,
    preferences: Preferences,
    val display: Display,
    private val context: Context,
) : ViewModel() {

    // Locked unless premium or the rewarded feature has already been unlocked.
    private val dataLocked = MutableStateFlow(
        !PremiumState.isPremium() &&
            !requireNotNull(AdvertHelper.adViewer).featureUnlockPresenter.isAllowed(null)
    )
    /**
     * Data stays locked only while the local lock holds and no purchase is recorded, so locked =
     * true with purchased = true gives false. The value is true until both upstream flows have
     * emitted.
     */
    val dataLockedUnlocked =
        combine(dataLocked, billingRepository.isPurchased) { isLocked, isPurchased ->
            isLocked && !isPurchased
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    /**
     * Null activity types in the repository filters mean every supported type. Until the
     * repository emits, the screen shows all supported types over all time.
     */
    val filters = tripsRepository.filters
        .map { FiltersUI(it.activityTypes ?: TripCardDefaults.supportedActivityTypes, it.timeSpan) }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            FiltersUI(
                TripCardDefaults.supportedActivityTypes,
                AllTimeSpan.INSTANCE,
            )
        )

    /**
     * The value is LoadingState until all three sources have emitted at least once.
     */
    val uiState = combine(
        tripsRepository.trips,
        dataLockedUnlocked,
        activitiesUiStateStream(context, display, preferences),
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), LoadingState.INSTANCE)

    fun delete(trip: ActivityListUI) {
        viewModelScope.launch {
            // The call to first suspends until a SuccessState arrives, skipping earlier values
            // such as loading. It throws if the flow completes without one, so the is-check below
            // only performs the cast.
            tripsRepository.observeTripsMatching(trip.activityId.toString()).first { it is SuccessState }.let { mapped ->
                if (mapped is SuccessState) {
                    val trip = mapped.data as PhotoRecord
                    tripsRepository.removeTrip(trip)
                }
            }
        }
    }

    /**
     * Nothing happens unless the detail lookup returns Result2.Success. Each format writes a file
     * and shares its URI only when exportFile or exportTrack returns non-null.
     */
    fun export(trip: ActivityListUI, type: ExportType) {
        viewModelScope.launch {
            tripsRepository.getTripWithDetails(trip.activityId.toString())
                .let { mapped ->
                    if (mapped is Result2.Success) {
                        when (type) {
                            ExportType.KML -> {
                                // The trip name is passed along with the trip details to build the
                                // KML.
                                exportManager.exportToKml(
                                    mapped.data,
                                    mapped.data.trip.name.toString()
                                ).let { kml ->
                                    fileManager.exportFile("export.kml", kml)
                                }?.let {
                                    shareHelper.shareUri(it)
                                }
                            }

                            ExportType.GPX -> {
                                exportManager.exportToGpx(mapped.data).let { gpx ->
                                    fileManager.exportFile("export.gpx", gpx)
                                }?.let {
                                    shareHelper.shareUri(it)
                                }
                            }

                            ExportType.KMZ -> {
                                // Photos from every track point are collected in point order. They
                                // are bundled with the KML, so a trip with no photos still
                                // produces a KMZ containing only the track.
                                val photos = mapped.data.tripPoints.flatMap { point -> point.photos }
                                exportManager.exportToKml(
                                    mapped.data,
                                    mapped.data.trip.name.toString()
                                ).let { kml ->
                                    fileManager.exportTrack(kml, ArrayList(photos))
                                }?.let {
                                    shareHelper.shareUri(it)
                                }
                            }

                            else -> {}
                        }
                    }
                }
        }
    }

    /**
     * Clearing the local lock makes dataLockedUnlocked emit false whatever the purchase state.
     */
    fun onFeatureUnlocked() {
        viewModelScope.launch {
            dataLocked.emit(false)
        }
    }

    /**
     * The filters flow above picks up the change once the repository re-emits.
     */
    fun onSetFilters(filters: FiltersUI) {
        viewModelScope.launch {
            tripsRepository.updateFilters(
                Filters(
                    filters.activityTypes,
                    filters.timeSpan,
                )
            )
        }
    }

}
