/*
 * Reports the outcome of a mediated ad load to a remote callback through a
 * MediatedAdCallbackProxy, then returns a forwarder for the adapter listener. onFailure sends the
 * converted error on code 3 whatever the type, while onSuccess branches on the type. A
 * RemoteException from any send is logged and not rethrown, so a failed delivery does not reach
 * the adapter.
 */
package ads.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

import errors.LoadError;
import logging.AdLog;
import mediation.LoadCallback;
import mediation.MediatedAd;

public final class CallbackWrapper implements LoadCallback {
    /**
     * With 0, onSuccess reports a null ad for any input; any other value treats obj as a
     * MediatedAd.
     */
    public final int type;
    public final MediatedAdCallbackProxy target;
    public final MediationAdapterListener listener;

    public CallbackWrapper(MediatedAdCallbackProxy target, MediationAdapterListener adapterListener, int type) {
        this.type = type;
        this.target = target;
        this.listener = adapterListener;
    }

    /**
     * Both branches do the same work: convert the error, write it as a parcelable and send code 3.
     */
    @Override
    public final void onFailure(LoadError result) {
        switch (type) {
            case 0:
                try {
                    zze internalError = result.toInternalError();
                    Parcel parcel = this.target.newRequestParcelByType();
                    ParcelUtils.writeParcelable(parcel, internalError);
                    this.target.transactVoid(parcel, 3);
                } catch (RemoteException e) {
                    AdLog.error("", e);
                }
                break;
            default:
                try {
                    zze internalError = result.toInternalError();
                    Parcel parcel = this.target.newRequestParcelByType();
                    ParcelUtils.writeParcelable(parcel, internalError);
                    this.target.transactVoid(parcel, 3);
                } catch (RemoteException e) {
                    AdLog.error("", e);
                }
                break;
        }
    }

    @Override
    public final Object onSuccess(Object obj) {
        switch (this.type) {
            // Type 0 ignores the ad's value: it logs the warning, sends the null-ad message on
            // code 2 and returns null.
            case 0:
                com.google.android.material.datepicker.d_2.v(obj);
                AdLog.warn("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                try {
                    MediatedAdCallbackProxy proxy = this.target;
                    Parcel parcel = proxy.newRequestParcelByType();
                    parcel.writeString("Adapter returned null.");
                    proxy.transactVoid(parcel, 2);
                } catch (RemoteException e) {
                    AdLog.error("", e);
                }
                return null;
            default:
                MediatedAd ad = (MediatedAd) obj;
                // A null MediatedAd takes the same code 2 path as type 0.
                if (ad == null) {
                    AdLog.warn("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        MediatedAdCallbackProxy proxy = this.target;
                        Parcel parcel2 = proxy.newRequestParcelByType();
                        parcel2.writeString("Adapter returned null.");
                        proxy.transactVoid(parcel2, 2);
                    } catch (RemoteException e2) {
                        AdLog.error("", e2);
                    }
                    return null;
                } else {
                    // The ad is wrapped in a MediatedAdBinder and sent as a binder on code 1.
                    try {
                        MediatedAdBinder adBinder = new MediatedAdBinder(ad);
                        MediatedAdCallbackProxy proxy = this.target;
                        Parcel parcel3 = proxy.newRequestParcelByType();
                        ParcelUtils.writeBinder(parcel3, adBinder);
                        proxy.transactVoid(parcel3, 1);
                    } catch (RemoteException e3) {
                        AdLog.error("", e3);
                    }
                }
                // Reached whether the send succeeded or its error was logged; the forwarder wraps
                // the listener given at construction.
                return new MediationEventForwarder(this.listener);
        }
    }
}
