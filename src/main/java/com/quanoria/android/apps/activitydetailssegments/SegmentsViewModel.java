package com.quanoria.android.apps.activitydetailssegments;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.p0_2;

import app.flow2.AccountRepository2;
import app.util.FlowBuilders;
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation;
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl2;
import units.format.Display2;
import flows.DataFlow;
import flows.ObservableValueFlow;
import flows.SharingPolicy;
import app.flow.Preferences2;
import segmentsstate.LoadingState;
import app.export.MappedFlow;
import triprepository.TripsRepository;

/**
 * Exposes one trip's segments as uiState, which reads LoadingState until the first value derived
 * from the trip and account flows arrives.
 */
public final class SegmentsViewModel extends ViewModel {
   public final Context context;
   public final ObservableValueFlow uiState;

   public SegmentsViewModel(Context context, SavedStateHandle savedStateHandle, TripsRepository tripsRepository, Preferences2 preferences, AccountRepository2 accountRepository, Display2 display) {
      super();
      this.context = context;
      // tripId is cast to String without a check, so a non-string value fails with
      // ClassCastException before any flow is built.
      Object tripId = savedStateHandle.b("tripId");
      if (tripId != null) {
         MappedFlow tripFlow = ((TripsRepositoryImplementation)tripsRepository).observeTrip((String)tripId);
         DataFlow accountFlow = ((AccountRepositoryImpl2)accountRepository).observeAccount();
         SegmentsViewModelKt$segmentsUiStateStream$1 transform = new SegmentsViewModelKt$segmentsUiStateStream$1(context, display, preferences, null);
         // Combine trip and account data into UI state, kept alive 5s after the last subscriber leaves
         this.uiState = FlowBuilders.stateIn(new kotlinx.coroutines.flow.k_2(tripFlow, accountFlow, transform), p0_2.h(this), SharingPolicy.whileSubscribed(5000L, 2), LoadingState.INSTANCE);
      } else {
         // Construction fails fast when the saved state holds no tripId.
         throw new IllegalStateException("Required value was null.".toString());
      }
   }
}
