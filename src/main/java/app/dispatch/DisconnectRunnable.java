/*
 * Runs one of two disconnect actions on the ServiceConnector that a ConnectionHolder owns, chosen
 * by kind. Kind 0 clears a bound service, logs the disconnect and releases the connection. Any
 * other kind clears the service and resets the connection.
 */
package app.dispatch;

import android.content.ComponentName;

public final class DisconnectRunnable implements Runnable {

    public final int kind;

    public final ConnectionHolder owner;

    public DisconnectRunnable(ConnectionHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ConnectionHolder owner = this.owner;
        switch (kind) {
            case 0:
                {
                    ServiceConnector c = owner.connector;
                    ComponentName name = new ComponentName(owner.connector.getContext(),
                            "com.google.android.gms.measurement.AppMeasurementService");
                    // Work is done only while service is non-null, so a second run after a
                    // disconnect does nothing and the log and release happen once.
                    c.checkThread();
                    if (c.service != null) {
                        c.service = null;
                        c.getLogger().infoSink.logValue(name, "Disconnected from device MeasurementService");
                        c.checkThread();
                        c.release();
                    }
                    return;
                }
            default:
                {
                    ServiceConnector c = owner.connector;
                    // This branch clears the service without a thread check or null guard, then
                    // leaves the reconnect logic to resetConnection.
                    c.service = null;
                    c.resetConnection();
                    return;
                }
        }
    }
}
