package app.ads.result;

import ads.AdMobRequest;

/**
 * Both holder types expose their request here as AdMobRequest.
 */
public interface AdRequest {
    AdMobRequest getRequest();
}
