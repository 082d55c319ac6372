/*
 * Screen state for saving a trip: an optional photo record and route data, a required trip data
 * list, an editable name and an activity type. Equality covers those five fields, while hashCode
 * and toString also include showActivityTypeSelect.
 */
package app.trips.save;

import checks.Preconditions;

import com.quanoria.android.apps.tracker.coremodel.ActivityType;

import hashing.HashCombiner;

import java.util.List;

import app.trip.MapRouteData;

import app.trip.PhotoRecord;

public final class SaveTripUi {
    /**
     * activityType and name can be reassigned, and both feed equals and hashCode, so changing
     * either one alters hash-based lookups of this instance.
     */
    public ActivityType activityType;
    public final PhotoRecord domain;
    public final MapRouteData mapRouteData;
    public String name;
    /**
     * Always true for every instance, so including it in hashCode adds the same amount everywhere,
     * and leaving it out of equals changes no result.
     */
    public final boolean showActivityTypeSelect = true;
    public final List tripData;

    public SaveTripUi(PhotoRecord photoRecord, MapRouteData mapRouteData, List tripData, String name, ActivityType activityType) {
        Preconditions.checkParameterNotNull(tripData, "tripData");
        Preconditions.checkParameterNotNull(activityType, "activityType");
        this.domain = photoRecord;
        this.mapRouteData = mapRouteData;
        this.tripData = tripData;
        this.name = name;
        this.activityType = activityType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SaveTripUi)) return false;
        SaveTripUi that = (SaveTripUi) obj;
        return java.util.Objects.equals(this.activityType, that.activityType)
                && java.util.Objects.equals(this.domain, that.domain)
                && java.util.Objects.equals(this.mapRouteData, that.mapRouteData)
                && java.util.Objects.equals(this.name, that.name)
                && java.util.Objects.equals(this.tripData, that.tripData);
    }

    @Override
    public final int hashCode() {
        int i = 0;
        PhotoRecord photoRecord = this.domain;
        int result = (photoRecord == null ? 0 : photoRecord.hashCode()) * 31;
        MapRouteData mapRouteData = this.mapRouteData;
        if (mapRouteData != null) {
            i = mapRouteData.hashCode();
        }
        // The hash order is domain, mapRouteData, tripData via HashCombiner.hashList, name,
        // activityType, then the flag, with each step weighted by 31. A null domain, route or name
        // contributes 0.
        int result2 = HashCombiner.hashList(this.tripData, (result + i) * 31, 31);
        String name = this.name;
        return Boolean.hashCode(this.showActivityTypeSelect) + ((this.activityType.hashCode() + ((result2 + (name != null ? name.hashCode() : 0)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SaveTripUI(domain=" + this.domain + ", mapRouteData=" + this.mapRouteData + ", tripData=" + this.tripData + ", name=" + this.name + ", activityType=" + this.activityType + ", showActivityTypeSelect=" + this.showActivityTypeSelect + ")";
    }
}
