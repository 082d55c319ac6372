/*
 * Exposes the shared TrackingHolder instance as a constant that any implementer can read.
 */
package ads.tracking;

public interface TrackingDefaults {
    TrackingHolder DEFAULT = TrackingHolder.INSTANCE;
}
