/*
 * Common contract for one chart sample: its trip point id, its entry type, a formatted value text
 * and an x/y ChartPoint.
 */
package app.chart.model;

import com.quanoria.android.apps.tracker.coremodel.base.Unit;
import com.quanoria.android.apps.uichart.model.ChartEntryType;

import units.format.Display2;

public interface ChartEntry {
    String formatValue(Display2 display, Unit elevationUnit, Unit speedUnit, Unit distanceUnit);

    long getTripPointId();

    ChartEntryType getType();

    ChartPoint toPoint();
}
