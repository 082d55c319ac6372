package app.trip;

import com.quanoria.android.apps.tracker.coremodel.ActivityType;
import com.quanoria.android.apps.tracker.coremodel.trip.TripState;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import room.RoomWaypoint;

/**
 * A trip with everything recorded for it: its points (each with its photos), quick rides,
 * waypoints and photos.
 */
public final class PhotoRecord {
    public final Trip trip;
    public List<TripPoint> tripPoints;
    public List<ObtaNo> quickTrips;
    public List<RoomWaypoint> waypoints;
    public final List<Photo2> photos;

    public PhotoRecord(Trip trip, List<TripPoint> tripPoints, List<ObtaNo> quickTrips, List<RoomWaypoint> waypoints, List<Photo2> photos) {
        this.trip = trip;
        this.tripPoints = tripPoints;
        this.quickTrips = quickTrips;
        this.waypoints = waypoints;
        this.photos = photos;
    }

    /**
     * The record a recording starts: a new, unnamed, active trip of the user with nothing recorded
     * yet. quick (the recording begins with a quick ride) is not kept: the ride is added to it.
     */
    public static PhotoRecord create(boolean quick, ActivityType activityType, long userId) {
        Date now = new Date();
        Trip trip = new Trip(UUID.randomUUID(), userId, "", false, now, now, activityType, 0L, 0L, 0f, 0f, 0f, 0f, 0f, 0f,
                0f, 0f, TripState.ACTIVE, null, false, null);
        return new PhotoRecord(trip, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    }

    /** A record with the same trip and the same lists. */
    public PhotoRecord copy() {
        return new PhotoRecord(trip, tripPoints, quickTrips, waypoints, photos);
    }
}
