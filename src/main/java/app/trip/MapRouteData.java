/*
 * Immutable description of a route to draw on a map: start and end coordinate pairs, the path
 * points between them, photo and waypoint markers, and a flag for zooming onto the route. Equality
 * and hashing cover all six fields.
 */
package app.trip;

import util.Checks;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import trip.WaypointMarker;

public final class MapRouteData {
    public final Pair startPoint;
    public final List<Pair<Double, Double>> points;
    public final Pair endPoint;
    public final List<PhotoMarker> photos;
    public final List<WaypointMarker> waypoints;
    public final boolean zoomOnRoute;

    /**
     * Only waypoints is null-checked here, yet hashCode also dereferences startPoint, points and
     * photos, so those must be non-null to hash; endPoint may be null.
     */
    public MapRouteData(Pair startPoint, ArrayList points, Pair endPoint, ArrayList photos, List waypoints, boolean zoomOnRoute) {
        Checks.checkNotNull(waypoints, "waypoints");
        this.startPoint = startPoint;
        this.points = points;
        this.endPoint = endPoint;
        this.photos = photos;
        this.waypoints = waypoints;
        this.zoomOnRoute = zoomOnRoute;
    }

    @Override
    public final boolean equals(Object other) {
        // A null or foreign-type argument becomes null here and yields false; there is no identity
        // shortcut, so even x.equals(x) walks every field.
        MapRouteData it = (other instanceof MapRouteData) ? (MapRouteData) other : null;
        if (it == null) {
            return false;
        }
        // Route points are compared element by element
        return Checks.areEqual(it.startPoint, this.startPoint) &&
                Checks.areEqual(it.points, this.points) &&
                Checks.areEqual(it.endPoint, this.endPoint) &&
                Checks.areEqual(it.photos, this.photos) &&
                Checks.areEqual(it.waypoints, this.waypoints) &&
                it.zoomOnRoute == this.zoomOnRoute;
    }

    @Override
    public final int hashCode() {
        int result = this.startPoint.hashCode();
        result = result * 31 + this.points.hashCode();
        // A missing end point hashes as 0, so a route without one still hashes.
        int endPointHash = (this.endPoint == null) ? 0 : this.endPoint.hashCode();
        result = result * 31 + endPointHash;
        result = result * 31 + this.photos.hashCode();
        result = result * 31 + this.waypoints.hashCode();
        return result * 31 + Boolean.hashCode(this.zoomOnRoute);
    }

    @Override
    public final String toString() {
        return "MapRouteData(startPoint=" + startPoint + ", points=" + points + ", endPoint=" + endPoint + ", photos=" + photos + ", waypoints=" + waypoints + ", zoomOnRoute=" + zoomOnRoute + ")";
    }
}
