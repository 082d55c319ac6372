package app.services;

import com.quanoria.android.apps.webcam.coremodel.AltitudeType;


import altitude.Altitude;

import java.util.Date;
import checks.Preconditions;

/**
 * The altitude readings the altitude repository starts from. The build's shrinker merged these
 * factories with Play services' module-version policy, ad binder converters and measurement flag
 * suppliers, which nothing of the app uses and which are cut.
 */
public final class ServiceBridge {

    /**
     * The three presets differ only in the third to fifth boolean arguments. Each uses altitude 0
     * and the current time.
     */
    public static Altitude createBasicAltitude(AltitudeType type) {
        Preconditions.checkParameter(type, "type");
        return new Altitude(0.0f, false, false, false, true, type, new Date(), null, null, null, null);
    }

    public static Altitude createFullAltitude(AltitudeType type) {
        Preconditions.checkParameter(type, "type");
        return new Altitude(0.0f, false, true, true, true, type, new Date(), null, null, null, null);
    }

    public static Altitude createPassiveAltitude(AltitudeType type) {
        Preconditions.checkParameter(type, "type");
        return new Altitude(0.0f, false, true, false, false, type, new Date(), null, null, null, null);
    }

    public static Altitude createAltitude(float altitude, boolean isDrift, AltitudeType type, Date time, Double latitude, Double longitude) {
        Preconditions.checkParameter(type, "type");
        // The caller must supply a non-null time. This form also takes coordinates.
        Preconditions.checkParameter(time, "time");
        return new Altitude(altitude, isDrift, true, false, true, type, time, null, latitude, longitude, null);
    }

    public static Altitude createAltitudeWithDefaults(float altitude, boolean isDrift, AltitudeType altitudeType, Double latitude, Double longitude, int mask) {
        // Bit 8 stamps the current time, bit 16 drops the latitude and bit 32 drops the longitude.
        // Other bits are ignored.
        boolean useCurrentTime = (mask & 8) != 0;
        if ((mask & 16) != 0) {
            latitude = null;
        }
        if ((mask & 32) != 0) {
            longitude = null;
        }
        return createAltitude(altitude, isDrift, altitudeType, useCurrentTime ? new Date() : null, latitude, longitude);
    }

    /** A network reading while there is no network: the source is unavailable. */
    public static Altitude createOfflineAltitude(AltitudeType type) {
        return createPassiveAltitude(type);
    }

    /** The value before the first reading: still coming. */
    public static Altitude initialAltitude(AltitudeType type) {
        return createFullAltitude(type);
    }
}
