/*
 * Immutable aggregate of what a trip screen renders for one trip. It holds the id, display type,
 * follow flag, map route, top and bottom card lists, chart data, three units, activity type,
 * state, and three layout models that may be null. equals, hashCode and toString give value
 * semantics over all fifteen fields, so two instances built separately from equal inputs compare
 * equal and hash alike.
 */
package ui.model;

import app.chart.model.ChartData;

import com.quanoria.android.apps.tracker.coremodel.ActivityType;
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType;
import com.quanoria.android.apps.tracker.coremodel.base.Unit;
import com.quanoria.android.apps.tracker.coremodel.trip.TripState;

import java.util.List;
import java.util.UUID;

import app.trip.MapRouteData;

public final class SytaViaUI {
    public final GridAdvancedUI gridAdvancedUI;
    public final GridBasicUI gridBasicUI;
    public final boolean followLocation;
    public final ActivityType activityType;
    public final BoatUI boatUI;
    public final ChartData chartData;
    public final TripUIDisplayType displayType;
    public final Unit distanceUnit;
    public final Unit elevationUnit;
    public final MapRouteData mapRouteData;
    public final Unit speedUnit;
    public final TripState state;
    /**
     * Raw List with no element type. Equality delegates to the list's own equals, so element order
     * matters for standard List implementations.
     */
    public final List tripCardBottomData;
    /**
     * Same rules as the bottom list: raw type, compared through the list's own equals.
     */
    public final List tripCardTopData;
    /**
     * Set from the constructor's id parameter, and toString labels it id=.
     */
    public final UUID tripId;

    /**
     * Six arguments (id, displayType, both card lists, activityType and state) are passed with
     * their names to gi.a_2.n before assignment. The rest, including the three layout models, go
     * straight into fields.
     */
    public SytaViaUI(UUID id, TripUIDisplayType displayType, boolean followLocation, MapRouteData mapRouteData, List tripCardTopData, List tripCardBottomData, ChartData chartData, Unit distanceUnit, Unit elevationUnit, Unit speedUnit, ActivityType activityType, TripState state, GridAdvancedUI gridAdvancedUI, GridBasicUI gridBasicUI, BoatUI boatUI) {
        gi.a_2.n(id, "id");
        gi.a_2.n(displayType, "displayType");
        gi.a_2.n(tripCardTopData, "tripCardTopData");
        gi.a_2.n(tripCardBottomData, "tripCardBottomData");
        gi.a_2.n(activityType, "activityType");
        gi.a_2.n(state, "state");
        this.tripId = id;
        this.displayType = displayType;
        this.followLocation = followLocation;
        this.mapRouteData = mapRouteData;
        this.tripCardTopData = tripCardTopData;
        this.tripCardBottomData = tripCardBottomData;
        this.chartData = chartData;
        this.distanceUnit = distanceUnit;
        this.elevationUnit = elevationUnit;
        this.speedUnit = speedUnit;
        this.activityType = activityType;
        this.state = state;
        this.gridAdvancedUI = gridAdvancedUI;
        this.gridBasicUI = gridBasicUI;
        this.boatUI = boatUI;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SytaViaUI)) return false;
        SytaViaUI that = (SytaViaUI) obj;
        // Checks fields in a different order from hashCode and toString, which only affects which
        // mismatch ends the check first. Objects.equals lets null fields on both sides match.
        return java.util.Objects.equals(this.gridAdvancedUI, that.gridAdvancedUI)
                && java.util.Objects.equals(this.gridBasicUI, that.gridBasicUI)
                && this.followLocation == that.followLocation
                && java.util.Objects.equals(this.activityType, that.activityType)
                && java.util.Objects.equals(this.boatUI, that.boatUI)
                && java.util.Objects.equals(this.chartData, that.chartData)
                && java.util.Objects.equals(this.displayType, that.displayType)
                && java.util.Objects.equals(this.distanceUnit, that.distanceUnit)
                && java.util.Objects.equals(this.elevationUnit, that.elevationUnit)
                && java.util.Objects.equals(this.mapRouteData, that.mapRouteData)
                && java.util.Objects.equals(this.speedUnit, that.speedUnit)
                && java.util.Objects.equals(this.state, that.state)
                && java.util.Objects.equals(this.tripCardBottomData, that.tripCardBottomData)
                && java.util.Objects.equals(this.tripCardTopData, that.tripCardTopData)
                && java.util.Objects.equals(this.tripId, that.tripId);
    }

    public final int hashCode() {
        // Starts from (tripId*31 + displayType)*31, then a2.p_2.f folds in followLocation. Every
        // later field follows constructor order.
        int result = a2.p_2.f(this.followLocation, (this.displayType.hashCode() + (this.tripId.hashCode() * 31)) * 31, 31);
        MapRouteData mapRouteData = this.mapRouteData;
        // mapRouteData, gridAdvancedUI, gridBasicUI and boatUI each add 0 when null.
        result = (result + (mapRouteData == null ? 0 : mapRouteData.hashCode())) * 31;
        result = a2.p_2.e(this.tripCardTopData, result, 31);
        result = a2.p_2.e(this.tripCardBottomData, result, 31);
        result = (this.chartData.hashCode() + result) * 31;
        result = (this.distanceUnit.hashCode() + result) * 31;
        result = (this.elevationUnit.hashCode() + result) * 31;
        result = (this.speedUnit.hashCode() + result) * 31;
        result = (this.activityType.hashCode() + result) * 31;
        result = (this.state.hashCode() + result) * 31;
        GridAdvancedUI gridAdvancedUI = this.gridAdvancedUI;
        result = (result + (gridAdvancedUI == null ? 0 : gridAdvancedUI.hashCode())) * 31;
        GridBasicUI gridBasicUI = this.gridBasicUI;
        result = (result + (gridBasicUI == null ? 0 : gridBasicUI.hashCode())) * 31;
        BoatUI boatUI = this.boatUI;
        // boatUI is the last field, so it is added without a final multiply by 31.
        return result + (boatUI != null ? boatUI.hashCode() : 0);
    }

    public final String toString() {
        UUID tripId = this.tripId;
        TripUIDisplayType displayType = this.displayType;
        boolean followLocation = this.followLocation;
        MapRouteData mapRouteData = this.mapRouteData;
        List tripCardTopData = this.tripCardTopData;
        List tripCardBottomData = this.tripCardBottomData;
        ChartData chartData = this.chartData;
        Unit distanceUnit = this.distanceUnit;
        Unit elevationUnit = this.elevationUnit;
        Unit speedUnit = this.speedUnit;
        ActivityType activityType = this.activityType;
        TripState state = this.state;
        GridAdvancedUI gridAdvancedUI = this.gridAdvancedUI;
        GridBasicUI gridBasicUI = this.gridBasicUI;
        BoatUI boatUI = this.boatUI;
        // The label reads id= even though the field is tripId, and the field order follows the
        // constructor.
        StringBuilder sb = new StringBuilder("SytaViaUI(id=");
        sb.append(tripId);
        sb.append(", displayType=");
        sb.append(displayType);
        sb.append(", followLocation=");
        sb.append(followLocation);
        sb.append(", mapRouteData=");
        sb.append(mapRouteData);
        sb.append(", tripCardTopData=");
        sb.append(tripCardTopData);
        sb.append(", tripCardBottomData=");
        sb.append(tripCardBottomData);
        sb.append(", chartData=");
        sb.append(chartData);
        sb.append(", distanceUnit=");
        sb.append(distanceUnit);
        sb.append(", elevationUnit=");
        sb.append(elevationUnit);
        sb.append(", speedUnit=");
        sb.append(speedUnit);
        sb.append(", activityType=");
        sb.append(activityType);
        sb.append(", state=");
        sb.append(state);
        sb.append(", gridAdvancedUI=");
        sb.append(gridAdvancedUI);
        sb.append(", gridBasicUI=");
        sb.append(gridBasicUI);
        sb.append(", boatUI=");
        sb.append(boatUI);
        sb.append(")");
        return sb.toString();
    }
}
