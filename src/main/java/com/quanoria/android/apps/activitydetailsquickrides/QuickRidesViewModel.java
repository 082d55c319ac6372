package com.quanoria.android.apps.activitydetailsquickrides;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.p0_2;

import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation;
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImplementation;

import kotlin.jvm.internal.Intrinsics;

import app.util.FlowBuilders;

import app.state3.Loading;

import app.export.TripFlow;
import triprepository.TripsRepository;

import app.flow.Preferences2;

import app.flow2.AccountRepository2;

import units.format.Display2;

import yn.LoginSource;
import yn.ObservableValueFlow;
import yn.SharingPolicy;

/**
 * Exposes the quick-ride UI state for one trip, selected by the "tripId" entry in the saved state.
 */
public final class QuickRidesViewModel extends ViewModel {
    public final Context context;
    public final ObservableValueFlow uiState;

    public QuickRidesViewModel(Context context, SavedStateHandle savedStateHandle, TripsRepository tripsRepository, Preferences2 preferences, AccountRepository2 accountRepository, Display2 display) {
        Intrinsics.checkNotNullParameter(tripsRepository, "tripsRepository");
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(display, "display");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.context = context;
        // A missing tripId fails construction with IllegalStateException instead of observing an
        // empty trip.
        Object tripIdValue = savedStateHandle.b("tripId");
        if (tripIdValue != null) {
            String tripId = (String) tripIdValue;
            // Both repositories must be the concrete implementations; any other implementation
            // fails these casts.
            TripFlow tripFlow = ((TripsRepositoryImplementation) tripsRepository).observeTripsMatching(tripId);
            LoginSource accountFlow = ((AccountRepositoryImplementation) accountRepository).observeAccount();
            QuickRidesViewModelKt$quickRidesUiStateStream$1 transform = new QuickRidesViewModelKt$quickRidesUiStateStream$1(display, preferences, null);
            // Trip and account updates are combined into one state that starts as Loading, lives
            // in the view model scope and is shared while subscribed, with 5000 ms passed as the
            // stop timeout.
            uiState = FlowBuilders.stateIn(new kotlinx.coroutines.flow.k_2(tripFlow, accountFlow, transform), p0_2.h(this), SharingPolicy.whileSubscribed(5000L, 2), Loading.INSTANCE);
        } else {
            throw new IllegalStateException("Required value was null.".toString());
        }
    }
}
