/*
 * Groups six values: an activity type map, a data list, chart data, and distance, elevation and
 * speed units. Its equals, hashCode and toString all cover every one of the six fields.
 */
package app.summary;

import hashing.HashCombiner;

import app.chart.model.ChartData;

import com.quanoria.android.apps.tracker.coremodel.base.Unit;

import checks.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class WeekSummaryUi {
    public final Map activityTypes;
    public final List data;
    public final ChartData chartData;
    public final Unit distanceUnit;
    public final Unit elevationUnit;
    public final Unit speedUnit;
    /**
     * Takes an ArrayList but stores it as a List; the map and list are stored by reference, so
     * later changes made by the caller show through here.
     */
    public WeekSummaryUi(Map activityTypes, ArrayList data, ChartData chartData, Unit distanceUnit, Unit elevationUnit, Unit speedUnit) {
        this.activityTypes = activityTypes;
        this.data = data;
        this.chartData = chartData;
        this.distanceUnit = distanceUnit;
        this.elevationUnit = elevationUnit;
        this.speedUnit = speedUnit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if(! (o instanceof WeekSummaryUi)) return false;
        WeekSummaryUi x = (WeekSummaryUi)o;
        // The first three fields are compared with Preconditions.areEqual, and the three units are
        // compared by reference with ==.
        if(!Preconditions.areEqual(activityTypes, x.activityTypes)) {
            return false;
        }
        if(!Preconditions.areEqual(data, x.data)) {
            return false;
        }
        if(!Preconditions.areEqual(chartData, x.chartData)) {
            return false;
        }
        if(distanceUnit != x.distanceUnit) {
            return false;
        }
        if(elevationUnit != x.elevationUnit) {
            return false;
        }
        return speedUnit == x.speedUnit;

    }

    @Override
    public int hashCode() {
        int x = activityTypes.hashCode();
        // Starts from the map's hash. The list goes to HashCombiner.combine with the running value
        // already multiplied by 31. Each later field is added and then multiplied by 31, except
        // speedUnit, which is added last with no multiply.
        x = HashCombiner.combine(data, 31*x, 31);
        x = (chartData.hashCode() + x)*31;
        x = (distanceUnit.hashCode() + x)*31;
        x = (elevationUnit.hashCode() + x)*31;
        return speedUnit.hashCode() + x;
    }

    @Override
    public String toString() {
        return "WeekSummaryUI(activityTypes=" + activityTypes + ", " +
                "data=" + data + ", " +
                "chartData=" + chartData + ", " +
                "distanceUnit=" + distanceUnit + ", " +
                "elevationUnit=" + elevationUnit + ", " +
                "speedUnit=" + speedUnit + ")";
    }

}
