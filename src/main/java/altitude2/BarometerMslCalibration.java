/*
 * Immutable pairing of a pressure value named msl with the Date it was measured. Equality compares
 * the float with Float.compare and the time through Preconditions.areEqual, and the hash mixes
 * both with a 31 multiplier.
 */
package altitude2;

import checks.Preconditions;

import java.util.Date;

public final class BarometerMslCalibration {

    public final float msl;

    public final Date measurementTime;

    public BarometerMslCalibration(float msl, Date measurementTime) {
        this.msl = msl;
        this.measurementTime = measurementTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BarometerMslCalibration)) {
            return false;
        }
        BarometerMslCalibration barometerMslCalibration = (BarometerMslCalibration) obj;
        return Float.compare(this.msl, barometerMslCalibration.msl) == 0 && Preconditions.areEqual(this.measurementTime, barometerMslCalibration.measurementTime);
    }

    public final int hashCode() {
        // This dereferences measurementTime, so hashing requires a non-null time.
        return this.measurementTime.hashCode() + Float.hashCode(this.msl) * 31;
    }

    public final String toString() {
        return "BarometerMSLCalibration(msl=" + this.msl + ", measurementTime=" + this.measurementTime + ')';
    }
}
