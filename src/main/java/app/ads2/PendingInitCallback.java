/*
 * Holds the mediation callback that AudienceNetworkInitializer notifies once initialization
 * completes.
 */
package app.ads2;

import mediation.Callback;

public final class PendingInitCallback {
    public final Callback delegate;

    public PendingInitCallback(Callback callback) {
        this.delegate = callback;
    }
}
