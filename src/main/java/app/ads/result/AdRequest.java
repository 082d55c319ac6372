package app.ads.result;


/**
 * Both holder types expose their request here as com.google.android.gms.ads.AdRequest.
 */
public interface AdRequest {
    com.google.android.gms.ads.AdRequest getRequest();
}
