/*
 * Stand-in for the ads SDK's Ad Manager request (Google Mobile Ads, not served here); written from
 * the ad library's calls.
 */
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AbstractAdRequestBuilder;
import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
    public static final class Builder extends AbstractAdRequestBuilder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
