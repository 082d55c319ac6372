/*
 * Checks whether Google Play services are usable on the manager's context, records the outcome as
 * two analytics user properties, and returns a prompt state. The status code from
 * GoogleApiAvailability decides the result: 0 counts as available, a few repairable codes yield a
 * pending-result state that asks the user through the manager, and any other code yields
 * NoActionState.
 */
package com.quanoria.android.apps.firebase.manager.lib.android;

import analytics.AnalyticsProvider;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import kotlin.coroutines.Continuation;

import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.common.GoogleApiAvailability;

import kotlin.jvm.functions.Function1;

import app.prompt.DisplayingDataWithPendingResultState;
import app.prompt.NoActionState;
import app.prompt.ResultProducer;

public final class GoogleServicesHandler implements ResultProducer {
    public final FirebaseManagerImpl manager;

    public GoogleServicesHandler(FirebaseManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public final Object produce(FragmentActivity billingActivity, Continuation continuation) {
        FirebaseManagerImpl firebaseManagerImpl = this.manager;
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        Context context = firebaseManagerImpl.getContext();
        int statusCode = availability.isGooglePlayServicesAvailable(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        String errorString = availability.getErrorString(statusCode);
        boolean hasGoogleServices = statusCode == 0;
        // The readable status and the availability flag are recorded on every call, before the
        // decision, so analytics sees both outcomes.
        AnalyticsProvider.current.setUserProperty(errorString, "GoogleServicesState");
        AnalyticsProvider.current.setUserProperty(hasGoogleServices, "HasGoogleServices");
        // Only statuses 1, 2, 3 and 9 (services missing, outdated, disabled or invalid) lead to the prompt
        if (!hasGoogleServices && (statusCode == 1 || statusCode == 2 || statusCode == 3 || statusCode == 9)) {
            // The lambda is only stored here; askForGoogleServices runs on this activity when the
            // state invokes it with a continuation.
            return new DisplayingDataWithPendingResultState((Function1) cont -> firebaseManagerImpl.askForGoogleServices(billingActivity, (Continuation) cont));
        }
        return NoActionState.INSTANCE;
    }
}
