/*
 * Client side of the mediation adapter listener. Each callback writes its arguments into a new
 * request parcel in a fixed order and sends it through transactVoid under its own code. For
 * example, code 22 is a failure with a message, 3 is a failure with a code only, and 6 is a click.
 * The receiving side reads arguments by position, so both the write order and the codes form the
 * wire contract and must stay matched with it.
 */
package ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public final class MediationAdapterListenerProxy extends RemoteProxy implements MediationAdapterListener {
    public MediationAdapterListenerProxy(IBinder target) {
        super(target, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener", 0);
    }

    @Override
    public final void onAdFailedToLoadWithMessage(int errorCode, String errorMessage) {
        Parcel data = newRequestParcelByType();
        // The code goes in before the message. Swapping these writes would change what the
        // receiver reads for each argument.
        data.writeInt(errorCode);
        data.writeString(errorMessage);
        transactVoid(data, 22);
    }

    @Override
    public final void onAdClicked() {
        // Callbacks with no arguments send the parcel exactly as newRequestParcelByType returns
        // it.
        transactVoid(newRequestParcelByType(), 6);
    }

    @Override
    public final void onAdClosed() {
        transactVoid(newRequestParcelByType(), 8);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        Parcel data = newRequestParcelByType();
        data.writeInt(errorCode);
        transactVoid(data, 3);
    }

    @Override
    public final void onAdLoadedWithInfo(zze adInfo) {
        Parcel data = newRequestParcelByType();
        // The info object is written as a parcelable, not as a binder, so the receiver gets its
        // own copy of the data.
        ParcelUtils.writeParcelable(data, adInfo);
        transactVoid(data, 23);
    }

    @Override
    public final void onAdOpened() {
        transactVoid(newRequestParcelByType(), 18);
    }

    @Override
    public final void onAdLoaded() {
        transactVoid(newRequestParcelByType(), 4);
    }

    @Override
    public final void onAdShownWithInfo(zze adInfo) {
        Parcel data = newRequestParcelByType();
        ParcelUtils.writeParcelable(data, adInfo);
        transactVoid(data, 24);
    }

    @Override
    public final void onAdRequested() {
        transactVoid(newRequestParcelByType(), 1);
    }

    @Override
    public final void onAdImpression() {
        transactVoid(newRequestParcelByType(), 2);
    }

    @Override
    public final void onAdLoadedByAdapter(NativeCustomTemplateAd ad, String tag) {
        Parcel data = newRequestParcelByType();
        // The ad goes in as a binder interface so the receiver can call back into it, and the tag
        // string follows it.
        ParcelUtils.writeStrongInterface(data, ad);
        data.writeString(tag);
        transactVoid(data, 10);
    }

    @Override
    public final void onVideoEnd() {
        transactVoid(newRequestParcelByType(), 11);
    }

    @Override
    public final void onAppEvent(String name, String callbackId) {
        Parcel data = newRequestParcelByType();
        data.writeString(name);
        data.writeString(callbackId);
        transactVoid(data, 9);
    }

    @Override
    public final void onRewarded(RewardItem rewardItem) {
        Parcel data = newRequestParcelByType();
        // The reward is passed as a binder interface rather than flattened into the parcel.
        ParcelUtils.writeStrongInterface(data, rewardItem);
        transactVoid(data, 16);
    }

    @Override
    public final void onVideoPlay() {
        transactVoid(newRequestParcelByType(), 13);
    }

    @Override
    public final void onAdExited() {
        transactVoid(newRequestParcelByType(), 5);
    }
}
