package app.ads.result;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.AbstractAdRequestBuilder;

public final class AdRequestFactory extends AdRequestSource {
    public final AbstractAdRequestBuilder builder;

    public AdRequestFactory(int kind) {
        this.kind = kind;
        // Kind 1 uses the AdMob builder; every other kind uses the Ad Manager builder.
        switch (kind) {
            case 1:
                this.builder = new com.google.android.gms.ads.AdRequest.Builder();
                break;
            default:
                this.builder = new AdManagerAdRequest.Builder();
                break;
        }
    }

    public final int kind;

    public final AdRequest createRequest() {
        // Only kind 0 builds an AdManager request; every other kind, including 1, builds an AdMob
        // request. Kind 0 therefore uses the Ad Manager builder.
        switch (this.kind) {
            case 0:
                return new AdManagerRequestHolder(((AdManagerAdRequest.Builder) this.builder).build());
            default:
                return new AdMobRequestHolder(((com.google.android.gms.ads.AdRequest.Builder) this.builder).build());
        }
    }
}
