/*
 * Immutable value holding a chart's mode, its time mode and its entry list, with equality and
 * hashing over all three fields.
 */
package app.chart.model;

import checks.Preconditions;

import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode;
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode;

import java.util.List;

public final class ChartData {
    public static final int defaultIndex = 0;
    public final ChartTimeMode chartTimeMode;
    public final List entries;
    public final ChartMode type;

    /**
     * Null checks run in the order type, time mode, entries, so a call with several nulls reports
     * type first. The list is kept as passed, so later changes a caller makes to it alter equals
     * and hashCode.
     */
    public ChartData(ChartTimeMode chartTimeMode, ChartMode type, List entries) {
        Preconditions.checkParameterNotNull(type, "type");
        Preconditions.checkParameterNotNull(chartTimeMode, "chartTimeMode");
        Preconditions.checkParameterNotNull(entries, "entries");
        this.type = type;
        this.chartTimeMode = chartTimeMode;
        this.entries = entries;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ChartData)) return false;
        ChartData that = (ChartData) obj;
        return java.util.Objects.equals(this.chartTimeMode, that.chartTimeMode)
                && java.util.Objects.equals(this.entries, that.entries)
                && java.util.Objects.equals(this.type, that.type);
    }

    @Override
    public final int hashCode() {
        // Folds as ((type * 31) + chartTimeMode) * 31 + entries, over the same three fields equals
        // compares, so equal instances hash alike.
        return this.entries.hashCode() + ((this.chartTimeMode.hashCode() + (this.type.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ChartData(type=" + this.type + ", chartTimeMode=" + this.chartTimeMode + ", entries=" + this.entries + ")";
    }
}
