/*
 * Immutable bundle of boat-view display values: raw floats for gauges alongside preformatted
 * strings and title/value pairs. It has value semantics. equals compares all seventeen fields,
 * hashCode folds the same fields in constructor order, and toString lists them in that order.
 * Float fields are compared with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f,
 * unlike ==.
 */
package ui.model;

import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit;

import kotlin.Pair;

public final class BoatUI {
    public final String avgSpeed;
    public final String cloudiness;
    /**
     * Compared by identity in equals, which is exact for an enum constant.
     */
    public final SpeedUnit speedUnit;
    public final float gpsHeading;
    public final Pair<String, String> gpsHeadingReadable;
    public final Pair<String, String> distance;
    public final float maxSpeedSpeedometer;
    public final String temperature;
    public final String time;
    public final String topSpeed;
    public final float trueWind;
    public final Pair<String, String> trueWindReadable;
    public final Pair<String, String> trueWindSpeedReadable;
    /**
     * Boxed so it can be absent; hashCode adds 0 when it is null.
     */
    public final Integer weatherConditionsResId;
    /**
     * Boxed Float that may be null; a null value contributes 0 to the hash seed.
     */
    public final Float speedInLocal;
    public final String speedReadable;
    public final String speedReadableUnit;

    /**
     * The parameter order differs from the field declaration order, and equals, hashCode and
     * toString all follow this parameter order. avgSpeed and topSpeed are passed with their names
     * to gi.a_2.n before any field is assigned.
     */
    public BoatUI(Float speedInLocal, float maxSpeedSpeedometer, String speedReadable, String speedReadableUnit, String avgSpeed, String topSpeed, String temperature, Integer weatherConditionsResId, String cloudiness, float gpsHeading, Pair gpsHeadingReadable, float trueWind, Pair trueWindReadable, Pair trueWindSpeedReadable, SpeedUnit speedUnit, String time, Pair distance) {
        gi.a_2.n(avgSpeed, "avgSpeed");
        gi.a_2.n(topSpeed, "topSpeed");
        this.speedInLocal = speedInLocal;
        this.maxSpeedSpeedometer = maxSpeedSpeedometer;
        this.speedReadable = speedReadable;
        this.speedReadableUnit = speedReadableUnit;
        this.avgSpeed = avgSpeed;
        this.topSpeed = topSpeed;
        this.temperature = temperature;
        this.weatherConditionsResId = weatherConditionsResId;
        this.cloudiness = cloudiness;
        this.gpsHeading = gpsHeading;
        this.gpsHeadingReadable = gpsHeadingReadable;
        this.trueWind = trueWind;
        this.trueWindReadable = trueWindReadable;
        this.trueWindSpeedReadable = trueWindSpeedReadable;
        this.speedUnit = speedUnit;
        this.time = time;
        this.distance = distance;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoatUI)) {
            return false;
        }
        BoatUI boatUI = (BoatUI) obj;
        // Stops at the first differing field, checking fields in constructor order.
        return gi.a_2.g(this.speedInLocal, boatUI.speedInLocal) && Float.compare(this.maxSpeedSpeedometer, boatUI.maxSpeedSpeedometer) == 0 && gi.a_2.g(this.speedReadable, boatUI.speedReadable) && gi.a_2.g(this.speedReadableUnit, boatUI.speedReadableUnit) && gi.a_2.g(this.avgSpeed, boatUI.avgSpeed) && gi.a_2.g(this.topSpeed, boatUI.topSpeed) && gi.a_2.g(this.temperature, boatUI.temperature) && gi.a_2.g(this.weatherConditionsResId, boatUI.weatherConditionsResId) && gi.a_2.g(this.cloudiness, boatUI.cloudiness) && Float.compare(this.gpsHeading, boatUI.gpsHeading) == 0 && gi.a_2.g(this.gpsHeadingReadable, boatUI.gpsHeadingReadable) && Float.compare(this.trueWind, boatUI.trueWind) == 0 && gi.a_2.g(this.trueWindReadable, boatUI.trueWindReadable) && gi.a_2.g(this.trueWindSpeedReadable, boatUI.trueWindSpeedReadable) && this.speedUnit == boatUI.speedUnit && gi.a_2.g(this.time, boatUI.time) && gi.a_2.g(this.distance, boatUI.distance);
    }

    public final int hashCode() {
        Float speedInLocal = this.speedInLocal;
        // Seeds the hash with speedInLocal's hash, or 0 when null, times 31. Each later step folds
        // in one more field in constructor order, multiplying by 31 between fields. For example, a
        // null speedInLocal gives a seed of 0 * 31 = 0 before maxSpeedSpeedometer is folded in.
        int result = a2.p_2.a(this.maxSpeedSpeedometer, (speedInLocal == null ? 0 : speedInLocal.hashCode()) * 31, 31);
        result = q.c_2.b(this.speedReadable, result, 31);
        result = q.c_2.b(this.speedReadableUnit, result, 31);
        result = q.c_2.b(this.avgSpeed, result, 31);
        result = q.c_2.b(this.topSpeed, result, 31);
        result = q.c_2.b(this.temperature, result, 31);
        Integer weatherConditionsResId = this.weatherConditionsResId;
        // Nullable boxed and pair fields add 0 when null instead of calling hashCode.
        result = (result + (weatherConditionsResId == null ? 0 : weatherConditionsResId.hashCode())) * 31;
        result = q.c_2.b(this.cloudiness, result, 31);
        result = a2.p_2.a(this.gpsHeading, result, 31);
        Pair gpsHeadingReadable = this.gpsHeadingReadable;
        result = (result + (gpsHeadingReadable == null ? 0 : gpsHeadingReadable.hashCode())) * 31;
        result = a2.p_2.a(this.trueWind, result, 31);
        Pair trueWindReadable = this.trueWindReadable;
        result = (result + (trueWindReadable == null ? 0 : trueWindReadable.hashCode())) * 31;
        Pair trueWindSpeedReadable = this.trueWindSpeedReadable;
        result = (result + (trueWindSpeedReadable != null ? trueWindSpeedReadable.hashCode() : 0)) * 31;
        result = (this.speedUnit.hashCode() + result) * 31;
        result = q.c_2.b(this.time, result, 31);
        // distance is the last field, so it is added without a trailing multiply by 31.
        return this.distance.hashCode() + result;
    }

    public final String toString() {
        Float speedInLocal = this.speedInLocal;
        float maxSpeedSpeedometer = this.maxSpeedSpeedometer;
        String speedReadable = this.speedReadable;
        String speedReadableUnit = this.speedReadableUnit;
        String avgSpeed = this.avgSpeed;
        String topSpeed = this.topSpeed;
        String temperature = this.temperature;
        Integer weatherConditionsResId = this.weatherConditionsResId;
        String cloudiness = this.cloudiness;
        float gpsHeading = this.gpsHeading;
        Pair gpsHeadingReadable = this.gpsHeadingReadable;
        float trueWind = this.trueWind;
        Pair trueWindReadable = this.trueWindReadable;
        Pair trueWindSpeedReadable = this.trueWindSpeedReadable;
        SpeedUnit speedUnit = this.speedUnit;
        String time = this.time;
        Pair distance = this.distance;
        // Prints fields in constructor order, not declaration order. Null references appear as
        // "null" through StringBuilder.append.
        StringBuilder sb = new StringBuilder("BoatUI(speedInLocal=");
        sb.append(speedInLocal);
        sb.append(", maxSpeedSpeedometer=");
        sb.append(maxSpeedSpeedometer);
        sb.append(", speedReadable=");
        sb.append(speedReadable);
        sb.append(", speedReadableUnit=");
        sb.append(speedReadableUnit);
        sb.append(", avgSpeed=");
        sb.append(avgSpeed);
        sb.append(", topSpeed=");
        sb.append(topSpeed);
        sb.append(", temperature=");
        sb.append(temperature);
        sb.append(", weatherConditionsResId=");
        sb.append(weatherConditionsResId);
        sb.append(", cloudiness=");
        sb.append(cloudiness);
        sb.append(", gpsHeading=");
        sb.append(gpsHeading);
        sb.append(", gpsHeadingReadable=");
        sb.append(gpsHeadingReadable);
        sb.append(", trueWind=");
        sb.append(trueWind);
        sb.append(", trueWindReadable=");
        sb.append(trueWindReadable);
        sb.append(", trueWindSpeedReadable=");
        sb.append(trueWindSpeedReadable);
        sb.append(", speedUnit=");
        sb.append(speedUnit);
        sb.append(", time=");
        sb.append(time);
        sb.append(", distance=");
        sb.append(distance);
        sb.append(")");
        return sb.toString();
    }
}
