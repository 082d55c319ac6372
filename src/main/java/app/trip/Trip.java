/*
 * Central trip record: a UUID, the owning user id, a name, activity type and state, dates, elapsed
 * and rest times, totals for distance, elevation, calories and speed, an optional preview image
 * path, a sync flag and optional GeoData. Most fields are public and mutable, so a trip can be
 * updated in place, yet every field takes part in equals and hashCode, and both results change
 * with each update. The full constructor checks name, activityType and state. The shorter one
 * delegates to it without a preview image and may drop geoData according to a bit mask.
 */
package app.trip;

import util.Checks;

import com.quanoria.android.apps.tracker.coremodel.ActivityType;
import com.quanoria.android.apps.tracker.coremodel.trip.TripState;

import java.util.Date;
import java.util.UUID;

public final class Trip {
    /**
     * Final and never null-checked, though hashCode dereferences it.
     */
    public final UUID id;
    public long currentUserId;
    public String name;
    /**
     * Final, unlike most neighbouring fields, so this flag cannot change after construction.
     */
    public final boolean fromWatch;
    /**
     * date and modifyTime are mutable and unchecked, but hashCode calls hashCode on both, so both
     * must be set before a trip is hashed.
     */
    public Date date;
    public Date modifyTime;
    public ActivityType activityType;
    public long timeElapsed;
    public long restTimeElapsed;
    public float totalDistance;
    public float elevationGainSum;
    public float caloriesBurned;
    public float averageSpeed;
    public float maxSpeed;
    public float pace;
    public float lowestElevation;
    public float highestElevation;
    /**
     * Public and mutable; setState replaces it with a null check, while direct assignment skips
     * that check.
     */
    public TripState state;
    public String previewImageLocalPath;
    public boolean isSynchronized;
    /**
     * Nullable: equals compares it through Checks.areEqual, and hashCode maps null to 0.
     */
    public GeoData geoData;

    public Trip(
            UUID id,
            long currentUserId,
            String name,
            boolean fromWatch,
            Date date,
            Date modifyTime,
            ActivityType activityType,
            long timeElapsed,
            long restTimeElapsed,
            float totalDistance,
            float elevationGainSum,
            float caloriesBurned,
            float averageSpeed,
            float maxSpeed,
            float pace,
            float lowestElevation,
            float highestElevation,
            TripState state,
            String previewImageLocalPath,
            boolean isSynchronized,
            GeoData geoData
    ) {
        // Only these three references are checked; id, both dates, previewImageLocalPath and
        // geoData pass through unchecked.
        Checks.checkNotNull(name, "name");
        Checks.checkNotNull(activityType, "activityType");
        Checks.checkNotNull(state, "state");
        this.id = id;
        this.currentUserId = currentUserId;
        this.name = name;
        this.fromWatch = fromWatch;
        this.date = date;
        this.modifyTime = modifyTime;
        this.activityType = activityType;
        this.timeElapsed = timeElapsed;
        this.restTimeElapsed = restTimeElapsed;
        this.totalDistance = totalDistance;
        this.elevationGainSum = elevationGainSum;
        this.caloriesBurned = caloriesBurned;
        this.averageSpeed = averageSpeed;
        this.maxSpeed = maxSpeed;
        this.pace = pace;
        this.lowestElevation = lowestElevation;
        this.highestElevation = highestElevation;
        this.state = state;
        this.previewImageLocalPath = previewImageLocalPath;
        this.isSynchronized = isSynchronized;
        this.geoData = geoData;
    }

    public final void setState(TripState state) {
        // The label "<set-?>" is the name passed to Checks.checkNotNull for the argument.
        Checks.checkNotNull(state, "<set-?>");
        this.state = state;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Trip)) {
            return false;
        } else {
            Trip that = (Trip) other;
            // Fields are compared in declaration order and the first mismatch returns false;
            // activityType and state are compared by identity with !=.
            if (!Checks.areEqual(this.id, that.id)) {
                return false;
            } else if (this.currentUserId != that.currentUserId) {
                return false;
            } else if (!Checks.areEqual(this.name, that.name)) {
                return false;
            } else if (this.fromWatch != that.fromWatch) {
                return false;
            } else if (!Checks.areEqual(this.date, that.date)) {
                return false;
            } else if (!Checks.areEqual(this.modifyTime, that.modifyTime)) {
                return false;
            } else if (this.activityType != that.activityType) {
                return false;
            } else if (this.timeElapsed != that.timeElapsed) {
                return false;
            } else if (this.restTimeElapsed != that.restTimeElapsed) {
                return false;
            } else if (Float.compare(this.totalDistance, that.totalDistance) != 0) {
                return false;
            } else if (Float.compare(this.elevationGainSum, that.elevationGainSum) != 0) {
                return false;
            } else if (Float.compare(this.caloriesBurned, that.caloriesBurned) != 0) {
                return false;
            } else if (Float.compare(this.averageSpeed, that.averageSpeed) != 0) {
                return false;
            } else if (Float.compare(this.maxSpeed, that.maxSpeed) != 0) {
                return false;
            } else if (Float.compare(this.pace, that.pace) != 0) {
                return false;
            } else if (Float.compare(this.lowestElevation, that.lowestElevation) != 0) {
                return false;
            } else if (Float.compare(this.highestElevation, that.highestElevation) != 0) {
                return false;
            } else if (this.state != that.state) {
                return false;
            } else if (!Checks.areEqual(this.previewImageLocalPath, that.previewImageLocalPath)) {
                return false;
            } else if (this.isSynchronized != that.isSynchronized) {
                return false;
            } else {
                return Checks.areEqual(this.geoData, that.geoData);
            }
        }
    }

    @Override
    public final int hashCode() {
        // The multiplier 31 folds over all 21 fields. Because most fields are mutable, a Trip held
        // in a HashSet or used as a HashMap key must be removed before any field changes and
        // re-added afterwards, or lookups will miss it.
        int result = this.id.hashCode();
        result = result * 31 + Long.hashCode(this.currentUserId);
        result = result * 31 + this.name.hashCode();
        result = result * 31 + Boolean.hashCode(this.fromWatch);
        result = result * 31 + this.date.hashCode();
        result = result * 31 + this.modifyTime.hashCode();
        result = result * 31 + this.activityType.hashCode();
        result = result * 31 + Long.hashCode(this.timeElapsed);
        result = result * 31 + Long.hashCode(this.restTimeElapsed);
        result = result * 31 + Float.hashCode(this.totalDistance);
        result = result * 31 + Float.hashCode(this.elevationGainSum);
        result = result * 31 + Float.hashCode(this.caloriesBurned);
        result = result * 31 + Float.hashCode(this.averageSpeed);
        result = result * 31 + Float.hashCode(this.maxSpeed);
        result = result * 31 + Float.hashCode(this.pace);
        result = result * 31 + Float.hashCode(this.lowestElevation);
        result = result * 31 + Float.hashCode(this.highestElevation);
        result = result * 31 + this.state.hashCode();
        // Only previewImageLocalPath and geoData get a null guard in this fold; every other
        // reference field must be non-null.
        result = result * 31 + (this.previewImageLocalPath == null ? 0 : this.previewImageLocalPath.hashCode());
        result = result * 31 + Boolean.hashCode(this.isSynchronized);
        return result * 31 + (this.geoData == null ? 0 : this.geoData.hashCode());
    }

    @Override
    public final String toString() {
        // Each field is read once into a local before the string is built.
        UUID id = this.id;
        long currentUserId = this.currentUserId;
        String name = this.name;
        boolean fromWatch = this.fromWatch;
        Date date = this.date;
        Date modifyTime = this.modifyTime;
        ActivityType activityType = this.activityType;
        long timeElapsed = this.timeElapsed;
        long restTimeElapsed = this.restTimeElapsed;
        float totalDistance = this.totalDistance;
        float elevationGainSum = this.elevationGainSum;
        float caloriesBurned = this.caloriesBurned;
        float averageSpeed = this.averageSpeed;
        float maxSpeed = this.maxSpeed;
        float pace = this.pace;
        float lowestElevation = this.lowestElevation;
        float highestElevation = this.highestElevation;
        TripState state = this.state;
        String previewImageLocalPath = this.previewImageLocalPath;
        boolean isSynchronized = this.isSynchronized;
        GeoData geoData = this.geoData;
        // The flag is printed under the label "synchronized=", not "isSynchronized=".
        return "Trip(id=" + id + ", currentUserId=" + currentUserId + ", name=" + name + ", fromWatch=" + fromWatch + ", date=" + date + ", modifyTime=" + modifyTime + ", activityType=" + activityType + ", timeElapsed=" + timeElapsed + ", restTimeElapsed=" + restTimeElapsed + ", totalDistance=" + totalDistance + ", elevationGainSum=" + elevationGainSum + ", caloriesBurned=" + caloriesBurned + ", averageSpeed=" + averageSpeed + ", maxSpeed=" + maxSpeed + ", pace=" + pace + ", lowestElevation=" + lowestElevation + ", highestElevation=" + highestElevation + ", state=" + state + ", previewImageLocalPath=" + previewImageLocalPath + ", synchronized=" + isSynchronized + ", geoData=" + geoData + ")";
    }

    /**
     * Only bit 0x100000 of defaultsMask is read: 0x100000 or 0x100001 gives null geoData, while 0
     * or 0x1 keeps the geoData passed in; name, activityType and state are still checked by the
     * delegated constructor.
     */
    public Trip(
            UUID id,
            long currentUserId,
            String name,
            boolean fromWatch,
            Date date,
            Date modifyTime,
            ActivityType activityType,
            long timeElapsed,
            long restTimeElapsed,
            float totalDistance,
            float elevationGainSum,
            float caloriesBurned,
            float averageSpeed,
            float maxSpeed,
            float pace,
            float lowestElevation,
            float highestElevation,
            TripState state,
            boolean isSynchronized,
            GeoData geoData,
            int defaultsMask
    ) {
        // No preview image; bit 0x100000 of the mask drops the given geoData
        this(id, currentUserId, name, fromWatch, date, modifyTime, activityType, timeElapsed, restTimeElapsed,
                totalDistance, elevationGainSum, caloriesBurned, averageSpeed, maxSpeed, pace, lowestElevation,
                highestElevation, state, null, isSynchronized,
                (defaultsMask & 0x100000) != 0 ? null : geoData);
    }
}
