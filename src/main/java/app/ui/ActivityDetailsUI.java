/*
 * Holds everything one activity details screen shows, as final fields set once by the constructor.
 * equals, hashCode and toString all cover the same nineteen fields in the same order.
 */
package app.ui;

import a2.p_2;

import app.chart.model.ChartData;

import app.trip.MapRouteData;
import app.trip.PhotoRecord;

import com.quanoria.android.apps.tracker.coremodel.ActivityType;
import com.quanoria.android.apps.tracker.coremodel.base.Unit;

import gi.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import q.c_2;


public final class ActivityDetailsUI {
    public final PhotoRecord domain;
    public final UUID activityId;
    public final String name;
    public final String date;
    public final String place;
    public final ActivityType activityType;
    public final boolean showWatchIco;
    public final String timeSpan;
    public final MapRouteData mapRouteData;
    public final List cardData;
    public final List segmentsData;
    public final List quickRidesData;
    public final ChartData chartData;
    public final List photos;
    public final Unit elevationUnit;
    public final Unit distanceUnit;
    public final Unit speedUnit;
    public final boolean hasPreview;
    public final boolean fromWatch;

    /**
     * The id parameter is stored as activityId, and no parameter feeds place.
     */
    public ActivityDetailsUI(PhotoRecord domain, UUID id, String name, String date, ActivityType activityType, boolean showWatchIco, String timeSpan, MapRouteData mapRouteData, List cardData, List segmentsData, List quickRidesData, ChartData chartData, List photos, Unit elevationUnit, Unit distanceUnit, Unit speedUnit, boolean hasPreview, boolean fromWatch) {
        // Only id, date, activityType and timeSpan are passed to a_2.n, all before any field is
        // assigned; name, chartData, the units and the lists are stored unchecked.
        a_2.n(id, "id");
        a_2.n(date, "date");
        a_2.n(activityType, "activityType");
        a_2.n(timeSpan, "timeSpan");
        this.domain = domain;
        this.activityId = id;
        this.name = name;
        this.date = date;
        // place is null on every instance, yet equals, hashCode and toString still include it.
        this.place = null;
        this.activityType = activityType;
        this.showWatchIco = showWatchIco;
        this.timeSpan = timeSpan;
        this.mapRouteData = mapRouteData;
        this.cardData = cardData;
        this.segmentsData = segmentsData;
        this.quickRidesData = quickRidesData;
        this.chartData = chartData;
        this.photos = photos;
        this.elevationUnit = elevationUnit;
        this.distanceUnit = distanceUnit;
        this.speedUnit = speedUnit;
        this.hasPreview = hasPreview;
        this.fromWatch = fromWatch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityDetailsUI)) {
            return false;
        }
        ActivityDetailsUI activityDetailsUI = (ActivityDetailsUI) obj;
        // Object fields go through a_2.g, while activityType, the three units and the booleans are
        // compared with ==, which for objects means identity.
        return a_2.g(this.domain, activityDetailsUI.domain) && a_2.g(this.activityId, activityDetailsUI.activityId) && a_2.g(this.name, activityDetailsUI.name) && a_2.g(this.date, activityDetailsUI.date) && a_2.g(this.place, activityDetailsUI.place) && this.activityType == activityDetailsUI.activityType && this.showWatchIco == activityDetailsUI.showWatchIco && a_2.g(this.timeSpan, activityDetailsUI.timeSpan) && a_2.g(this.mapRouteData, activityDetailsUI.mapRouteData) && a_2.g(this.cardData, activityDetailsUI.cardData) && a_2.g(this.segmentsData, activityDetailsUI.segmentsData) && a_2.g(this.quickRidesData, activityDetailsUI.quickRidesData) && a_2.g(this.chartData, activityDetailsUI.chartData) && a_2.g(this.photos, activityDetailsUI.photos) && this.elevationUnit == activityDetailsUI.elevationUnit && this.distanceUnit == activityDetailsUI.distanceUnit && this.speedUnit == activityDetailsUI.speedUnit && this.hasPreview == activityDetailsUI.hasPreview && this.fromWatch == activityDetailsUI.fromWatch;
    }

    @Override
    public final int hashCode() {
        // activityId, activityType, chartData and the three units are dereferenced
        // directly, so hashCode throws if any of them is null. Only domain, place, mapRouteData and
        // quickRidesData are null-guarded here.
        int hashCode = (this.domain == null ? 0 : this.domain.hashCode()) * 31;
        // Each step folds one field as (running value + field hash) * 31; with domain null the
        // running value starts at 0, so this gives activityId.hashCode() * 31.
        int hashCode2 = (this.activityId.hashCode() + hashCode) * 31;
        int nameHash = c_2.b(this.name, hashCode2, 31);
        int dateHash = c_2.b(this.date, nameHash, 31);
        String place = this.place;
        int hashCode3 = (dateHash + (place == null ? 0 : place.hashCode())) * 31;
        int hashCode4 = (this.activityType.hashCode() + hashCode3) * 31;
        // The helper calls take the field, the running value and 31, carrying the same chain
        // through name, date, timeSpan, the lists and the booleans.
        int watchHash = p_2.f(this.showWatchIco, hashCode4, 31);
        int timeSpanHash = c_2.b(this.timeSpan, watchHash, 31);
        MapRouteData mapRouteData = this.mapRouteData;
        int hashCode5 = (timeSpanHash + (mapRouteData == null ? 0 : mapRouteData.hashCode())) * 31;
        int cardHash = p_2.e(this.cardData, hashCode5, 31);
        int segmentsHash = p_2.e(this.segmentsData, cardHash, 31);
        List quickRidesData = this.quickRidesData;
        int hashCode6 = (segmentsHash + (quickRidesData != null ? quickRidesData.hashCode() : 0)) * 31;
        int hashCode7 = (this.chartData.hashCode() + hashCode6) * 31;
        int photosHash = p_2.e(this.photos, hashCode7, 31);
        int hashCode8 = (this.elevationUnit.hashCode() + photosHash) * 31;
        int hashCode9 = (this.distanceUnit.hashCode() + hashCode8) * 31;
        int hashCode10 = (this.speedUnit.hashCode() + hashCode9) * 31;
        int previewHash = p_2.f(this.hasPreview, hashCode10, 31);
        // fromWatch is added last without a further * 31; Boolean.hashCode gives 1231 for true and
        // 1237 for false, so two otherwise equal instances differ by 6.
        return Boolean.hashCode(this.fromWatch) + previewHash;
    }

    @Override
    public final String toString() {
        // The activityId field is printed under the label id, matching the constructor parameter
        // name.
        return "ActivityDetailsUI(domain=" + this.domain + ", id=" + this.activityId + ", name=" + this.name + ", date=" + this.date + ", place=" + this.place + ", activityType=" + this.activityType + ", showWatchIco=" + this.showWatchIco + ", timeSpan=" + this.timeSpan + ", mapRouteData=" + this.mapRouteData + ", cardData=" + this.cardData + ", segmentsData=" + this.segmentsData + ", quickRidesData=" + this.quickRidesData + ", chartData=" + this.chartData + ", photos=" + this.photos + ", elevationUnit=" + this.elevationUnit + ", distanceUnit=" + this.distanceUnit + ", speedUnit=" + this.speedUnit + ", hasPreview=" + this.hasPreview + ", fromWatch=" + this.fromWatch + ")";
    }
}
