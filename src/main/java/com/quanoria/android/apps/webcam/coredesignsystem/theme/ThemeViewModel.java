/*
 * Turns stored preferences into a themeMode StateFlow. The PreferencesStore data flow passes
 * through IndexedCombineFlow with 12 and is shared in the view model scope while collected and for
 * 5000 ms after. It starts at SYSTEM. The constructor throws unless preferences2 is non-null and a
 * PreferencesStore.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.theme;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.quanoria.android.apps.tracker.coredatastore.PreferencesStore;
import com.quanoria.android.apps.tracker.coremodel.ThemeMode;

import checks.Preconditions;

import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import app.flow.IndexedCombineFlow;
import app.flow.Preferences2;

import app.util.FlowBuilders;

public final class ThemeViewModel extends ViewModel {
    public final StateFlow themeMode;

    public ThemeViewModel(Preferences2 preferences2) {
        Preconditions.checkNotNullParameter(preferences2, "preferences");
        this.themeMode = FlowBuilders.stateIn(new IndexedCombineFlow(((PreferencesStore) preferences2).dataStore.getData(), 12), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), ThemeMode.SYSTEM);
    }
}
