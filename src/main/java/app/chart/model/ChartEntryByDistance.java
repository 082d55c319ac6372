/*
 * Chart sample placed along the x axis by a float distance. It carries a trip point id, a value,
 * and a ChartEntryType that decides how the value is formatted. Equality and hashing cover all
 * four fields, and toPoint pairs the distance with the value.
 */
package app.chart.model;

import checks.Preconditions;

import com.quanoria.android.apps.tracker.coremodel.base.Unit;
import com.quanoria.android.apps.uichart.model.ChartEntryType;

import hashing.HashCombiner;

import kotlin.NoWhenBranchMatchedException;

import units.format.Display2;
import units.format.ValueFormatter;

public final class ChartEntryByDistance implements ChartEntry {

    public final float distance;
    public final long tripPointId;
    public final ChartEntryType type;
    public final float value;

    public ChartEntryByDistance(long tripPointId, float value, ChartEntryType type, float distance) {
        Preconditions.checkParameterNotNull(type, "type");
        this.tripPointId = tripPointId;
        this.value = value;
        this.type = type;
        this.distance = distance;
    }

    @Override
    public final long getTripPointId() {
        return this.tripPointId;
    }

    @Override
    public final String formatValue(Display2 display, Unit elevationUnit, Unit speedUnit, Unit distanceUnit) {
        String formatDistance;
        Preconditions.checkParameterNotNull(display, "display");
        Preconditions.checkParameterNotNull(elevationUnit, "elevationUnit");
        Preconditions.checkParameterNotNull(speedUnit, "speedUnit");
        Preconditions.checkParameterNotNull(distanceUnit, "distanceUnit");
        int ordinal = this.type.ordinal();
        float value = this.value;
        if (ordinal == 0) {
            formatDistance = ((ValueFormatter) display).formatAltitude(elevationUnit, value);
        } else if (ordinal == 1) {
            formatDistance = ((ValueFormatter) display).formatSpeed(speedUnit, value, null);
        } else if (ordinal == 2) {
            formatDistance = ((ValueFormatter) display).formatDistance(distanceUnit, value);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return formatDistance;
    }

    @Override
    public final ChartPoint toPoint() {
        return new ChartPoint(this.distance, this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartEntryByDistance)) {
            return false;
        }
        ChartEntryByDistance other = (ChartEntryByDistance) obj;
        // Float.compare makes two NaN values equal and keeps 0.0f and -0.0f apart, matching how
        // Float.hashCode treats them in hashCode.
        if (this.tripPointId != other.tripPointId || Float.compare(this.value, other.value) != 0 || this.type != other.type || Float.compare(this.distance, other.distance) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final ChartEntryType getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        // Combines tripPointId and value through HashCombiner.hashFloat, then adds type and
        // distance with a factor of 31 each. It covers the same four fields equals compares.
        return Float.hashCode(this.distance) + ((this.type.hashCode() + HashCombiner.hashFloat(this.value, Long.hashCode(this.tripPointId) * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ChartEntryByDistance(tripPointId=" + this.tripPointId + ", value=" + this.value + ", type=" + this.type + ", distance=" + this.distance + ")";
    }
}
