package app.trip;

import java.util.List;

import room.RoomWaypoint;

/**
 * A trip with everything recorded for it: its points (each with its photos), quick rides,
 * waypoints and photos.
 */
public final class PhotoRecord {
    public final Trip trip;
    public List<TripPoint> tripPoints;
    public final List<ObtaNo> quickTrips;
    public final List<RoomWaypoint> waypoints;
    public final List<Photo2> photos;

    public PhotoRecord(Trip trip, List<TripPoint> tripPoints, List<ObtaNo> quickTrips, List<RoomWaypoint> waypoints, List<Photo2> photos) {
        this.trip = trip;
        this.tripPoints = tripPoints;
        this.quickTrips = quickTrips;
        this.waypoints = waypoints;
        this.photos = photos;
    }
}
