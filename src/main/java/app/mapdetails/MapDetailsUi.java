/*
 * Immutable value for the map details screen: the route, the selected trip point, chart data and
 * the three display units. equals and hashCode use all six fields in the same order, so two
 * instances built from equal parts compare equal and hash alike.
 */
package app.mapdetails;

import app.chart.model.ChartData;

import com.quanoria.android.apps.tracker.coremodel.base.Unit;

import util.Preconditions;

import kotlin.Pair;

import app.trip.MapRouteData;

public final class MapDetailsUi
{
    public final ChartData chartData;
    public final Unit distanceUnit;
    public final Unit elevationUnit;
    public final MapRouteData route;
    public final Pair selectedTripPoint;
    public final Unit speedUnit;
    
    public MapDetailsUi(final MapRouteData route, final Pair selectedTripPoint, final ChartData chartData, final Unit elevationUnit, final Unit distanceUnit, final Unit speedUnit) {
        this.route = route;
        this.selectedTripPoint = selectedTripPoint;
        this.chartData = chartData;
        this.elevationUnit = elevationUnit;
        this.distanceUnit = distanceUnit;
        this.speedUnit = speedUnit;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MapDetailsUi)) {
            return false;
        }
        final MapDetailsUi mapDetailsUi = (MapDetailsUi)o;
        // Route, selected point and chart data are compared with Preconditions.areEqual, while the
        // three units are compared by reference.
        if (!Preconditions.areEqual(this.route, mapDetailsUi.route)) {
            return false;
        }
        if (!Preconditions.areEqual(this.selectedTripPoint, mapDetailsUi.selectedTripPoint)) {
            return false;
        }
        if (!Preconditions.areEqual(this.chartData, mapDetailsUi.chartData)) {
            return false;
        }
        if (this.elevationUnit != mapDetailsUi.elevationUnit) {
            return false;
        }
        if (this.distanceUnit != mapDetailsUi.distanceUnit) {
            return false;
        }
        if (this.speedUnit != mapDetailsUi.speedUnit) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final MapRouteData route = this.route;
        int hashCode2;
        // Route and selected point may be null and then count as 0, but chartData and the units
        // are dereferenced, so a null among them makes hashCode throw NullPointerException.
        if (route == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = route.hashCode();
        }
        final int n = hashCode2 * 31;
        int hashCode3;
        if (this.selectedTripPoint != null) {
            hashCode3 = this.selectedTripPoint.hashCode();
        }
        else {
            hashCode3 = 0;
        }
        // Each step multiplies by 31 with int wraparound; with a route hash of 1 and every other
        // hash 0, the result is 31^5 = 28629151.
        return ((((n + hashCode3) * 31 + this.chartData.hashCode()) * 31 + this.elevationUnit.hashCode()) * 31 + this.distanceUnit.hashCode()) * 31 + this.speedUnit.hashCode();
    }

    @Override
    public final String toString() {
        // The label reads MapDetailsUI with a capital I, so searches through logged output must
        // match that spelling.
        return "MapDetailsUI(route=" + this.route + ", selectedTripPoint=" + this.selectedTripPoint + ", chartData=" + this.chartData + ", elevationUnit=" + this.elevationUnit + ", distanceUnit=" + this.distanceUnit + ", speedUnit=" + this.speedUnit + ")";
    }
}
