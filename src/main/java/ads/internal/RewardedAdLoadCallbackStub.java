/*
 * Binder receiver for rewarded ad load results. It treats itself as a RewardedAdLoadCallbackHolder
 * and uses the holder's type to choose a listener: type 0 casts callback to RewardedLoadListener,
 * any other value casts it to AdLoadListener. Code 1 reports success with the holder's payload and
 * code 3 reports failure built from a zze error. Code 2 reads and discards an int.
 */
package ads.internal;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

import callbacks.AdLoadListener;
import rewarded.RewardedLoadListener;

public abstract class RewardedAdLoadCallbackStub extends BinderStub implements RewardedAdLoadCallback {
    public RewardedAdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 3: {
                // The error is read before the listener is chosen, so the parcel is consumed even
                // when no listener is set.
                zze err = (zze) ParcelUtils.readParcelable(data, zze.CREATOR);
                ParcelUtils.checkNoDataAvail(data);
                // Every subclass must be a RewardedAdLoadCallbackHolder, otherwise this cast
                // throws ClassCastException.
                RewardedAdLoadCallbackHolder holder = (RewardedAdLoadCallbackHolder) this;
                switch (holder.type) {
                    case 0: {
                        RewardedLoadListener rewardedHolder = (RewardedLoadListener) holder.callback;
                        if (rewardedHolder != null) {
                            rewardedHolder.onFailedToLoad(err.n0());
                        }
                        break;
                    }
                    default: {
                        AdLoadListener adapterHolder = (AdLoadListener) holder.callback;
                        if (adapterHolder != null) {
                            adapterHolder.onFailedToLoad(err.n0());
                        }
                        break;
                    }
                }
                break;
            }
            case 1: {
                RewardedAdLoadCallbackHolder payloadHolder = (RewardedAdLoadCallbackHolder) this;
                switch (payloadHolder.type) {
                    case 0: {
                        RewardedLoadListener rewardedHolder = (RewardedLoadListener) payloadHolder.callback;
                        if (rewardedHolder != null) {
                            // AdRequestLoader.loadAd builds the holder as (callback, this, 0), so
                            // here the listener gets back the same loader that issued the request.
                            rewardedHolder.onLoaded((AdRequestLoader) payloadHolder.payload);
                        }
                        break;
                    }
                    default: {
                        AdLoadListener adapterHolder = (AdLoadListener) payloadHolder.callback;
                        if (adapterHolder != null) {
                            LoadedAd payload = (LoadedAd) payloadHolder.payload;
                            // In this branch a null payload skips onLoaded entirely, while the
                            // type 0 branch passes its payload through without a null check.
                            if (payload != null) {
                                adapterHolder.onLoaded(payload);
                            }
                        }
                        break;
                    }
                }
                break;
            }
            case 2:
                // The int is consumed and dropped, and the transaction only gets an
                // acknowledgement.
                data.readInt();
                ParcelUtils.checkNoDataAvail(data);
                break;
            default:
                // An unknown code returns false and writes no reply.
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
