/*
 * Exposes a UI state stream for the quick-rides screen. The trip id read from saved state selects
 * a trips flow. That flow is combined with the user account flow and mapped to UI state by
 * QuickRidesUiStateStreamLambda, using the display and preference objects. The result is held as a
 * StateFlow in the view model's scope, starting from Loading.
 */
package com.quanoria.android.apps.activitydetailsquickrides;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation;
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl;

import gi.Preconditions;

import app.util.FlowBuilders;

import app.state3.Loading;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import triprepository.TripsRepository;

import app.flow.Preferences2;

import app.flow2.AccountRepository2;

import units.format.Display2;


public final class QuickRidesViewModel extends ViewModel {
    public final Context context;
    /**
     * The stream starts as Loading until both sources have emitted, since combine waits for a
     * value from each.
     */
    public final StateFlow uiState;

    public QuickRidesViewModel(Context context, SavedStateHandle savedStateHandle, TripsRepository tripsRepository, Preferences2 preferences, AccountRepository2 accountRepository, Display2 display) {
        Preconditions.checkNotNullParameter(tripsRepository, "tripsRepository");
        Preconditions.checkNotNullParameter(accountRepository, "accountRepository");
        Preconditions.checkNotNullParameter(preferences, "preferences");
        Preconditions.checkNotNullParameter(display, "display");
        Preconditions.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.context = context;
        // Without a "tripId" entry the constructor throws IllegalStateException, so the view model
        // cannot exist without one.
        Object tripIdValue = savedStateHandle.get("tripId");
        if (tripIdValue != null) {
            String tripId = (String) tripIdValue;
            // The repositories are cast to their concrete types, so any other implementation
            // passed in fails with ClassCastException.
            Flow tripFlow = ((TripsRepositoryImplementation) tripsRepository).observeTripsMatching(tripId);
            Flow accountFlow = ((AccountRepositoryImpl) accountRepository).userFlow();
            QuickRidesUiStateStreamLambda transform = new QuickRidesUiStateStreamLambda(display, preferences);
            // WhileSubscribed(5000, Long.MAX_VALUE) keeps the upstream running for 5 seconds after
            // the last collector leaves, which rides out brief gaps such as configuration changes.
            // The cached value never resets to Loading.
            uiState = FlowBuilders.stateIn(FlowKt.combine(tripFlow, accountFlow, transform), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), Loading.INSTANCE);
        } else {
            throw new IllegalStateException("Required value was null.".toString());
        }
    }
}
