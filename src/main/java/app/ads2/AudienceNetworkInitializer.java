/*
 * Receives the Audience Network SDK's initialization result, stores whether it succeeded, and
 * notifies every queued PendingInitCallback before emptying the queue. On success each callback's
 * binder receives a void remote transaction. On failure each callback receives the SDK's message
 * through onInitializationFailed.
 */
package app.ads2;

import android.os.RemoteException;

import com.facebook.ads.AudienceNetworkAds;

import java.util.ArrayList;
import java.util.Iterator;

import ads.internal.InitCallback;
import ads.internal.RemoteBinder;
import ads.internal.RemoteProxy;
import ads.internal.SolidColor;

import logging.Logger;

public final class AudienceNetworkInitializer implements AudienceNetworkAds.InitListener {
    public static AudienceNetworkInitializer instance;
    /**
     * Raw list whose items must be PendingInitCallback instances, as the loop's cast requires.
     */
    public final ArrayList pendingCallbacks = new ArrayList();
    public boolean initialized = false;
    public boolean success = false;

    @Override // com.facebook.ads.AudienceNetworkAds.InitListener
    public final void onInitialized(AudienceNetworkAds.InitResult initResult) {
        this.initialized = false;
        this.success = initResult.isSuccess();
        ArrayList arrayList = this.pendingCallbacks;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            PendingInitCallback pendingInitCallback = (PendingInitCallback) it.next();
            if (initResult.isSuccess()) {
                InitCallback initCallback = (InitCallback) pendingInitCallback.delegate;
                // getClass() acts as a null check: a null callback throws NullPointerException
                // here.
                initCallback.getClass();
                try {
                    RemoteBinder remoteBinder = (RemoteProxy) (SolidColor) initCallback.binder;
                    remoteBinder.transactVoid(remoteBinder.newRequestParcelByType(), 2);
                } catch (RemoteException e) {
                    // A failed remote call is logged and the loop continues with the next
                    // callback.
                    Logger.error("", e);
                }
            } else {
                String message = initResult.getMessage();
                pendingInitCallback.getClass();
                ((InitCallback) pendingInitCallback.delegate).onInitializationFailed(message);
            }
        }
        // The list is cleared only after iterating, so each queued callback hears one result;
        // clearing inside the loop would make the iterator throw ConcurrentModificationException.
        arrayList.clear();
    }
}
