/* Stand-in for the ads SDK's mediation adapter status (Google Mobile Ads, not served here). */
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    enum State { NOT_READY, READY }

    String getDescription();

    State getInitializationState();

    int getLatency();
}
