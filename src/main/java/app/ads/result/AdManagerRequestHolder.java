package app.ads.result;

import admanager.AdManagerRequest;
import ads.AdMobRequest;
import kotlin.jvm.internal.Intrinsics;

public final class AdManagerRequestHolder implements AdRequest {
    public final AdManagerRequest request;

    public AdManagerRequestHolder(AdManagerRequest adManagerRequest) {
        this.request = adManagerRequest;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdManagerRequestHolder)) {
            return false;
        }
        AdManagerRequestHolder adManagerRequestHolder = (AdManagerRequestHolder) obj;
        if (!Intrinsics.areEqual(this.request, adManagerRequestHolder.request)) {
            return false;
        }
        return true;
    }

    /**
     * The request is returned as the AdMobRequest type that AdRequest demands. This compiles only
     * because AdManagerRequest is assignable to it, so callers lose the narrower type.
     */
    @Override
    public final AdMobRequest getRequest() {
        return this.request;
    }

    public final int hashCode() {
        return this.request.hashCode();
    }

    public final String toString() {
        return "AdManagerRequest(request=" + this.request + ')';
    }
}
