/*
 * Chart sample placed on the x axis by an elapsed time held as a long. Otherwise it has the same
 * shape as the distance-based entry: trip point id, value, and a ChartEntryType that picks the
 * formatter.
 */
package app.chart.model;

import checks.Preconditions;

import com.quanoria.android.apps.tracker.coremodel.base.Unit;
import com.quanoria.android.apps.uichart.model.ChartEntryType;

import hashing.HashCombiner;

import kotlin.NoWhenBranchMatchedException;

import units.format.Display2;
import units.format.ValueFormatter;

public final class ChartEntryByElapsedTime implements ChartEntry {
    public final long elapsedTime;
    public final long tripPointId;
    public final ChartEntryType type;
    public final float value;

    public ChartEntryByElapsedTime(long tripPointId, float value, ChartEntryType type, long elapsedTime) {
        Preconditions.checkParameterNotNull(type, "type");
        this.tripPointId = tripPointId;
        this.value = value;
        this.type = type;
        this.elapsedTime = elapsedTime;
    }

    @Override // app.chart.model.ChartEntry
    public final long getTripPointId() {
        return this.tripPointId;
    }

    @Override // app.chart.model.ChartEntry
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

    @Override // app.chart.model.ChartEntry
    public final ChartPoint toPoint() {
        // Long division drops the remainder before ChartPoint sees the value, so elapsedTime 2500
        // gives x = 2 and 999 gives 0. Entries within the same thousand share one x position.
        return new ChartPoint(this.elapsedTime / 1000, this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartEntryByElapsedTime)) {
            return false;
        }
        ChartEntryByElapsedTime chartEntryByElapsedTime = (ChartEntryByElapsedTime) obj;
        // Elapsed time is compared exactly as a long, while value uses Float.compare, so NaN
        // equals NaN here and 0.0f differs from -0.0f.
        if (this.tripPointId != chartEntryByElapsedTime.tripPointId || Float.compare(this.value, chartEntryByElapsedTime.value) != 0 || this.type != chartEntryByElapsedTime.type || this.elapsedTime != chartEntryByElapsedTime.elapsedTime) {
            return false;
        }
        return true;
    }

    @Override // app.chart.model.ChartEntry
    public final ChartEntryType getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        // Follows the field set of equals: tripPointId and value via HashCombiner.hashFloat, then
        // type, then elapsedTime through Long.hashCode, each step weighted by 31.
        return Long.hashCode(this.elapsedTime) + ((this.type.hashCode() + HashCombiner.hashFloat(this.value, Long.hashCode(this.tripPointId) * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChartEntryByElapsedTime(tripPointId=");
        sb.append(this.tripPointId);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", type=");
        sb.append(this.type);
        // The elapsed time is printed under the label time=, not elapsedTime=.
        sb.append(", time=");
        return HashCombiner.appendAndBuild(sb, this.elapsedTime, ")");
    }
}
