/*
 * Stand-in for the ads SDK's load callback (Google Mobile Ads, not served here). This host reaches
 * no ad server, so every full-screen load answers, on the main thread as the SDK does, that no ad
 * was filled.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public static void answerNoFill(AdLoadCallback<?> callback) {
        postNoFill(callback::onAdFailedToLoad);
    }

    /** Hands the no-fill answer to {@code answer} on the main thread, as the SDK answers loads. */
    static void postNoFill(Consumer<LoadAdError> answer) {
        new Handler(Looper.getMainLooper()).post(() ->
                answer.accept(new LoadAdError(3, "No fill.", "com.google.android.gms.ads", null, null)));
    }
}
