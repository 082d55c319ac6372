/*
 * Builds the settings screen state and applies the user's edits to it. uiState merges the account
 * user flow with twenty-three preference flows into one ContentState through
 * settingsUiStateCombine. Every setter writes a single preference in a viewModelScope coroutine,
 * and the screen sees the new value only when that preference's flow emits and uiState recombines.
 * The Garmin actions set the loading flag around their repository calls. installOnWear reads the
 * wear nodes from the current uiState and asks each of them to open the store page.
 */
package com.quanoria.android.apps.settings

import app.flow2.AccountRepository2 as AccountRepository
import app.settings.ui.SettingsUI
import units.format.Alerter
import units.format.Display2 as Display
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.wear.remote.interactions.RemoteActivityHelper
import com.quanoria.android.apps.corelocation.model.LocationFetchType
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.quanoria.android.apps.settings.model.SettingsItem
import com.quanoria.android.apps.settings.model.UnitType
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.coremodel.AudioCuesDistance
import com.quanoria.android.apps.tracker.coremodel.AudioCuesTime
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode
import com.quanoria.android.apps.tracker.coremodel.ThemeMode
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.uishare.ShareHandlerImpl
import com.quanoria.android.apps.wearconnectivity.WearConnectivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import navigation.Navigator
import app.flow.Preferences2 as Preferences
import result.SuccessResult
import tracking.TrackingSource
import settingsswitch.ContentState
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SettingsViewModel(
    private val context: Context,
    display: Display,
    private val alerter: Alerter,
    navigator: ShareHandlerImpl,
    private val preferences: Preferences,
    private val accountRepository: AccountRepository,
    trackingSource: TrackingSource
) : ViewModel() {

    /**
     * The ShareHandlerImpl argument is stored under its Navigator type, and onGarminConnect uses
     * it to open the Garmin callback page.
     */
    private val navigator: Navigator = navigator

    private val loading = MutableStateFlow(false)

    /**
     * combineTransform emits nothing until every listed flow has produced a value, and then passes
     * their latest values as an array that settingsUiStateCombine reads by position. Inserting or
     * reordering a flow shifts every later index. WhileSubscribed(5000) keeps the upstream
     * collection running for five seconds after the last subscriber leaves, so a brief resubscribe
     * does not restart the flows. Until the first combined value arrives, readers get the empty
     * METRIC state.
     */
    val uiState: StateFlow<ContentState> = combineTransform(
        // In the order settingsUiStateCombine reads them.
        listOf(
            accountRepository.userFlow(),
            preferences.elevationUnitFlow,
            preferences.distanceUnitFlow,
            preferences.speedUnitFlow,
            preferences.coordinatesFormatFlow,
            preferences.smsNumber,
            preferences.smsText,
            preferences.chartTimeModeFlow,
            preferences.audioCuesTimeFlow,
            preferences.audioCuesDistanceFlow,
            preferences.autopauseFlow,
            preferences.photoAddressFlow,
            preferences.photoAltitudeFlow,
            preferences.photoDistanceFlow,
            preferences.photoAvgSpeedFlow,
            preferences.photoPaceFlow,
            preferences.photoElevationGainFlow,
            preferences.photoMaxSpeedFlow,
            preferences.photoSkiDistanceFlow,
            preferences.pauseLowBatteryFlow,
            preferences.gpsIntervalFlow,
            preferences.mapDownloadMode,
            preferences.themeFlow,
            preferences.tripUiDisplayTypeFlow
        )
    ) { settingsUiStateCombine(context, trackingSource, it) }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        ContentState(SettingsUI(emptyList<Any>(), emptyList<Any>(), Unit.METRIC, null, null), null, 0)
    )

    /**
     * The result of refreshGarminUser is not inspected, and loading is cleared whatever it
     * returns.
     */
    fun onGarminRefresh() {
        viewModelScope.launch {
            loading.emit(true)
            accountRepository.refreshGarminUser()
            loading.emit(false)
        }
    }

    /**
     * Asks every connected wear node to open the app's store page and reports the outcome.
     */
    fun installOnWear() {
        // The node list is taken once, from uiState.value at launch. If no one has collected
        // uiState yet, this is the initial state with no wear nodes, so the loop is skipped and
        // the error alert is shown.
        viewModelScope.launch {
            // The watches of the settings shown now.
            val content = uiState.value

            var hasSucceeded = false
            // Nodes are handled one at a time, and each iteration suspends until its remote launch
            // finishes. One success is enough for the ok alert. For example, with three nodes of
            // which only the second succeeds, hasSucceeded ends true.
            for (node in content.data.wearNodes) {
                // Either requireNotNull throws IllegalArgumentException when its instance is null,
                // which ends the coroutine before any alert.
                requireNotNull(WearConnectivity.instance)
                val installStore = requireNotNull(LifecycleManagerImpl.instance)
                val packageId = installStore.appId
                // Each node gets its own helper, which runs its work on the IO dispatcher's
                // executor.
                val remoteActivityHelper = RemoteActivityHelper(
                    context,
                    Dispatchers.IO.asExecutor()
                )
                // The result is true once the remote launch started by startRemoteActivity
                // completes; an exception thrown while building, sending or completing it resumes
                // with false. Each path resumes the continuation exactly once.
                val sent = suspendCoroutine<Boolean> { continuation ->
                    try {
                        val installIntent = Intent(Intent.ACTION_VIEW)
                            .addCategory(Intent.CATEGORY_BROWSABLE)
                            .setData(Uri.parse("http://play.google.com/store/apps/details?id=$packageId"))
                        // A node that is not a String fails the cast, and the outer catch turns
                        // that into false for this node.
                        val launch = remoteActivityHelper.startRemoteActivity(installIntent, node as String)
                        launch.addListener({
                            try {
                                // get() rethrows a failed remote launch as an exception, so any
                                // failure on the device side lands in the catch below.
                                launch.get()
                                continuation.resume(true)
                            } catch (e: Exception) {
                                continuation.resume(false)
                            }
                        }, Dispatchers.IO.asExecutor())
                    } catch (e: Exception) {
                        continuation.resume(false)
                    }
                }
                // A failed node does not reset hasSucceeded, so one earlier success still stands.
                if (sent) {
                    hasSucceeded = true
                }
            }

            // The arguments are a title, a message, a colour and null, each chosen from the single
            // hasSucceeded flag.
            alerter.alert(
                if (hasSucceeded) R.string.ok else R.string.error,
                if (hasSucceeded) R.string.successfully_sent_wear_message else R.string.failed_to_send_wear_message,
                if (hasSucceeded) R.color.success else R.color.error,
                null
            )
        }
    }

    // Toggles the on/off setting of the clicked row, opens the offline maps or sends the app to
    // the watches.
    fun onItemClicked(item: SettingsItem, onShowOfflineMaps: () -> kotlin.Unit) {
        // The offline maps callback runs immediately on the caller's thread. Every other item
        // except wear install is passed to preferences.toggle.
        when (item) {
            SettingsItem.OFFLINE_MAPS -> onShowOfflineMaps()
            SettingsItem.WEAR_INSTALL -> installOnWear()
            else -> viewModelScope.launch { preferences.toggle(item) }
        }
    }

    /**
     * The when covers the three UnitType cases, and the chosen unit is written to that one
     * preference only.
     */
    fun onUnitSet(type: UnitType, unit: Unit) {
        viewModelScope.launch {
            when (type) {
                UnitType.ELEVATION -> preferences.setElevationUnit(unit)
                UnitType.DISTANCE -> preferences.setDistanceUnit(unit)
                UnitType.SPEED -> preferences.setSpeedUnit(unit)
            }
        }
    }

    fun onGpsIntervalSet(type: LocationFetchType) {
        viewModelScope.launch {
            // Only the ordinal is stored, so reordering the LocationFetchType constants would
            // change the meaning of values already saved.
            preferences.setGpsInterval(type.ordinal)
        }
    }

    /**
     * When the result is not a SuccessResult, loading is cleared and nothing opens. On success,
     * data is cast to String, and a non-String value throws after loading has already been
     * cleared.
     */
    fun onGarminConnect() {
        viewModelScope.launch {
            loading.emit(true)
            val uiResult = accountRepository.generateGarminCallbackUrl()
            if (uiResult !is SuccessResult) {
                loading.emit(false)
                return@launch
            }
            loading.emit(false)
            val callbackUrl = uiResult.data as String
            navigator.openWebPage(callbackUrl)
        }
    }

    /**
     * After a successful removal, onGarminRefresh starts a separate coroutine to reload the Garmin
     * user. A failed removal skips the refresh.
     */
    fun onGarminDisconnect() {
        viewModelScope.launch {
            loading.emit(true)
            val uiResult = accountRepository.removeGarminUser()
            if (uiResult !is SuccessResult) {
                loading.emit(false)
                return@launch
            }
            loading.emit(false)
            onGarminRefresh()
        }
    }

    /**
     * This and the setters below pass a typed value to preferences.set, and Kotlin picks the
     * overload from the argument's static type.
     */
    fun onAudioCuesByDistanceSet(audioCuesDistance: AudioCuesDistance) {
        viewModelScope.launch {
            preferences.set(audioCuesDistance)
        }
    }

    fun onAudioCuesByTimeSet(audioCuesTime: AudioCuesTime) {
        viewModelScope.launch {
            preferences.set(audioCuesTime)
        }
    }

    fun onMapDownloadModeSet(mapDownloadMode: MapDownloadMode) {
        viewModelScope.launch {
            preferences.set(mapDownloadMode)
        }
    }

    /**
     * The SOS text and number have dedicated setters, and each stores the string as given.
     */
    fun onSosText(text: String) {
        viewModelScope.launch {
            preferences.setSosText(text)
        }
    }

    fun onSosNumber(text: String) {
        viewModelScope.launch {
            preferences.setSosNumber(text)
        }
    }

    fun onThemeSet(theme: ThemeMode) {
        viewModelScope.launch {
            preferences.set(theme)
        }
    }

    fun onCoordinatesFormatSet(coordinatesFormat: CoordinatesDisplayFormat) {
        viewModelScope.launch {
            preferences.set(coordinatesFormat)
        }
    }

    fun onChartTimeModeSet(chartTimeMode: ChartTimeMode) {
        viewModelScope.launch {
            preferences.set(chartTimeMode)
        }
    }

    fun onDisplaySet(tripUiDisplayType: TripUIDisplayType) {
        viewModelScope.launch {
            preferences.set(tripUiDisplayType)
        }
    }
}
