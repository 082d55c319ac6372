/*
 * Client side of the remote IRewardedAd interface. Each method builds a request parcel, writes its
 * arguments in the order the remote side reads them, and sends it with transactVoid under a fixed
 * transaction code. A RemoteException reaches the caller.
 */
package ads.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzl;

import wrapper.WrappedObject;

public final class RewardedAdProxy extends RemoteProxy implements RewardedAdService {
    public RewardedAdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAd", 0);
    }

    @Override
    public final void loadAd(zzl zzl, RewardedAdLoadCallbackHolder h3) throws RemoteException {
        Parcel newRequestParcel = newRequestParcelByType();
        ParcelUtils.writeParcelable(newRequestParcel, zzl);
        ParcelUtils.writeBinder(newRequestParcel, h3);
        transactVoid(newRequestParcel, 1);
    }

    @Override
    public final void sendWrappedObject(WrappedObject wrappedObject) throws RemoteException {
        Parcel newRequestParcel = newRequestParcelByType();
        ParcelUtils.writeBinder(newRequestParcel, wrappedObject);
        transactVoid(newRequestParcel, 5);
    }

    @Override
    public final void loadSecondaryAd(zzl zzl, RewardedAdLoadCallbackHolder h3) throws RemoteException {
        Parcel newRequestParcel = newRequestParcelByType();
        ParcelUtils.writeParcelable(newRequestParcel, zzl);
        ParcelUtils.writeBinder(newRequestParcel, h3);
        transactVoid(newRequestParcel, 14);
    }

    @Override
    public final void setListener(RewardedAdListenerHolder listenerHolder) throws RemoteException {
        Parcel newRequestParcel = newRequestParcelByType();
        ParcelUtils.writeBinder(newRequestParcel, listenerHolder);
        transactVoid(newRequestParcel, 2);
    }
}
