/*
 * Loads one interstitial ad. loadInterstitial creates a remote AdManager for a fixed interstitial
 * size and attaches an InterstitialListener that reports to the stored AdEventForwarder under the
 * ad unit id. It then issues the load with the stored request. All inputs come from the
 * constructor. Each call creates a new AdManager and replaces interstitialAd. Remote failures are
 * logged and end the attempt.
 */
package ads.internal;

import android.content.Context;
import android.os.RemoteException;

import adclient.AdManager;
import adclient.AdRequestParcel;
import adclient.ClientRegistry;
import adclient.InterstitialAdCreator;
import app.ads.AdEventForwarder;
import app.profile.ProfileFetcher;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.client.zzw;
import logging.AdLog;
import remote.ServiceFactory;

// InterstitialAd
public final class InterstitialAdLoader {
    /**
     * Stays null until loadInterstitial obtains an AdManager, and is overwritten on every call.
     */
    public AdManager interstitialAd;
    public final AdRequestParcel adRequest;
    public final AdEventForwarder callback;
    public final Context context;
    public final String adUnitId;
    public final RequestHelper requestHelper = new RequestHelper();
    public final int requestType;
    public final ProfileFetcher adConfig;

    public InterstitialAdLoader(Context context, String adUnitId, AdRequestParcel adRequest, AdEventForwarder callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        // Fixed at 3 here, so the zzw option branch in loadInterstitial does not run for objects
        // built by this constructor.
        this.requestType = 3;
        this.callback = callback;
        this.adConfig = ProfileFetcher.SHARED;
    }

    public final void loadInterstitial() {
        AdRequestParcel adRequest = this.adRequest;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Taken before the remote AdManager is created, so the stamped time includes that
            // creation step.
            long requestStartTime = System.currentTimeMillis();
            zzq adSize = new zzq("interstitial_mb", 0, 0, false, 0, 0, null, false, false, false, false, true, false, false, false);
            ServiceFactory adService = ClientRegistry.INSTANCE.serviceFactory;
            Context context = this.context;
            String adUnitId = this.adUnitId;
            RequestHelper requestHelper = this.requestHelper;
            adService.getClass();
            // If fetch yields null, no listener is set and no load is issued.
            this.interstitialAd = (AdManager) new InterstitialAdCreator(adService, context, adSize, adUnitId, requestHelper).fetch(context, false);
            if (this.interstitialAd != null) {
                int requestType = this.requestType;
                if (requestType != 3) {
                    zzw adExpirationMs = new zzw(requestType);
                    this.interstitialAd.setOption(adExpirationMs);
                }
                // This writes into the request object passed to the constructor, so repeated calls
                // overwrite the same field.
                adRequest.timestampMillis = requestStartTime;
                InterstitialListener adListener = new InterstitialListener(this.callback, this.adUnitId);
                // The listener is attached before loadAd so that events raised by the load reach
                // callback.
                this.interstitialAd.setAdListener(adListener);
                AdManager interstitialAd = this.interstitialAd;
                ProfileFetcher adConfig = this.adConfig;
                Context context2 = this.context;
                adConfig.getClass();
                interstitialAd.loadAd(ProfileFetcher.createAdRequest(context2, adRequest));
            }
        } catch (RemoteException e) {
            AdLog.error(e);
        }
    }
}
