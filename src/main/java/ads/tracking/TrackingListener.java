package ads.tracking;

/**
 * Told by TrackingHelperImpl once the consent allows ads to be requested.
 */
public interface TrackingListener {
    void preloadAd();
}
