package app.trip;

import java.util.List;

/**
 * A trip with everything recorded for it: its points, quick rides, waypoints and photos.
 */
public final class PhotoRecord {
    public final Trip trip;
    public final List tripPoints;
    public final List quickTrips;
    public final List waypoints;
    public final List photos;

    public PhotoRecord(Trip trip, List tripPoints, List quickTrips, List waypoints, List photos) {
        this.trip = trip;
        this.tripPoints = tripPoints;
        this.quickTrips = quickTrips;
        this.waypoints = waypoints;
        this.photos = photos;
    }
}
