/*
 * Stand-in for the ads SDK's common request builder (Google Mobile Ads, not served here); written
 * from the ad library's calls.
 */
package com.google.android.gms.ads;

public abstract class AbstractAdRequestBuilder {
}
