/*
 * Holds the segments screen's UI state for one trip, identified by the tripId saved-state
 * argument. It reads the trip from the trips repository and the current user from the account
 * repository. Both flows go into segmentsUiStateStream together with the context, display settings
 * and preferences. The result is shared in the model's scope as a StateFlow that starts as
 * SegmentsLoading.
 */
package com.quanoria.android.apps.activitydetailssegments;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.flow2.AccountRepository2;
import app.util.FlowBuilders;
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation;
import com.quanoria.android.apps.tracker.coredatastore.PreferencesStore;
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl;
import units.format.Display2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import app.flow.Preferences2;
import segmentsstate.SegmentsLoading;
import triprepository.TripsRepository;

public final class SegmentsViewModel extends ViewModel {
   /**
    * The constructor's Context is kept here and also passed into the state stream.
    */
   public final Context context;
   public final StateFlow uiState;

   public SegmentsViewModel(Context context, SavedStateHandle savedStateHandle, TripsRepository tripsRepository, Preferences2 preferences, AccountRepository2 accountRepository, Display2 display) {
      super();
      this.context = context;
      // The tripId must be in the saved state when the model is built. If it is missing, the
      // constructor throws IllegalStateException instead of creating a model.
      Object tripId = savedStateHandle.get("tripId");
      if (tripId != null) {
         // The repository is cast to its implementation class, so any other TripsRepository
         // implementation fails here with a ClassCastException.
         Flow tripFlow = ((TripsRepositoryImplementation)tripsRepository).observeTripsMatching((String)tripId);
         // The account repository is cast the same way. With a replay expiration of
         // Long.MAX_VALUE, the last state is never reset, even after sharing stops.
         Flow accountFlow = ((AccountRepositoryImpl)accountRepository).userFlow();
         // Combine trip and account data into UI state, kept alive 5s after the last subscriber leaves
         this.uiState = FlowBuilders.stateIn(SegmentsViewModelKt.segmentsUiStateStream(tripFlow, accountFlow, context, display, (PreferencesStore) preferences), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), SegmentsLoading.INSTANCE);
      } else {
         throw new IllegalStateException("Required value was null.".toString());
      }
   }
}
