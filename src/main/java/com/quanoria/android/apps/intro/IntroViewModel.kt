/*
 * Exposes preference-derived state to the intro screens and writes the rescue number back, both on
 * the view model's scope.
 */
package com.quanoria.android.apps.intro

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.tracker.coredatastore.PreferencesStore
import units.format.Display2 as Display
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.flow.IndexedCombineFlow as MappedFlow
import app.flow.Preferences2 as Preferences
import app.flow2.AccountRepository2 as Repository

class IntroViewModel(
    repository: Repository,
    val preferences: Preferences,
    display: Display,
    private val context: Context
) : ViewModel() {
    /**
     * Upstream runs only while subscribed and for 5000 ms after the last subscriber leaves; the
     * value is null until the first emission. Preferences must be a PreferencesStore, or
     * construction throws ClassCastException.
     */
    val uiState: StateFlow<Any?> = MappedFlow((preferences as PreferencesStore).dataStore.data, 10).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        null
    )

    /** Stores the rescue number typed in the intro. */
    fun setRescueNumber(number: String) {
        // The call returns before the number is stored.
        viewModelScope.launch(block = SetRescueNumberTask(this, number))
    }
}
