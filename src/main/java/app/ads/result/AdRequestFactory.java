package app.ads.result;

import admanager.AdManagerRequest;
import ads.AdMobRequest;
import androidx.camera.core.impl.RequestBuilder;

public final class AdRequestFactory extends AdRequestSource {
    public final RequestBuilder builder;

    public AdRequestFactory(int kind) {
        this.kind = kind;
        // Kind 1 uses builder variant 0; every other kind uses variant 1.
        switch (kind) {
            case 1:
                this.builder = new RequestBuilder(0);
                break;
            default:
                this.builder = new RequestBuilder(1);
                break;
        }
    }

    public final int kind;

    public final AdRequest createRequest() {
        // Only kind 0 builds an AdManager request; every other kind, including 1, builds an AdMob
        // request. Kind 0 therefore uses builder variant 1.
        switch (this.kind) {
            case 0:
                return new AdManagerRequestHolder(new AdManagerRequest(this.builder));
            default:
                return new AdMobRequestHolder(new AdMobRequest(this.builder));
        }
    }
}
