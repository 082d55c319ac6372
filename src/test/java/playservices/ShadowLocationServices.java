/*
 * Test stand-in for Play services' fused location provider, which Robolectric does not have (the
 * real client answers that the API is not available on this device). The client it hands out takes
 * its locations from the platform LocationManager's GPS provider, which tests feed through
 * Robolectric's ShadowLocationManager. Tests use it with
 * @Config(shadows = ShadowLocationServices.class, instrumentedPackages = "com.google.android.gms.location").
 */
package playservices;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LocationServices.class)
public class ShadowLocationServices {
    /** The last location handed to the app; the platform's location manager leaves out one that comes sooner or nearer than its request asks. */
    public static volatile Location delivered;

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Map<Object, LocationListener> listeners = new HashMap<>();
        return (FusedLocationProviderClient) Proxy.newProxyInstance(
                ShadowLocationServices.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "requestLocationUpdates": {
                            LocationRequest request = (LocationRequest) args[0];
                            Object receiver = args[1];
                            LocationListener listener = receiver instanceof LocationCallback
                                    ? location -> ((LocationCallback) receiver).onLocationResult(LocationResult.create(Collections.singletonList(delivered = location)))
                                    : location -> ((com.google.android.gms.location.LocationListener) receiver).onLocationChanged(delivered = location);
                            LocationListener previous = listeners.put(receiver, listener);
                            if (previous != null) locationManager.removeUpdates(previous);
                            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getIntervalMillis(),
                                    request.getMinUpdateDistanceMeters(), listener, (Looper) args[2]);
                            return Tasks.forResult(null);
                        }
                        case "removeLocationUpdates": {
                            LocationListener listener = listeners.remove(args[0]);
                            if (listener != null) locationManager.removeUpdates(listener);
                            return Tasks.forResult(null);
                        }
                        case "getLastLocation":
                            return Tasks.forResult(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }
}
