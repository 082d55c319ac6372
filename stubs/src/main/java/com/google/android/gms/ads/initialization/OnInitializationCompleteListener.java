/* Stand-in for the ads SDK's initialization callback (Google Mobile Ads, not served here). */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
