/*
 * Immutable route description: start and end points, the track points, photo and waypoint lists,
 * and a zoom flag. getBoundingBox turns the track into a BoundingBox, widening a single-point
 * track so the box has an area. equals and hashCode cover all six fields.
 */
package map;

import checks.Preconditions;
import hashing.HashCombiner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;

public final class RouteData {

    /**
     * hashCode dereferences this, so it must be non-null. endPoint, by contrast, may be null.
     */
    public final GeoPoint startPoint;

    /**
     * getBoundingBox casts each element to GeoPoint.
     */
    public final List points;

    public final GeoPoint endPoint;

    public final List photos;

    public final List waypoints;

    public final boolean zoomOnRoute;

    /**
     * The lists are stored as given, so later changes the caller makes to them show through this
     * object.
     */
    public RouteData(GeoPoint startPoint, ArrayList points, GeoPoint endPoint, ArrayList photos, ArrayList waypoints, boolean zoomOnRoute) {
        this.startPoint = startPoint;
        this.points = points;
        this.endPoint = endPoint;
        this.photos = photos;
        this.waypoints = waypoints;
        this.zoomOnRoute = zoomOnRoute;
    }

    public final BoundingBox getBoundingBox() {
        List list = this.points;
        BoundingBox box;
        // Exactly one point is widened. Any other size, including empty, goes to BoundingBox.fromGeoPoints
        // unchanged.
        if (list.size() == 1) {
            // A single point is widened by two offset points so the box has an area.
            ArrayList expanded = new ArrayList<>();
            expanded.addAll((Collection) list);
            // Example: a point at (10.0, 20.0) adds (10.003, 20.003) here and (9.997, 19.997)
            // next, giving a box 0.006 degrees tall and wide.
            expanded.add(new GeoPoint(((GeoPoint) kotlin.collections.CollectionsKt.first(list)).getLatitude() + 0.003d, ((GeoPoint) kotlin.collections.CollectionsKt.first(list)).getLongitude() + 0.003d));
            expanded.add(new GeoPoint(((GeoPoint) kotlin.collections.CollectionsKt.first(list)).getLatitude() - 0.003d, ((GeoPoint) kotlin.collections.CollectionsKt.first(list)).getLongitude() - 0.003d));
            box = BoundingBox.fromGeoPoints(expanded);
        } else {
            box = BoundingBox.fromGeoPoints(list);
        }
        return box.clone();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RouteData)) {
            return false;
        }
        RouteData routeData = (RouteData) obj;
        return Preconditions.areEqual(this.startPoint, routeData.startPoint) && Preconditions.areEqual(this.points, routeData.points) && Preconditions.areEqual(this.endPoint, routeData.endPoint) && Preconditions.areEqual(this.photos, routeData.photos) && Preconditions.areEqual(this.waypoints, routeData.waypoints) && this.zoomOnRoute == routeData.zoomOnRoute;
    }

    @Override
    public final int hashCode() {
        // The fields fold in with a 31 multiplier in this order: startPoint, points, endPoint (0
        // when null), photos, waypoints, then zoomOnRoute.
        int combine = HashCombiner.combine(this.points, this.startPoint.hashCode() * 31, 31);
        GeoPoint geoPoint = this.endPoint;
        int combine2 = HashCombiner.combine(this.waypoints, HashCombiner.combine(this.photos, (combine + (geoPoint == null ? 0 : geoPoint.hashCode())) * 31, 31), 31);
        boolean zoomOnRoute = this.zoomOnRoute;
        return Boolean.hashCode(zoomOnRoute) + combine2;
    }

    @Override
    public final String toString() {
        GeoPoint startPoint = this.startPoint;
        List points = this.points;
        GeoPoint endPoint = this.endPoint;
        List photos = this.photos;
        List waypoints = this.waypoints;
        boolean zoomOnRoute = this.zoomOnRoute;
        StringBuilder sb = new StringBuilder("RouteDataUI(startPoint=");
        sb.append(startPoint);
        sb.append(", points=");
        sb.append(points);
        sb.append(", endPoint=");
        sb.append(endPoint);
        sb.append(", photos=");
        sb.append(photos);
        sb.append(", waypoints=");
        sb.append(waypoints);
        sb.append(", zoomOnRoute=");
        sb.append(zoomOnRoute);
        sb.append(')');
        return sb.toString();
    }
}
