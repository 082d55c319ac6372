/*
 * Holds a SharedLocationManager and a ValueProducer as final fields, set once in the constructor,
 * with no behaviour of its own.
 */
package app.location;

import channels.ValueProducer;

import com.quanoria.android.apps.corelocation.SharedLocationManager;

public final class LocationListenerHolder {
    public final SharedLocationManager locationService;
    public final ValueProducer callback;

    public LocationListenerHolder(SharedLocationManager locationService, ValueProducer callback) {
        this.locationService = locationService;
        this.callback = callback;
    }
}
