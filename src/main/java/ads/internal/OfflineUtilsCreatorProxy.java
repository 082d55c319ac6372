/*
 * Client proxy that asks a remote creator for an OfflineUtils binder. createOfflineUtils writes
 * both interfaces and then a fixed int, and sends code 1. It then turns the returned binder into
 * either a local OfflineUtils or an OfflineUtilsProxy.
 */
package ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

public final class OfflineUtilsCreatorProxy extends RemoteProxy implements OfflineUtilsCreator {
    public OfflineUtilsCreatorProxy(IBinder target) {
        super(target, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", 0);
    }

    /**
     * Asks the remote creator for an OfflineUtils. Returns null when the call fails or the reply carries no binder.
     */
    public final OfflineUtils createOfflineUtils(ObjectWrapper offlineUtilsCreator, OfflineAdRequester offlineUtilsProxy) {
        Parcel _data = newRequestParcelByType();
        ParcelUtils.writeStrongInterface(_data, offlineUtilsCreator);
        ParcelUtils.writeStrongInterface(_data, offlineUtilsProxy);
        // The fixed int is written last, after both interfaces, and is part of the request layout.
        _data.writeInt(242402000);
        try {
            // _data is reused to hold the reply parcel, so from here on it no longer refers to the
            // request.
            _data = transactForReply(_data, 1);
        } catch (RemoteException e) {
            return null;
        }
        IBinder binder = _data.readStrongBinder();
        OfflineUtils offlineUtils = null;
        if (binder != null) {
            // queryLocalInterface returns the object itself when the binder lives in this process,
            // which avoids wrapping it in a proxy. A remote binder gets an OfflineUtilsProxy
            // instead.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtils");
            if (queryLocalInterface instanceof OfflineUtils) {
                offlineUtils = (OfflineUtils) queryLocalInterface;
            } else {
                offlineUtils = new OfflineUtilsProxy(binder);
            }
        }
        // The reply is recycled only after its binder has been read, since the read needs the
        // parcel.
        _data.recycle();
        return offlineUtils;
    }
}
