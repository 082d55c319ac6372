/*
 * Captures every argument of one EventManager.logEvent call and replays it when run is called, so
 * the call can be handed to anything that executes a Runnable. All fields are set once in the
 * constructor and passed through unchanged.
 */
package app.dispatch;

import android.os.Bundle;

public final class DeferredEvent implements Runnable {
    public final String origin;
    public final String name;
    public final long timestamp;
    public final Bundle params;
    public final boolean authenticated;
    public final boolean realtime;
    public final boolean internal;
    public final String previousName;
    public final EventManager manager;

    public DeferredEvent(
            EventManager manager,
            String origin,
            String name,
            long timestamp,
            Bundle params,
            boolean authenticated,
            boolean realtime,
            boolean internal
    ) {
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.params = params;
        this.authenticated = authenticated;
        this.realtime = realtime;
        this.internal = internal;
        // No constructor parameter supplies this value, so every instance passes null as the last
        // logEvent argument.
        this.previousName = null;
        this.manager = manager;
    }

    @Override
    public final void run() {
        manager.logEvent(
                origin,
                name,
                timestamp,
                params,
                authenticated,
                realtime,
                internal,
                previousName
        );
    }
}
