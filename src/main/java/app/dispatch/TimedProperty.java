/*
 * Immutable holder pairing a property name with a timestamp and an active flag.
 */
package app.dispatch;

public final class TimedProperty {
    public final long timestamp;
    public final String name;
    public final boolean active;

    public TimedProperty(long timestamp, String name, boolean active) {
        this.name = name;
        this.active = active;
        this.timestamp = timestamp;
    }
}
