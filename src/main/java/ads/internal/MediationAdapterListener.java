/*
 * Callback contract for a mediation adapter's ad lifecycle. It covers load, failure by code or
 * message, open, click, impression, close, exit, video, reward, app events and adapter-loaded
 * native ads. MediationAdapterListenerProxy sends each of these over binder.
 */
package ads.internal;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface MediationAdapterListener extends IInterface {
    void onAppEvent(String str, String str2);

    void onRewarded(RewardItem rewardItem);

    void onAdLoadedByAdapter(NativeCustomTemplateAd nativeCustomTemplateAd, String str);

    void onVideoEnd();

    void onVideoPlay();

    void onAdRequested();

    void onAdLoadedWithInfo(zze zze);

    void onAdImpression();

    void onAdFailedToLoad(int i);

    void onAdFailedToLoadWithMessage(int i, String str);

    void onAdClicked();

    void onAdShownWithInfo(zze zze);

    void onAdClosed();

    void onAdLoaded();

    void onAdOpened();

    void onAdExited();
}
