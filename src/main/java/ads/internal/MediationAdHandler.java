/*
 * Routes mediation adapter results and errors to remote callbacks, and can also gather attribution
 * text and images from a remote IAttributionInfo. The type, fixed by the constructor, decides how
 * the shared fields are read: types 1 to 3 treat items as an interstitial, native or rewarded
 * callback proxy and holder as the AdapterWrapper that receives the loaded ad, while other types
 * treat items as a MediationAdapterListener. onSuccess and onFailure switch on the type and cast
 * the fields without checks, so a handler must come from the constructor that matches the
 * callbacks it will receive. Remote failures are logged or reported rather than rethrown.
 */
package ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import checks.ThreadChecks;

import com.google.android.gms.ads.internal.client.zze;

import errors.LoadError;
import logging.AdLog;
import mediation.AdEventListener;
import mediation.AdLifecycleListener;
import mediation.AdStateListener;
import mediation.Adapter;
import mediation.InterstitialAd;
import mediation.LoadCallback;
import mediation.RewardedAd;
import nativead.NativeContent;

import java.util.ArrayList;
import java.util.List;

public final class MediationAdHandler implements LoadCallback, AdEventListener, AdStateListener, AdLifecycleListener {
    /**
     * Set by each constructor: 0 for attribution, 4 for the list form, 5 for the paired e_2 form,
     * 7 for a bare listener, or the caller's value with an adapter wrapper.
     */
    public final int type;
    /**
     * Depending on type: a list of AdImageWrapper, the listener handed to forwarders, or the
     * Adapter whose class name is logged on failure.
     */
    public Object listener;
    /**
     * The remote target: a callback proxy for types 1 to 3, a MediationAdapterListener for the
     * notify methods and default branches, or the attribution proxy for type 0.
     */
    public final Object items;
    /**
     * For type 0 the attribution text read at construction; for the four-argument constructor the
     * adapter wrapper that stores a loaded ad.
     */
    public Object holder;

    /**
     * Type 4 starts with three empty lists.
     */
    public MediationAdHandler() {
        this.type = 4;
        this.listener = new ArrayList<>();
        this.items = new ArrayList<>();
        this.holder = new ArrayList<>();
    }

    /**
     * Stores the two e_2 objects; holder stays null.
     */
    public MediationAdHandler(com.google.ads.mediation.e_2 items, com.google.ads.mediation.e_2 listener) {
        this.type = 5;
        this.items = items;
        this.listener = listener;
    }

    public MediationAdHandler(AdapterWrapperBase holder, IInterface items, Object listener, int type) {
        this.type = type;
        this.items = items;
        this.listener = listener;
        this.holder = holder;
    }

    /**
     * Makes two separate remote calls, so a failure in the first still lets the image list load:
     * code 2 returns a string and code 3 returns a list.
     */
    public MediationAdHandler(AttributionInfoProxy attributionInfoProxy) {
        this.type = 0;
        this.listener = new ArrayList<>();
        this.items = attributionInfoProxy;
        try {
            Parcel newRequestParcel = attributionInfoProxy.newRequestParcelByType();
            Parcel transactForReply = attributionInfoProxy.transactForReply(newRequestParcel, 2);
            // The reply parcel is owned here and recycled once read; on failure the text falls
            // back to an empty string.
            String readString = transactForReply.readString();
            transactForReply.recycle();
            this.holder = readString;
        } catch (RemoteException e) {
            AdLog.error("", e);
            this.holder = "";
        }
        try {
            Parcel newRequestParcel2 = attributionInfoProxy.newRequestParcelByType();
            Parcel transactForReply2 = attributionInfoProxy.transactForReply(newRequestParcel2, 3);
            List list = transactForReply2.readArrayList(ParcelUtils.classLoader);
            transactForReply2.recycle();
            // Each element that is a non-null IBinder becomes an image and anything else is
            // skipped. A binder from the same process yields its local AdImage object; otherwise
            // calls go through a new AdImageProxy.
            for (Object element : list) {
                AdImage image;
                if (element instanceof IBinder) {
                    IBinder binder = (IBinder) element;
                    if (binder != null) {
                        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                        if (queryLocalInterface instanceof AdImage) {
                            image = (AdImage) queryLocalInterface;
                        } else {
                            image = new AdImageProxy(binder);
                        }
                    } else {
                        image = null;
                    }
                } else {
                    image = null;
                }
                if (image != null) {
                    ((List) this.listener).add(new AdImageWrapper(image));
                }
            }
        } catch (RemoteException e2) {
            AdLog.error("", e2);
        }
    }

    /**
     * Only items is set, and listener and holder stay null; the notify methods need nothing more.
     */
    public MediationAdHandler(MediationAdapterListener items) {
        this.type = 7;
        this.items = items;
    }

    /**
     * Requires the main thread and a MediationAdapterListener in items: it logs the error's code,
     * message and domain and forwards the internal error to onAdLoadedWithInfo, sending a
     * RemoteException to AdLog.report instead of the error log. The Final and Retry variants below
     * do the same.
     */
    public final void notifyAdFailedToLoad(LoadError loadFailure) {
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.info("Adapter called onAdFailedToLoad with error. ErrorCode: " + loadFailure.code + ". ErrorMessage: " + loadFailure.message + ". ErrorDomain: " + loadFailure.domain);
        try {
            ((MediationAdapterListener) this.items).onAdLoadedWithInfo(loadFailure.toInternalError());
        } catch (RemoteException e) {
            AdLog.report(e);
        }
    }

    public final void notifyAdFailedToLoadFinal(LoadError loadFailure) {
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.info("Adapter called onAdFailedToLoad with error. ErrorCode: " + loadFailure.code + ". ErrorMessage: " + loadFailure.message + ". ErrorDomain: " + loadFailure.domain);
        try {
            ((MediationAdapterListener) this.items).onAdLoadedWithInfo(loadFailure.toInternalError());
        } catch (RemoteException e) {
            AdLog.report(e);
        }
    }

    public final void notifyAdFailedToLoadRetry(LoadError loadFailure) {
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.info("Adapter called onAdFailedToLoad with error. ErrorCode: " + loadFailure.code + ". ErrorMessage: " + loadFailure.message + ". ErrorDomain: " + loadFailure.domain);
        try {
            ((MediationAdapterListener) this.items).onAdLoadedWithInfo(loadFailure.toInternalError());
        } catch (RemoteException e) {
            AdLog.report(e);
        }
    }

    /**
     * Types 1 to 3 each send the converted error on code 4 to their own callback proxy; every
     * other type logs through the adapter and notifies the listener.
     */
    @Override
    public final void onFailure(LoadError loadFailure) {
        switch (this.type) {
            case 1:
                try {
                    InterstitialCallbackProxy proxy = (InterstitialCallbackProxy) this.items;
                    zze internalError = loadFailure.toInternalError();
                    Parcel parcel = proxy.newRequestParcelByType();
                    ParcelUtils.writeParcelable(parcel, internalError);
                    proxy.transactVoid(parcel, 4);
                } catch (RemoteException e) {
                    AdLog.error("", e);
                }
                return;
            case 2:
                try {
                    NativeCallbackProxy proxy = (NativeCallbackProxy) this.items;
                    zze internalError = loadFailure.toInternalError();
                    Parcel parcel2 = proxy.newRequestParcelByType();
                    ParcelUtils.writeParcelable(parcel2, internalError);
                    proxy.transactVoid(parcel2, 4);
                } catch (RemoteException e) {
                    AdLog.error("", e);
                }
                return;
            case 3:
                try {
                    RewardedCallbackProxy proxy = (RewardedCallbackProxy) this.items;
                    zze internalError = loadFailure.toInternalError();
                    Parcel parcel3 = proxy.newRequestParcelByType();
                    ParcelUtils.writeParcelable(parcel3, internalError);
                    proxy.transactVoid(parcel3, 4);
                } catch (RemoteException e) {
                    AdLog.error("", e);
                }
                return;
            // Needs listener to be an Adapter and items a MediationAdapterListener. The three
            // listener calls run in order inside one try, so a RemoteException in an early call
            // skips the later ones. For example code 3 with message "No fill" becomes
            // onAdFailedToLoadWithMessage(3, "No fill") and then onAdFailedToLoad(3).
            default:
                try {
                    String canonicalName = ((Adapter) this.listener).getClass().getCanonicalName();
                    int code = loadFailure.code;
                    String message = loadFailure.message;
                    AdLog.info(canonicalName + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message + ". ErrorDomain = " + loadFailure.domain);
                    ((MediationAdapterListener) this.items).onAdLoadedWithInfo(loadFailure.toInternalError());
                    ((MediationAdapterListener) this.items).onAdFailedToLoadWithMessage(code, message);
                    ((MediationAdapterListener) this.items).onAdFailedToLoad(code);
                    return;
                } catch (RemoteException e) {
                    AdLog.error("", e);
                    return;
                }
        }
    }

    /**
     * Types 1 to 3 share one pattern: a null ad sends the fixed message on code 3 and returns
     * null; otherwise the ad is stored on the AdapterWrapper, an empty request goes out on code 2
     * and a forwarder for listener is returned.
     */
    @Override
    public final Object onSuccess(Object obj) {
        switch (this.type) {
            case 1:
                InterstitialAd interstitialAd = (InterstitialAd) obj;
                if (interstitialAd == null) {
                    AdLog.warn("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        InterstitialCallbackProxy proxy = (InterstitialCallbackProxy) this.items;
                        Parcel parcel = proxy.newRequestParcelByType();
                        parcel.writeString("Adapter returned null.");
                        proxy.transactVoid(parcel, 3);
                    } catch (RemoteException e) {
                        AdLog.error("", e);
                    }
                    return null;
                }
                // The ad is stored before the remote call, so the wrapper keeps it even if the
                // notification fails, and the forwarder is returned either way.
                try {
                    ((AdapterWrapper) this.holder).interstitialAd = interstitialAd;
                    InterstitialCallbackProxy proxy = (InterstitialCallbackProxy) this.items;
                    proxy.transactVoid(proxy.newRequestParcelByType(), 2);
                } catch (RemoteException e) {
                    AdLog.error("", e);
                }
                return new MediationEventForwarder((MediationAdapterListener) this.listener);
            case 2:
                NativeContent nativeContent = (NativeContent) obj;
                if (nativeContent == null) {
                    AdLog.warn("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        NativeCallbackProxy proxy = (NativeCallbackProxy) this.items;
                        Parcel parcel2 = proxy.newRequestParcelByType();
                        parcel2.writeString("Adapter returned null.");
                        proxy.transactVoid(parcel2, 3);
                    } catch (RemoteException e) {
                        AdLog.error("", e);
                    }
                    return null;
                }
                try {
                    ((AdapterWrapper) this.holder).nativeContent = nativeContent;
                    NativeCallbackProxy proxy = (NativeCallbackProxy) this.items;
                    proxy.transactVoid(proxy.newRequestParcelByType(), 2);
                } catch (RemoteException e) {
                    AdLog.error("", e);
                }
                return new MediationEventForwarder((MediationAdapterListener) this.listener);
            case 3:
                RewardedAd rewardedAd = (RewardedAd) obj;
                if (rewardedAd == null) {
                    AdLog.warn("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        RewardedCallbackProxy proxy = (RewardedCallbackProxy) this.items;
                        Parcel parcel3 = proxy.newRequestParcelByType();
                        parcel3.writeString("Adapter returned null.");
                        proxy.transactVoid(parcel3, 3);
                    } catch (RemoteException e) {
                        AdLog.error("", e);
                    }
                    return null;
                }
                try {
                    ((AdapterWrapper) this.holder).rewardedAd = rewardedAd;
                    RewardedCallbackProxy proxy = (RewardedCallbackProxy) this.items;
                    proxy.transactVoid(proxy.newRequestParcelByType(), 2);
                } catch (RemoteException e) {
                    AdLog.error("", e);
                }
                return new MediationEventForwarder((MediationAdapterListener) this.listener);
            // Any other type ignores obj's value, calls onAdClicked on the listener in items and
            // returns an AdapterListenerForwarder over that same listener.
            default:
                com.google.android.material.datepicker.d_2.v(obj);
                try {
                    ((MediationAdapterListener) this.items).onAdClicked();
                } catch (RemoteException e) {
                    AdLog.error("", e);
                }
                return new AdapterListenerForwarder((MediationAdapterListener) this.items);
        }
    }
}
