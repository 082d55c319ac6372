package com.quanoria.android.apps.firebase.manager.lib.android;

import analytics.AnalyticsProvider;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import kotlin.coroutines.Continuation;

import java.util.concurrent.atomic.AtomicBoolean;

import playservices.PlayServicesAvailability;
import playservices.PlayServicesUtil;
import playservices.PlayServicesVersion;

import app.prompt.DisplayingDataWithPendingResultState;
import app.prompt.NoActionState;
import app.prompt.ResultProducer;

public final class GoogleServicesHandler implements ResultProducer {
    public final FirebaseManagerImpl manager;

    public GoogleServicesHandler(FirebaseManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public final Object onAppStart(FragmentActivity billingActivity, Continuation continuation) {
        FirebaseManagerImpl firebaseManagerImpl = this.manager;
        PlayServicesAvailability availability = PlayServicesAvailability.INSTANCE;
        Context context = firebaseManagerImpl.getContext();
        int statusCode = availability.checkAvailability(PlayServicesVersion.VERSION_CODE, context);
        AtomicBoolean availabilityFlag = PlayServicesUtil.FLAG;
        String errorString = ConnectionResult.m0(statusCode);
        // Only status 0 counts as having services. Every other code sets HasGoogleServices to
        // false, including codes that get no prompt.
        boolean hasGoogleServices = statusCode == 0;
        // Both user properties are written on every app start, before deciding whether to prompt.
        AnalyticsProvider.instance.setUserProperty(errorString, "GoogleServicesState");
        AnalyticsProvider.instance.setUserProperty(hasGoogleServices, "HasGoogleServices");
        // Only statuses 1, 2, 3 and 9 (services missing, outdated, disabled or invalid) lead to the prompt
        if (!hasGoogleServices && (statusCode == 1 || statusCode == 2 || statusCode == 3 || statusCode == 9)) {
            return new DisplayingDataWithPendingResultState(new FirebaseManagerImpl$googleServicesHandler$1$onAppStart$2(firebaseManagerImpl, billingActivity, null));
        }
        // Any other failure code ends here. It is still reported to analytics above, but the user
        // sees no prompt.
        return NoActionState.INSTANCE;
    }
}
