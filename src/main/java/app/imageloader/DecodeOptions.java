/*
 * Holds fixed defaults: EXIF orientation uses the RESPECT_PERFORMANCE policy, network, disk and
 * memory caching are on, and the concurrency limit is 4. The only constructor takes no values, so
 * each instance carries exactly these settings.
 */
package app.imageloader;

import coil.decode.ExifOrientationPolicy;

/** Image loading options, set to their default values. */
public final class DecodeOptions {
    public final boolean diskCacheEnabled;
    public final ExifOrientationPolicy exifPolicy;
    public final int maxConcurrency;
    public final boolean memoryCacheEnabled;
    public final boolean networkCacheEnabled;

    public DecodeOptions() {
        this.exifPolicy = ExifOrientationPolicy.RESPECT_PERFORMANCE;
        this.networkCacheEnabled = true;
        this.diskCacheEnabled = true;
        this.memoryCacheEnabled = true;
        this.maxConcurrency = 4;
    }
}
