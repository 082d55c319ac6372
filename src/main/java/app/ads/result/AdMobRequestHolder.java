/*
 * Carries one AdMob request through the AdRequest interface next to the Ad Manager holder.
 * getRequest returns the stored request as it is. equals and hashCode depend on it alone, and
 * hashCode throws NullPointerException when it is null.
 */
package app.ads.result;

import checks.Preconditions;

/**
 * Wraps a plain AdMob request for the AdRequest interface. toString tags it "com.google.android.gms.ads.AdRequest" to tell
 * it apart from AdManagerRequestHolder.
 */
public final class AdMobRequestHolder implements AdRequest {
    public final com.google.android.gms.ads.AdRequest request;

    public AdMobRequestHolder(com.google.android.gms.ads.AdRequest adMobRequest) {
        this.request = adMobRequest;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class is final and checked by instanceof, an AdManagerRequestHolder is never
        // equal to this holder, even when both wrap the same request object.
        if (!(obj instanceof AdMobRequestHolder)) {
            return false;
        }
        AdMobRequestHolder adMobRequestHolder = (AdMobRequestHolder) obj;
        if (!Preconditions.areEqual(this.request, adMobRequestHolder.request)) {
            return false;
        }
        return true;
    }

    @Override
    public final com.google.android.gms.ads.AdRequest getRequest() {
        return this.request;
    }

    public final int hashCode() {
        return this.request.hashCode();
    }

    public final String toString() {
        return "com.google.android.gms.ads.AdRequest(request=" + this.request + ')';
    }
}
