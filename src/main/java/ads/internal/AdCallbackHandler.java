/*
 * Carries load outcomes from a mediation adapter across a binder to a remote callback, and
 * separately reads a typed flag value from shared preferences. The first constructor pairs a
 * ViewAdCallbackProxy target with a MediationAdapterListener source, and onFailure and onSuccess
 * write a request parcel and send it through that proxy. The second constructor pairs
 * FlagPreferences with a flag for supply(). Each method casts target and source to the types it
 * expects, so the constructor used decides which methods a handler can serve.
 */
package ads.internal;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.client.zze;

import errors.LoadError;
import logging.AdLog;
import mediation.LoadCallback;
import mediation.ViewAd;
import wrapper.WrappedObject;

public final class AdCallbackHandler implements LoadCallback, ValueSupplier {
    /**
     * Selects the onSuccess branch: 0 handles a ViewAd, and any other value reports a null ad. The
     * flag constructor sets it to 2.
     */
    public final int type;
    /**
     * Either a ViewAdCallbackProxy or FlagPreferences, depending on the constructor; it is cast
     * without a check.
     */
    public final Object target;
    /**
     * Either the listener handed to the returned forwarder, or the flag read by supply().
     */
    public final Object source;

    public AdCallbackHandler(ViewAdCallbackProxy target, MediationAdapterListener listener, int type) {
        this.type = type;
        this.target = target;
        this.source = listener;
    }

    public AdCallbackHandler(FlagPreferences preferences, Flag flag) {
        this.type = 2;
        this.target = preferences;
        this.source = flag;
    }

    /**
     * Converts the error to its internal form, writes it as a parcelable and sends transaction
     * code 3; a RemoteException is logged rather than passed back to the adapter.
     */
    @Override
    public final void onFailure(LoadError loadError) {
        try {
            ViewAdCallbackProxy proxy = (ViewAdCallbackProxy) this.target;
            zze internalError = loadError.toInternalError();
            Parcel parcel = proxy.newRequestParcelByType();
            ParcelUtils.writeParcelable(parcel, internalError);
            proxy.transactVoid(parcel, 3);
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }

    /**
     * Needs a handler built from FlagPreferences whose flag is a TypedFlag. A stored value wins,
     * otherwise the default is returned: a flag with valueType 1 and default 5 gives getInt(key,
     * 5), which is 5 until the key is written. Value types outside 0 to 3 are read as strings.
     */
    @Override
    public final Object supply() {
        FlagPreferences flagPreferences = (FlagPreferences) this.target;
        TypedFlag flag = (TypedFlag) this.source;
        SharedPreferences preferences = flagPreferences.preferences;
        String key = flag.key;
        // Reads the flag with the getter that matches its value type.
        switch (flag.valueType) {
            case 0:
                return preferences.getBoolean(key, (Boolean) flag.defaultValue());
            case 1:
                return preferences.getInt(key, (Integer) flag.defaultValue());
            case 2:
                return preferences.getLong(key, (Long) flag.defaultValue());
            case 3:
                return preferences.getFloat(key, (Float) flag.defaultValue());
            default:
                return preferences.getString(key, (String) flag.defaultValue());
        }
    }

    @Override
    public final Object onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                ViewAd viewAd = (ViewAd) obj;
                // A null ad is reported with the fixed message on code 2, and the caller gets null
                // instead of a forwarder.
                if (viewAd == null) {
                    AdLog.warn("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        ViewAdCallbackProxy proxy = (ViewAdCallbackProxy) this.target;
                        Parcel parcel = proxy.newRequestParcelByType();
                        parcel.writeString("Adapter returned null.");
                        proxy.transactVoid(parcel, 2);
                    } catch (RemoteException e) {
                        AdLog.error("", e);
                    }
                    return null;
                }
                // The ad's FrameLayout is wrapped so it can travel as a binder on code 1; if that
                // call fails the error is logged and the forwarder is still returned.
                try {
                    ViewAdCallbackProxy proxy = (ViewAdCallbackProxy) this.target;
                    FrameLayout view = viewAd.getView();
                    WrappedObject wrappedView = new WrappedObject(view);
                    Parcel parcel2 = proxy.newRequestParcelByType();
                    ParcelUtils.writeBinder(parcel2, wrappedView);
                    proxy.transactVoid(parcel2, 1);
                } catch (RemoteException e) {
                    AdLog.error("", e);
                }
                return new MediationEventForwarder((MediationAdapterListener) this.source);
            // Every type other than 0 reports a null ad whatever obj holds, and returns null.
            default:
                com.google.android.material.datepicker.d_2.v(obj);
                AdLog.warn("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                try {
                    ViewAdCallbackProxy proxy = (ViewAdCallbackProxy) this.target;
                    Parcel parcel = proxy.newRequestParcelByType();
                    parcel.writeString("Adapter returned null.");
                    proxy.transactVoid(parcel, 2);
                } catch (RemoteException e) {
                    AdLog.error("", e);
                }
                return null;
        }
    }
}
