/*
 * Builds the data a map view draws for one trip from its stored details: a start coordinate, the
 * route line through every trip point, an end coordinate only for finished trips, photo markers
 * and waypoint markers. Photos take their position from the trip point they are attached to, while
 * waypoints carry their own coordinates.
 */
package app.util3;

import app.trip.MapRouteData;
import app.trip.Photo2;
import app.trip.PhotoMarker;
import app.trip.PhotoRecord;
import app.trip.TripPoint;

import com.quanoria.android.apps.tracker.coremodel.trip.TripState;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import room.RoomWaypoint;

import trip.WaypointMarker;

public abstract class BinaryUtils {
    /**
     * Returns null when tripPoints is empty, because the start comes from the first point; any
     * waypoints are then dropped too. The interactive flag is passed into the result unchanged.
     */
    public static final MapRouteData toMapRouteData(PhotoRecord details, boolean interactive) {
        String message = "=============== toMapRouteData " + details.waypoints.size();
        System.out.println((Object) message);
        TripPoint firstPoint = (TripPoint) CollectionsKt.firstOrNull(details.tripPoints);
        Pair end = null;
        if (firstPoint != null) {
            Pair start = new Pair<>(firstPoint.latitude, firstPoint.longitude);
            Iterable points = (Iterable) details.tripPoints;
            // collectionSizeOrDefault gives the collection's size as the initial capacity, or 10
            // if the Iterable is not a Collection.
            ArrayList route = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(points, 10));
            for (TripPoint point : (Iterable<TripPoint>) points) {
                route.add(new Pair(Double.valueOf(point.latitude), Double.valueOf(point.longitude)));
            }
            // The end stays null for any state other than HISTORY, so a trip still in progress
            // gets no end marker. A one-point finished trip gets the same start and end.
            if (details.trip.state == TripState.HISTORY) {
                TripPoint lastPoint = (TripPoint) CollectionsKt.lastOrNull(details.tripPoints);
                if (lastPoint != null) {
                    end = new Pair<>(lastPoint.latitude, lastPoint.longitude);
                }
            }
            Iterable photoPoints = (Iterable) details.tripPoints;
            // Each photo is paired with its owning point, and the per-point lists are then
            // flattened. For points A (2 photos), B (none) and C (1 photo), this gives three
            // markers in the order A, A, C.
            ArrayList grouped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(photoPoints, 10));
            for (TripPoint point : (Iterable<TripPoint>) photoPoints) {
                Iterable photos = (Iterable) point.photos;
                ArrayList pointPhotos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(photos, 10));
                for (Photo2 photo : (Iterable<Photo2>) photos) {
                    pointPhotos.add(new Pair(point, photo));
                }
                grouped.add(pointPhotos);
            }
            ArrayList flattened = (ArrayList) CollectionsKt.flatten(grouped);
            ArrayList photoMarkers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(flattened, 10));
            for (Pair entry : (ArrayList<Pair>) flattened) {
                Photo2 photo = (Photo2) entry.getSecond();
                TripPoint point = (TripPoint) entry.getFirst();
                double latitude = point.latitude;
                double longitude = point.longitude;
                // Both the local path and the remote URL are copied onto the marker as they are.
                photoMarkers.add(new PhotoMarker(new Pair<>(Double.valueOf(latitude), Double.valueOf(longitude)), photo.localPhotoPath, photo.photoUrl));
            }
            Iterable waypoints = (Iterable) details.waypoints;
            ArrayList waypointMarkers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(waypoints, 10));
            for (RoomWaypoint waypoint : (Iterable<RoomWaypoint>) waypoints) {
                waypointMarkers.add(new WaypointMarker(new Pair<>(Double.valueOf(waypoint.latitude), Double.valueOf(waypoint.longitude)), waypoint.description));
            }
            return new MapRouteData(start, route, end, photoMarkers, waypointMarkers, interactive);
        }
        return null;
    }
}
