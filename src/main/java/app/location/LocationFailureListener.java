/*
 * Handles a failed location request. It logs the exception's localized message under the
 * SharedLocationManager class name, then passes the same exception to the failure callback given
 * at construction.
 */
package app.location;

import com.google.android.gms.internal.play_billing.t_2;

import callbacks.Callback;

import common.Preconditions;

import taskcallbacks.FailureListener;

import com.quanoria.android.apps.corelocation.SharedLocationManager;

public final class LocationFailureListener implements FailureListener {

    public final SharedLocationManager locationService;

    public final Callback failureCallback;

    public LocationFailureListener(
            SharedLocationManager locationService,
            Callback failureCallback
    ) {
        this.locationService = locationService;
        this.failureCallback = failureCallback;
    }

    @Override
    public final void onFailure(Exception exception) {
        SharedLocationManager locationService = this.locationService;
        Callback onFail = this.failureCallback;
        // The null checks on the captured manager, callback and exception run before anything is
        // logged or invoked.
        Preconditions.checkParameterNotNull(locationService, "this$0");
        Preconditions.checkParameterNotNull(onFail, "$onFail");
        Preconditions.checkParameterNotNull(exception, "e");
        String name = SharedLocationManager.class.getName();

        t_2.v(name, "location request failure " + exception.getLocalizedMessage());
        // The callback runs after the log line and receives the original exception unchanged.
        onFail.invoke(exception);
    }
}
