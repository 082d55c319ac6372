/* Stand-in for the ads SDK's response details (Google Mobile Ads, not served here). */
package com.google.android.gms.ads;

public final class ResponseInfo {
}
