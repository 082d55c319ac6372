package app.ads.result;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import checks.Preconditions;

public final class AdManagerRequestHolder implements AdRequest {
    public final AdManagerAdRequest request;

    public AdManagerRequestHolder(AdManagerAdRequest adManagerRequest) {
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
        if (!Preconditions.areEqual(this.request, adManagerRequestHolder.request)) {
            return false;
        }
        return true;
    }

    /**
     * The request is returned as the com.google.android.gms.ads.AdRequest type that AdRequest demands. This compiles only
     * because AdManagerAdRequest is assignable to it, so callers lose the narrower type.
     */
    @Override
    public final com.google.android.gms.ads.AdRequest getRequest() {
        return this.request;
    }

    public final int hashCode() {
        return this.request.hashCode();
    }

    public final String toString() {
        return "AdManagerAdRequest(request=" + this.request + ')';
    }
}
