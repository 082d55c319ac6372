/*
 * Fetches a Context from a remote native custom template ad with one binder call. It then builds a
 * NativeAdView in that context and sends the view back to the ad, wrapped, with a second call.
 * Both calls run in the constructor in that order, because the view needs the context that the
 * first reply supplies. A failure in either call is logged and swallowed, and if no context comes
 * back the second call is skipped.
 */
package ads.internal;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;
import logging.AdLog;
import nativeads.NativeAdView;

/**
 * Reads the context of a custom template ad and hands the ad a wrapped view created in that context.
 */
public final class AdContextInitializer {
    public final NativeCustomTemplateAd adapter;

    public AdContextInitializer(NativeCustomTemplateAd adapter) {
        this.adapter = adapter;
        Context context;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // adapter must be a NativeCustomTemplateAdProxy, because a ClassCastException from
            // this cast is not caught below.
            RemoteProxy proxy = (NativeCustomTemplateAdProxy) adapter;
            Parcel reply = proxy.transactForReply(proxy.newRequestParcelByType(), 9);
            IObjectWrapper wrapper = ObjectWrapper.asInterface(reply.readStrongBinder());
            // The reply can be recycled here because the binder has already been read into
            // wrapper, and unwrapping does not touch the parcel.
            reply.recycle();
            context = (Context) ObjectWrapper.unwrap(wrapper);
        } catch (RemoteException | NullPointerException e) {
            AdLog.warn("", e);
            // A null context makes the block below skip creating and sending the view.
            context = null;
        }
        if (context != null) {
            NativeAdView adView = new NativeAdView(context);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ObjectWrapper wrappedView = new ObjectWrapper(adView);
                RemoteProxy proxy = (NativeCustomTemplateAdProxy) this.adapter;
                Parcel data = proxy.newRequestParcelByType();
                ParcelUtils.writeStrongInterface(data, wrappedView);
                Parcel reply = proxy.transactForReply(data, 10);
                // The int in the reply is read and then ignored before the parcel is recycled.
                reply.readInt();
                reply.recycle();
            } catch (RemoteException e2) {
                AdLog.warn("", e2);
            }
        }
    }
}
