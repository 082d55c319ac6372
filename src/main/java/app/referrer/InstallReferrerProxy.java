/*
 * Client-side binder proxy that writes a request bundle into a parcel, sends it to the remote
 * service and reads the reply bundle back.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstallReferrerProxy implements InstallReferrerService {

    public final IBinder remote;

    public InstallReferrerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    // Sends the request bundle as transaction 1 and reads back the optional reply bundle.
    public Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            request.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            // The 1 marks a non-null bundle, mirroring the presence flag read back from the reply.
            request.writeInt(1);
            bundle.writeToParcel(request, 0);
            this.remote.transact(1, request, reply, 0);
            // Rethrows any exception reported by the remote side before the result is read.
            reply.readException();
            return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
        } finally {
            reply.recycle();
            request.recycle();
        }
    }
}
