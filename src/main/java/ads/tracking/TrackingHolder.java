/*
 * Holds one static TrackingHolder and one static TrackingHelperImpl, both created when the class
 * is first initialised.
 */
package ads.tracking;

import com.quanoria.android.apps.ads.lib.android.tracking.TrackingHelperImpl;

public final class TrackingHolder {
    public static final TrackingHolder INSTANCE = new TrackingHolder();
    public static final TrackingHelperImpl tracker = new TrackingHelperImpl();
}
