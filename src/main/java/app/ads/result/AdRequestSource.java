package app.ads.result;

/**
 * What a request-building block is handed (AdRequestFactory).
 */
public abstract class AdRequestSource {
}
