/*
 * Tracks whether the intro should show by combining a stored preference with an in-memory flag,
 * and keeps a visibility flag that is exposed as a flow. Each public method launches a coroutine
 * in viewModelScope that updates these flags, saves the intro dismissal, synchronizes trips, or
 * sends a user-data intent.
 */
package com.quanoria.android.apps.tracker.app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quanoria.android.apps.base.ui.lib.android.util.sendUserDataIntentForError
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.quanoria.android.apps.uishare.ShareHandlerImpl

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import app.flow.Preferences2 as Preferences
import tracking.TrackingSource
import triprepository.TripsRepository

class TrackerViewModel
constructor(
    private val preferences: Preferences,
    private val tripsRepository: TripsRepository,
    val uiShare: ShareHandlerImpl,
    private val dataRepository: TrackingSource,
) : ViewModel() {

    // In-memory request to show the intro; showIntro sets it and introShown clears it.
    private val introShownState = MutableStateFlow(false)

    // True when either the preference or the in-memory flag is true, so a false preference
    // followed by showIntro gives true. It starts as false, and upstream collection stops 5
    // seconds after the last subscriber leaves.
    val showIntroState = combine(
        preferences.getShowIntro(), introShownState
    ) { showIntro, introShown ->
        showIntro || introShown
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        false
    )

    private val sytaViaVisibleState = MutableStateFlow(false)

    fun introShown() {
        viewModelScope.launch {
            // Both the flag and the preference must be cleared, or the combined state would stay
            // true.
            introShownState.emit(false)
            preferences.setShowIntro(false)
        }
    }

    fun onSytaViaNotVisible() {
        viewModelScope.launch {
            sytaViaVisibleState.emit(false)
        }
    }

    fun onSytaViaVisible() {
        viewModelScope.launch {
            sytaViaVisibleState.emit(true)
        }
    }

    fun showIntro() {
        viewModelScope.launch {
            introShownState.emit(true)
        }
    }

    fun synchronize() {
        viewModelScope.launch {
            tripsRepository.synchronize()
        }
    }

    /**
     *  Sends the user data intent from the current activity, if there is one
     */
    fun contactUs() {
        viewModelScope.launch {
            // requireNotNull throws if no LifecycleManagerImpl instance exists, while a null
            // current activity only skips sending.
            val activity = requireNotNull(LifecycleManagerImpl.instance).currentActivity
            if (activity != null) {
                activity.sendUserDataIntentForError(null)
            }
        }
    }

    init {
        // A further state flow is created here but never kept
        MutableStateFlow(false)
    }

    val sytaViaVisibleFlow = sytaViaVisibleState
}
