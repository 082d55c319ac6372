/*
 * Chart sample placed by an integer day on the x axis, with a value and a ChartEntryType that
 * selects the formatter. Unlike the other entries, it takes no trip point id.
 */
package app.chart.model;

import checks.Preconditions;

import com.quanoria.android.apps.tracker.coremodel.base.Unit;
import com.quanoria.android.apps.uichart.model.ChartEntryType;

import hashing.HashCombiner;

import kotlin.NoWhenBranchMatchedException;

import units.format.Display2;
import units.format.ValueFormatter;

public final class ChartEntryByWeeklyTime implements ChartEntry {

    public final int day;
    /**
     * Fixed at -1 for every instance, so getTripPointId never tells points apart, and equals and
     * hashCode in effect depend on value, type and day only.
     */
    public final long tripPointId = -1;
    public final ChartEntryType type;
    public final float value;

    public ChartEntryByWeeklyTime(float value, ChartEntryType type, int day) {
        Preconditions.checkParameterNotNull(type, "type");
        this.value = value;
        this.type = type;
        this.day = day;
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
        // The day is used as x unchanged, so day 3 with value 12.5 becomes the point (3, 12.5).
        return new ChartPoint(this.day, this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartEntryByWeeklyTime)) {
            return false;
        }
        ChartEntryByWeeklyTime other = (ChartEntryByWeeklyTime) obj;
        if (this.tripPointId != other.tripPointId) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and separates 0.0f from -0.0f, which matches
        // the float-based hashing below.
        if (Float.compare(this.value, other.value) != 0) {
            return false;
        }
        if (this.type != other.type) {
            return false;
        }
        return this.day == other.day;
    }

    @Override
    public final ChartEntryType getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        // Hashes the constant id and value via HashCombiner.hashFloat, then type and day, each
        // weighted by 31.
        return Integer.hashCode(this.day) + ((this.type.hashCode() + HashCombiner.hashFloat(this.value, Long.hashCode(this.tripPointId) * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ChartEntryByWeeklyTime(tripPointId=" + this.tripPointId + ", value=" + this.value + ", type=" + this.type + ", day=" + this.day + ")";
    }
}
