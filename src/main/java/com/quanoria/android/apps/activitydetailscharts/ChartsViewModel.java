/*
 * Holds the charts state for one trip. The constructor reads the trip id from the
 * SavedStateHandle. It then combines that trip's data, the current user and preference data into
 * one UI state flow, shared in the view model's scope and starting as LoadingState.
 */
package com.quanoria.android.apps.activitydetailscharts;

import app.flow2.AccountRepository2;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import ui.state.LoadingState;

import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation;
import com.quanoria.android.apps.tracker.coredatastore.PreferencesStore;
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl;

import app.datamapping.IndexedFlowCollector;

import app.util.FlowBuilders;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import app.flow.Preferences2;

import triprepository.TripsRepository;

import units.format.Display2;


public final class ChartsViewModel extends ViewModel {
    public final Display2 display;
    public final Context context;
    public final StateFlow uiState;

    public ChartsViewModel(Context context, SavedStateHandle savedStateHandle, TripsRepository tripsRepository, Preferences2 preferences, AccountRepository2 accountRepository, Display2 display) {
        gi.a_2.n(tripsRepository, "tripsRepository");
        gi.a_2.n(preferences, "preferences");
        gi.a_2.n(accountRepository, "accountRepository");
        gi.a_2.n(display, "display");
        gi.a_2.n(savedStateHandle, "savedStateHandle");
        this.display = display;
        this.context = context;
        String tripId = (String) savedStateHandle.get("tripId");
        // A missing tripId fails construction with IllegalStateException instead of producing a
        // state with no trip.
        if (tripId == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        // The repositories and preferences are cast to their implementation classes, so any other
        // implementation fails here with ClassCastException. The upstream stays active for 5000 ms
        // after the last collector leaves. Long.MAX_VALUE keeps the last value cached
        // indefinitely.
        this.uiState = FlowBuilders.stateIn(FlowKt.combine(((TripsRepositoryImplementation) tripsRepository).observeTripsMatching(tripId), ((AccountRepositoryImpl) accountRepository).userFlow(), new IndexedFlowCollector(((PreferencesStore) preferences).dataStore.getData(), 25), new ChartsUiStateStreamLambda((PreferencesStore) preferences)), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), LoadingState.INSTANCE);
    }
}
