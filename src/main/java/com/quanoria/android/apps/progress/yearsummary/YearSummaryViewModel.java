/*
 * Exposes the year summary screen state as a StateFlow. The state is derived from the repository's
 * stream of all trips, combined with the display value through SummaryLambda and shared in the
 * view model's scope. YearSummaryView collects uiState and draws the Loading and Loaded states.
 */
package com.quanoria.android.apps.progress.yearsummary;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import triprepository.TripsRepository;
import app.mapping.SummaryLambda;
import app.state.Loading;
import app.util.FlowBuilders;

import checks.Preconditions;

import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation;

import units.format.Display2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class YearSummaryViewModel extends ViewModel {
    public final StateFlow uiState;

    public YearSummaryViewModel(TripsRepository tripsRepository, Display2 display) {
        super();
        Preconditions.checkNotNullParameter(tripsRepository, "tripsRepository");
        Preconditions.checkNotNullParameter(display, "display");
        // The repository is cast to its implementation class, so any other TripsRepository passed
        // in fails with a ClassCastException.
        Flow trips = ((TripsRepositoryImplementation) tripsRepository).observeAllTrips();
        // Summary state starts as loading and stays shared for 5 seconds after the last subscriber leaves
        this.uiState = FlowBuilders.stateIn(new SummaryLambda(3, trips, display), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), Loading.INSTANCE);
    }
}
