package app.dispatch2;

import app.ads.result.AdLoadErrorResult;
import app.ads.result.AdLoadSuccessResult;
import app.ads3.AdLoader;

import ads.internal.InternalAd;

import errors.AdError;

/**
 * Forwards load callbacks to the AdLoader, wrapping each outcome in a result object.
 */
public final class EventSinkAdapter extends com.facebook.appevents.c_2 {
    public final AdLoader sink;

    public EventSinkAdapter(AdLoader adLoader) {
        super();
        this.sink = adLoader;
    }

    @Override
    public final void f(AdError adError) {
        this.sink.dispatch(new AdLoadErrorResult(adError));
    }

    @Override
    public final void g(Object result) {
        // A successful result must be an InternalAd, or the cast throws ClassCastException.
        InternalAd internalAd = (InternalAd) result;
        this.sink.dispatch(new AdLoadSuccessResult(internalAd));
    }
}
