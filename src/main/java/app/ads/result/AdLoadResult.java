package app.ads.result;

/**
 * The outcome of an ad load: the loaded ad, or the load error.
 */
public interface AdLoadResult {
}
