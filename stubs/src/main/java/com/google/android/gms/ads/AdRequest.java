/*
 * Stand-in for the ads SDK's request (Google Mobile Ads, not served here); written from the ad
 * library's calls.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final class Builder extends AbstractAdRequestBuilder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
