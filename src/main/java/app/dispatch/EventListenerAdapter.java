/*
 * Bridges EventListener callbacks to a c1_2 listener held alongside an
 * AppMeasurementDynamiteService, passing the four arguments in the same order.
 */
package app.dispatch;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventListenerAdapter implements EventListener {

    public final c1_2 listener;
    public final AppMeasurementDynamiteService service;

    public EventListenerAdapter(
            AppMeasurementDynamiteService service,
            c1_2 listener
    ) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void onEvent(long timestamp, Bundle params, String origin, String name) {
        try {
            this.listener.s0(timestamp, params, origin, name);
        } catch (RemoteException exception) {
            ServiceRuntime mServiceRuntime =
                    ((AppMeasurementDynamiteService) this.service).f;
            if (mServiceRuntime != null) {
                Logger2 logger = mServiceRuntime.logger;
                // The logger goes through ensureInitialized before its warn channel is used.
                ServiceRuntime.ensureInitialized(logger);
                logger.warn.logWithValue(exception, "Event listener threw exception");
            }
        }

    }
}
