package app.ads.result;

/**
 * Whether an ad can be shown now: with the activity to show it over, or the reason it cannot.
 */
public interface AdResult {
}
