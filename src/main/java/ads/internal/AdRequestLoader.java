/*
 * Creates a remote rewarded-ad service when constructed and later loads ads through it. Results go
 * to a listener wrapped in a RewardedAdLoadCallbackHolder of type 0. The constructor keeps the
 * application context and its own creation time. loadAd stamps every request with that creation
 * time, not the load time, before building the final request from the application context.
 */
package ads.internal;

import android.content.Context;
import android.os.RemoteException;

import adclient.AdRequestParcel;
import adclient.ClientRegistry;
import adclient.RewardedAdCreator;
import app.profile.ProfileFetcher;
import logging.AdLog;
import remote.ServiceFactory;
import rewarded.RewardedLoadListener;

// RewardedAd
public final class AdRequestLoader {

    public final AdService adService;
    public final Context appContext;
    public final EventForwarder eventForwarder;
    public final long creationTimeMillis;

    public AdRequestLoader(Context context, String adUnitId) {
        // Captured once, so every request from this loader carries the same timestamp.
        this.creationTimeMillis = System.currentTimeMillis();
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
        ServiceFactory sdkProvider = ClientRegistry.INSTANCE.serviceFactory;
        RequestHelper requestHelper = new RequestHelper();
        sdkProvider.getClass();
        // If fetch yields null, loadAd checks for it and silently does nothing.
        this.adService = (AdService) new RewardedAdCreator(context, adUnitId, requestHelper).fetch(context, false);
        this.eventForwarder = new EventForwarder();
    }

    public final void loadAd(AdRequestParcel adRequest, RewardedLoadListener callback) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            AdService adService = this.adService;
            if (adService != null) {
                adRequest.timestampMillis = this.creationTimeMillis;
                // Type 0 with this loader as payload makes RewardedAdLoadCallbackStub call the
                // RewardedLoadListener and hand it back this loader on success.
                adService.loadAd(ProfileFetcher.createAdRequest(this.appContext, adRequest), new RewardedAdLoadCallbackHolder(callback, this, 0));
            }
        } catch (RemoteException e) {
            AdLog.error(e);
        }
    }
}
