/*
 * Stand-in for the ads SDK's load error (Google Mobile Ads, not served here); written from the ad
 * library's calls.
 */
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
    }
}
