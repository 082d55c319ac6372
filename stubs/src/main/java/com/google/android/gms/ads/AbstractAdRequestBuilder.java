/*
 * Stand-in for the ads SDK's common request builder (Google Mobile Ads, not served here); written
 * from the ad library's calls.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

public abstract class AbstractAdRequestBuilder {
    public AbstractAdRequestBuilder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
        return this;
    }
}
