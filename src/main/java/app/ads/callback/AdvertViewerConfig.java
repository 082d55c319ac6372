package app.ads.callback;

/**
 * The ad settings that AdvertViewerImpl holds; AdvertViewerConfigImpl is the one kind.
 */
public interface AdvertViewerConfig {
}
