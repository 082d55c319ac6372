/*
 * Chart sample positioned on the x axis by a long timestamp, with a trip point id, a value, and a
 * ChartEntryType that selects how the value is formatted. equals, hashCode and toString cover all
 * four fields.
 */
package app.chart.model;

import checks.Preconditions;

import com.quanoria.android.apps.tracker.coremodel.base.Unit;
import com.quanoria.android.apps.uichart.model.ChartEntryType;

import hashing.HashCombiner;

import kotlin.NoWhenBranchMatchedException;

import units.format.Display2;
import units.format.ValueFormatter;

public final class ChartEntryByRealTime implements ChartEntry {
    public final long timestamp;
    public final long tripPointId;
    public final ChartEntryType type;
    public final float value;

    public ChartEntryByRealTime(long tripPointId, float value, ChartEntryType type, long timestamp) {
        Preconditions.checkParameterNotNull(type, "type");
        this.tripPointId = tripPointId;
        this.value = value;
        this.type = type;
        this.timestamp = timestamp;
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
        // Integer division truncates toward zero, so timestamp 1699 gives x = 1 and -1500 gives
        // -1, not -2. Timestamps in the same block of 1000 land on one x position.
        return new ChartPoint(this.timestamp / 1000, this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartEntryByRealTime)) {
            return false;
        }
        ChartEntryByRealTime chartEntryByRealTime = (ChartEntryByRealTime) obj;
        // All four fields must match, and value uses Float.compare, so 0.0f and -0.0f count as
        // different values.
        if (this.tripPointId != chartEntryByRealTime.tripPointId || Float.compare(this.value, chartEntryByRealTime.value) != 0 || this.type != chartEntryByRealTime.type || this.timestamp != chartEntryByRealTime.timestamp) {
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
        // Hashes tripPointId and value through HashCombiner.hashFloat, then adds type and
        // timestamp with a factor of 31, so equal entries keep equal hashes.
        return Long.hashCode(this.timestamp) + ((this.type.hashCode() + HashCombiner.hashFloat(this.value, Long.hashCode(this.tripPointId) * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChartEntryByRealTime(tripPointId=");
        sb.append(this.tripPointId);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", timestamp=");
        // The timestamp and the closing parenthesis are added by HashCombiner.appendAndBuild,
        // which also returns the finished string.
        return HashCombiner.appendAndBuild(sb, this.timestamp, ")");
    }
}
