/*
 * Holds the latest altitude readings from GPS, network and barometer sources, with a switch for
 * each, and combines them into one average Altitude. getAverage picks the readings that the
 * switches and accuracy flags allow, averages them and chooses an AverageAltitudeType. Before
 * building a new value, it asks reusePreviousAverage whether the last GPS-based average in
 * previousAverage can be returned instead. locationDate supplies the current position and time,
 * used both to tag a new average and to judge reuse. All state sits in public mutable fields,
 * except the three switches, which the constructor fixes at true.
 */
package altitude2;

import android.location.Location;

import altitude.Altitude;

import com.quanoria.android.apps.webcam.coremodel.AltitudeType;
import com.quanoria.android.apps.webcam.coremodel.AverageAltitudeType;

import java.util.Date;
import checks.Preconditions;

public final class AltitudeData {
    /**
     * This field is left out of equals and hashCode, though toString prints it.
     */
    public Location latestNetworkAltitudeLocation = null;

    public final boolean gpsAltitudeOn;

    public final boolean networkAltitudeOn;
    public final boolean barometerAltitudeOn;
    public final Float manualBarometerCalibrationPressure;
    public boolean wasGpsAltitudeOff;
    public boolean wasNetworkAltitudeOff;
    public boolean wasBarometerAltitudeOff;
    public Altitude gpsAltitude;
    public Float networkAltitude;

    public Date networkAltitudeTime;
    public Double networkAltitudeFromLatitude;

    public Double networkAltitudeFromLongitude;

    public Altitude barometerAltitude;

    /**
     * getAverage writes this each time it builds a new average, and reusePreviousAverage reads it.
     */
    public Altitude previousAverage;

    /**
     * This is the current position plus a time in epoch milliseconds. Both methods use it only
     * when that time is within 20000 ms of now.
     */
    public LocationDateData locationDate;

    public AltitudeData() {
        this.gpsAltitudeOn = true;
        this.networkAltitudeOn = true;
        this.barometerAltitudeOn = true;
        this.manualBarometerCalibrationPressure = null;
        this.wasGpsAltitudeOff = false;
        this.wasNetworkAltitudeOff = false;
        this.wasBarometerAltitudeOff = false;
        this.gpsAltitude = null;
        this.networkAltitude = null;
        this.networkAltitudeTime = null;
        this.networkAltitudeFromLatitude = null;
        this.networkAltitudeFromLongitude = null;
        this.barometerAltitude = null;
        this.previousAverage = null;
        this.locationDate = null;
    }

    // Returns the previous GPS-based average if it is recent and close to the current location.
    public final Altitude reusePreviousAverage(AverageAltitudeType averageType) {
        if (averageType != AverageAltitudeType.GPS_BAROMETER && averageType != AverageAltitudeType.GPS) {
            Altitude altitude2 = this.previousAverage;
            if (altitude2 != null) {
                AverageAltitudeType averageType2 = altitude2.averageType;
                if (averageType2 != AverageAltitudeType.GPS_BAROMETER && averageType2 != AverageAltitudeType.GPS) {
                    return null;
                }
                LocationDateData locationDateData = this.locationDate;
                if (locationDateData != null) {
                    Double latitude = altitude2.latitude;
                    Double longitude = altitude2.longitude;
                    if (latitude != null && longitude != null) {
                        Date now = new Date();
                        // The absolute difference lets a timestamp slightly ahead of the clock
                        // also pass the 20 s window.
                        if (Math.abs(now.getTime() - locationDateData.date) <= 20000L) {
                            // Location.distanceBetween writes the distance in metres into element
                            // 0 of this array.
                            float[] distanceResults = new float[1];
                            Location.distanceBetween(locationDateData.latitude, locationDateData.longitude, latitude.doubleValue(), longitude.doubleValue(), distanceResults);
                            if (kotlin.collections.ArraysKt.first(distanceResults) <= 50.0f) {
                                return altitude2;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns null in three cases: all switches are off, no reading is present, or no reading
     * passes the filters. The isAccurate flag both narrows which readings count and is required
     * for every type other than UNKNOWN_NOT_ACCURATE.
     */
    public final Altitude getAverage(boolean isAccurate) {
        boolean barometerOn = this.barometerAltitudeOn;
        boolean networkOn = this.networkAltitudeOn;
        boolean gpsOn = this.gpsAltitudeOn;
        boolean networkUsable = true;
        if (!gpsOn && !networkOn && !barometerOn) {
            return null;
        }
        Altitude altitude = this.gpsAltitude;
        if (altitude != null || this.networkAltitude != null || this.barometerAltitude != null) {
            Boolean gpsAccurate;
            Boolean barometerAccurate = null;
            float sum;
            int count;
            // GPS counts when it is switched on, present and enabled, and it is either accurate or
            // accuracy is not demanded. gpsAccurate records the caller's flag, not the reading's
            // own flag.
            if (gpsOn && altitude != null && altitude.enabled && (altitude.isAccurate || !isAccurate)) {
                gpsAccurate = Boolean.valueOf(isAccurate);
                sum = altitude.value;
                count = 1;
            } else {
                gpsAccurate = null;
                sum = 0.0f;
                count = 0;
            }
            Altitude altitude2 = this.barometerAltitude;
            // barometerAccurate stays null when the barometer is skipped. It becomes TRUE only for
            // an accurate reading whose accuracy is confirmed, and FALSE when the reading is
            // accurate but unconfirmed or accuracy is not demanded.
            if (barometerOn && altitude2 != null && altitude2.enabled) {
                boolean barometerIsAccurate = altitude2.isAccurate;
                if (barometerIsAccurate && Preconditions.areEqual(altitude2.isAccuracyConfirmed, Boolean.TRUE)) {
                    barometerAccurate = Boolean.TRUE;
                    sum += altitude2.value;
                    count++;
                } else if (barometerIsAccurate || !isAccurate) {
                    barometerAccurate = Boolean.FALSE;
                    sum += altitude2.value;
                    count++;
                }
            }
            if (networkOn) {
                Float networkValue = this.networkAltitude;
                // The network reading is added only when neither GPS nor barometer counted as
                // TRUE. Otherwise networkUsable turns false, which blocks the NETWORK types below.
                if (networkValue != null && !Preconditions.areEqual(gpsAccurate, Boolean.TRUE) && !Preconditions.areEqual(barometerAccurate, Boolean.TRUE)) {
                    sum += networkValue.floatValue();
                    count++;
                } else {
                    networkUsable = false;
                }
            } else {
                networkUsable = false;
            }
            // This prints the accuracy flag and the reading count to standard output on every call
            // that reaches here.
            String str = "=================== getAverage9898989 isAccurate? " + isAccurate + " " + count;
            System.out.println((Object) str);
            if (count == 0) {
                return null;
            }
            // With isAccurate false, every branch fails and the type stays UNKNOWN_NOT_ACCURATE.
            // Example with isAccurate true: GPS 100 and a confirmed barometer 110 give
            // GPS_BAROMETER and a mean of 105. With GPS absent, an unconfirmed barometer 120 and
            // network 130 give NETWORK_BAROMETER and a mean of 125.
            AverageAltitudeType averageAltitudeType = AverageAltitudeType.UNKNOWN_NOT_ACCURATE;
            if (isAccurate && Preconditions.areEqual(gpsAccurate, Boolean.TRUE) && Preconditions.areEqual(barometerAccurate, Boolean.TRUE)) {
                averageAltitudeType = AverageAltitudeType.GPS_BAROMETER;
            } else if (isAccurate && Preconditions.areEqual(gpsAccurate, Boolean.TRUE)) {
                averageAltitudeType = AverageAltitudeType.GPS;
            } else if (isAccurate && Preconditions.areEqual(barometerAccurate, Boolean.TRUE)) {
                averageAltitudeType = AverageAltitudeType.BAROMETER;
            } else if (networkUsable && isAccurate && Preconditions.areEqual(barometerAccurate, Boolean.FALSE)) {
                averageAltitudeType = AverageAltitudeType.NETWORK_BAROMETER;
            } else if (networkUsable && isAccurate) {
                averageAltitudeType = AverageAltitudeType.NETWORK;
            }
            Altitude altitude3 = null;
            try {
                // Reuse is tried first, so a qualifying earlier GPS-based average takes the place
                // of a weaker new one, and previousAverage is not overwritten.
                Altitude reused = reusePreviousAverage(averageAltitudeType);
                if (reused != null) {
                    return reused;
                }
                float mean = sum / count;
                // Since count is at least 1 here, a NaN mean comes only from a NaN reading. It
                // yields null and leaves previousAverage unchanged.
                if (!Float.isNaN(mean)) {
                    Date now = new Date();
                    Altitude altitude4 = new Altitude(mean, true, true, false, true, AltitudeType.AVERAGE, now, averageAltitudeType, null, null, null);
                    LocationDateData locationDateData = this.locationDate;
                    // The new average gets coordinates only when locationDate is within 20 s of
                    // its own time. Without them, a later reusePreviousAverage call cannot return
                    // it.
                    if (locationDateData != null && Math.abs(altitude4.date.getTime() - locationDateData.date) <= 20000L) {
                        altitude4.latitude = Double.valueOf(locationDateData.latitude);
                        altitude4.longitude = Double.valueOf(locationDateData.longitude);
                    }
                    // Stored so that a later call can return it through reusePreviousAverage.
                    this.previousAverage = altitude4;
                    altitude3 = altitude4;
                }
                return altitude3;
            } catch (Exception e) {
                return altitude3;
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AltitudeData)) return false;
        AltitudeData that = (AltitudeData) obj;
        return this.gpsAltitudeOn == that.gpsAltitudeOn
                && this.networkAltitudeOn == that.networkAltitudeOn
                && this.barometerAltitudeOn == that.barometerAltitudeOn
                && java.util.Objects.equals(this.manualBarometerCalibrationPressure, that.manualBarometerCalibrationPressure)
                && this.wasGpsAltitudeOff == that.wasGpsAltitudeOff
                && this.wasNetworkAltitudeOff == that.wasNetworkAltitudeOff
                && this.wasBarometerAltitudeOff == that.wasBarometerAltitudeOff
                && java.util.Objects.equals(this.gpsAltitude, that.gpsAltitude)
                && java.util.Objects.equals(this.networkAltitude, that.networkAltitude)
                && java.util.Objects.equals(this.networkAltitudeTime, that.networkAltitudeTime)
                && java.util.Objects.equals(this.networkAltitudeFromLatitude, that.networkAltitudeFromLatitude)
                && java.util.Objects.equals(this.networkAltitudeFromLongitude, that.networkAltitudeFromLongitude)
                && java.util.Objects.equals(this.barometerAltitude, that.barometerAltitude)
                && java.util.Objects.equals(this.previousAverage, that.previousAverage)
                && java.util.Objects.equals(this.locationDate, that.locationDate);
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(this.gpsAltitudeOn, this.networkAltitudeOn, this.barometerAltitudeOn, this.manualBarometerCalibrationPressure, this.wasGpsAltitudeOff, this.wasNetworkAltitudeOff, this.wasBarometerAltitudeOff, this.gpsAltitude, this.networkAltitude, this.networkAltitudeTime, this.networkAltitudeFromLatitude, this.networkAltitudeFromLongitude, this.barometerAltitude, this.previousAverage, this.locationDate);
    }

    @Override
    public final String toString() {
        return "AltitudeData(latestNetworkAltitudeLocation=" + this.latestNetworkAltitudeLocation + ", gpsAltitudeOn=" + this.gpsAltitudeOn + ", networkAltitudeOn=" + this.networkAltitudeOn + ", barometerAltitudeOn=" + this.barometerAltitudeOn + ", manualBarometerCalibrationPressure=" + this.manualBarometerCalibrationPressure + ", wasGpsAltitudeOff=" + this.wasGpsAltitudeOff + ", wasNetworkAltitudeOff=" + this.wasNetworkAltitudeOff + ", wasBarometerAltitudeOff=" + this.wasBarometerAltitudeOff + ", gpsAltitude=" + this.gpsAltitude + ", networkAltitude=" + this.networkAltitude + ", networkAltitudeTime=" + this.networkAltitudeTime + ", networkAltitudeFromLatitude=" + this.networkAltitudeFromLatitude + ", networkAltitudeFromLongitude=" + this.networkAltitudeFromLongitude + ", barometerAltitude=" + this.barometerAltitude + ", previousAverage=" + this.previousAverage + ", locationDate=" + this.locationDate + ')';
    }
}
