/*
 * Keeps the state for an activities list screen: the signed-in user, every trip summary, the
 * chosen time span and a cache of fully fetched trips. loadData reads the user and summaries on
 * the IO dispatcher, then on the main thread publishes the list rows and the summary data items
 * for the current time span. Picking a time span later only refilters the summaries already held.
 * Delete, download and export look for the full trip in the cache first, or fetch it from the
 * repository. config must hold a value before loadData or a time span change runs.
 */
package com.fenvinia.sellato.list

import activities.ActivityListHelper
import activities.ActivityListUI
import activities.DataAdapter
import activities.TimeSpan
import activities.TripFilter
import android.content.Context
import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import com.fenvinia.downloadui.DownloadUI
import com.fenvinia.tripsbusiness.repository.AccountsRepository
import com.fenvinia.tripsbusiness.repository.TripRepository
import com.fenvinia.sellato.model.DataItemUI
import com.fenvinia.sellato.model.ExportFormat
import com.fenvinia.sellato.model.SellaToConfig
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewer
import conversion.TripHelper
import export.Exporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import resources.Display
import resources.TextProvider
import results.Result.Failure
import results.Result.Success
import settings.Preferences
import trips.Trip
import trips.TripSummary
import trips.UserProfile
import viewmodel.BaseViewModel

class ActivitiesViewModel(
    private val tripsRepository: TripRepository,
    private val accountsRepository: AccountsRepository,
    private val textProvider: TextProvider,
    private val download: DownloadUI,
    val display: Display,
    val preferences: Preferences,
) : BaseViewModel(), TimeSpanListener {
    val loading : MutableLiveData<Boolean> = MutableLiveData()
    val itemClicks : SingleLiveEvent<ActivityListUI> = SingleLiveEvent()
    val subtitle : MutableLiveData<SpannableString> = MutableLiveData()
    val dataItems : MutableLiveData<List<DataItemUI>> = MutableLiveData()
    val items : MutableLiveData<List<ActivityListUI>> = MutableLiveData()
    var config: MutableLiveData<SellaToConfig> = MutableLiveData()
        private set

    private var timeSpan : TimeSpan? = null
    private var trips : List<TripSummary> = listOf()
    private var downloadedTrips = mutableListOf<Trip>()
    private var currentUser : UserProfile? = null
    private var advertViewer : AdvertViewer? = null
    /**
     * False once the config reports a purchase. Otherwise it is true when no viewer is set, or
     * when the viewer reports a rewarded ad; a missing config counts as not purchased.
     */
    private val canShowAdvert : Boolean get() = !(config.value?.isPurchased ?: false) && advertViewer?.isRewardedAdAvailable() ?: true

    fun setAdvertViewer(advertViewer:AdvertViewer){
        this.advertViewer = advertViewer
    }

    override fun onTimeSpanSelected(timeSpan: TimeSpan) {
        updateItems(timeSpan)
    }

    fun selectItem(item: ActivityListUI) {
        itemClicks.value = item
    }

    fun loadData() {
        // The time span is built once from preferences and the config's activity types. Later
        // loads keep whichever span the user picked.
        if(timeSpan == null) timeSpan = TimeSpan.create(this.preferences, config.value!!.availableActivityTypes)
        loading.value = true
        launch(Dispatchers.IO) {
            // A failed user lookup keeps the previous currentUser, which may still be null.
            when(val result = accountsRepository.getCurrentUser()) {
                is Success -> currentUser = result.value
                is Failure -> Unit
            }

            trips =tripsRepository.getTrips(999999, 0,true)

            // updateItems and loading.value set LiveData values directly, so this part must run on
            // the main thread. timeSpan cannot be null here because it was set before the launch.
            launch(Dispatchers.Main) {
                items.postValue(ActivityListHelper.toItems(this@ActivitiesViewModel.trips, config.value?.previewData ?: listOf(), this@ActivitiesViewModel.currentUser, textProvider, display, preferences.distanceUnit, preferences.speedUnit, preferences.elevationUnit, canShowAdvert))
                updateItems(this@ActivitiesViewModel.timeSpan!!)
                loading.value = false
            }
        }
    }

    /**
     * Filters the summaries from the latest load. If it runs before any load has finished, it
     * filters an empty list. The subtitle comes from the span's own label.
     */
    private fun updateItems(timeSpan: TimeSpan) {
        val filteredTrips = TripFilter.filter(trips, timeSpan)
        dataItems.value = DataAdapter.buildDataItems(filteredTrips, config.value!!.summaryData, textProvider, display, preferences.distanceUnit, preferences.speedUnit, preferences.elevationUnit, true, null)
        subtitle.value = SpannableString(timeSpan.label(textProvider, display))
    }

    fun delete(item:ActivityListUI) {
        loading.value = true
        launch(Dispatchers.IO) {
            // A trip that was already downloaded or exported is deleted without another repository
            // call.
            val downloadedTrip = this@ActivitiesViewModel.downloadedTrips.firstOrNull { it.summary.id == item.id }
            if(downloadedTrip == null) {
                // Trip not fetched yet: load it from the repository before deleting it
                launch(Dispatchers.IO) {
                    when(val result = tripsRepository.getTrip(item.id)) {
                        is Failure -> launch(Dispatchers.Main) {
                            loading.value = false
                        }
                        is Success -> {
                            tripsRepository.delete(result.value)
                            // After a delete, the whole list is reloaded so the rows and totals
                            // drop the trip. loadData is started on Main because it writes
                            // loading.value directly.
                            launch(Dispatchers.Main) {
                                loadData()
                            }
                        }
                    }
                }
            }
            else {
                tripsRepository.delete(downloadedTrip)
                launch(Dispatchers.Main) {
                    loadData()
                }
            }
        }
    }

    fun download(context:Context, item:ActivityListUI) {
        val downloadedTrip = downloadedTrips.firstOrNull { it.summary.id == item.id }
        // A cached trip is handed over at once, without showing the loading state.
        if(downloadedTrip != null) {
            download.download(downloadedTrip, context)
        }
        else {
            loading.value = true
            launch(Dispatchers.IO){
                when(val result = tripsRepository.getTrip(item.id)) {
                    is Failure -> loading.postValue(false)
                    is Success -> {
                        val trip = result.value
                        launch(Dispatchers.Main){
                            // The fetched trip is cached on the main thread, where download and
                            // export read the cache, so a second action on the same item skips the
                            // fetch.
                            downloadedTrips.add(trip)
                            download.download(trip, context)
                            loading.value = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Follows the same cache-or-fetch steps as download, but turns the trip into export data and
     * writes it in the requested format.
     */
    fun export(context: Context, item:ActivityListUI, format: ExportFormat) {
        val downloadedTrip = downloadedTrips.firstOrNull { it.summary.id == item.id }
        if(downloadedTrip != null) {
             Exporter.export(config.value?.fileProviderMetaDataName ?: "", context, display, format, TripHelper.toExportData(downloadedTrip))
        }
        else {
            loading.value = true
            launch(Dispatchers.IO){
                when(val result = tripsRepository.getTrip(item.id)) {
                    is Failure -> loading.postValue(false)
                    is Success -> {
                        val trip = result.value
                        launch(Dispatchers.Main){
                            downloadedTrips.add(trip)
                            Exporter.export(config.value?.fileProviderMetaDataName ?: "", context, display, format, TripHelper.toExportData(trip))
                            loading.value = false
                        }
                    }
                }
            }
        }
    }
}
