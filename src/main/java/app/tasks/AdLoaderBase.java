package app.tasks;

import androidx.fragment.app.FragmentActivity;

import app.ads.result.AdLoadErrorResult;
import app.ads.result.AdLoadResult;
import app.ads.result.AdLoadSuccessResult;
import app.ads.result.AdRequest;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;

import duration.DurationUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.datetime.Clock;
import kotlinx.datetime.Instant;

/**
 * One full-screen format over the ads SDK: its loads, the ad they hand out until it is shown or
 * older than getTimeout(), and its show. Load outcomes go to adLoadCallback (null on success),
 * show events to fullScreenContentCallback.
 */
public abstract class AdLoaderBase {
    public final FullScreenContentCallback fullScreenContentCallback;
    public final Function1 adLoadCallback;
    public Object loadedAd;
    public Instant loadedAt;
    public boolean loading;
    public LoadAdError pendingError;

    public AdLoaderBase(FullScreenContentCallback fullScreenContentCallback, Function1 adLoadCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
        this.adLoadCallback = adLoadCallback;
    }

    public abstract void setFullScreenCallback(Object ad, FullScreenContentCallback fullScreenContentCallback);

    public abstract long getTimeout();

    public abstract void loadAd(AdRequest request);

    public abstract void show(Object ad, FragmentActivity activity);

    public final boolean isLoading() {
        return loading;
    }

    public final boolean isReady() {
        return loadedAd != null
                && DurationUtils.compare(DurationUtils.between(Clock.System.INSTANCE.now(), loadedAt), getTimeout()) < 0;
    }

    /**
     * Starts a load, unless one runs or a fresh ad waits.
     */
    public final void load() {
        if (!loading && !isReady()) {
            pendingError = null;
            loading = true;
            startLoading();
        }
    }

    /**
     * The ads SDK is asked with a request; before the SDK is initialized, the load fails at once.
     */
    public final void startLoading() {
        AdRequest request = AdvertHelper.INSTANCE.buildRequest(factory -> Unit.INSTANCE);
        if (request == null) {
            onResult(new AdLoadErrorResult(AdvertHelper.INSTANCE.createMessageError("Ads are not initialized")));
            return;
        }
        loadAd(request);
    }

    public final void onResult(AdLoadResult result) {
        loading = false;
        if (result instanceof AdLoadSuccessResult) {
            loadedAd = ((AdLoadSuccessResult) result).ad;
            loadedAt = Clock.System.INSTANCE.now();
            setFullScreenCallback(loadedAd, fullScreenContentCallback);
            adLoadCallback.invoke(null);
        } else {
            pendingError = ((AdLoadErrorResult) result).adError;
            adLoadCallback.invoke(pendingError);
        }
    }

    /**
     * Shows the waiting ad, which is then gone; without a fresh one, the show fails.
     */
    public final void showAd(FragmentActivity activity) {
        Object ad = isReady() ? loadedAd : null;
        loadedAd = null;
        if (ad == null) {
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(AdvertHelper.createError("The ad is not loaded"));
            return;
        }
        show(ad, activity);
    }

    /**
     * The shown ad is gone: the next one loads.
     */
    public final void onAdDismissed() {
        load();
    }
}
