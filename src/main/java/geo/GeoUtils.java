package geo;

import app.trip.GeoData;
import app.trip.PhotoRecord;

import java.util.List;

/**
 * Splits a trip's points into downhill runs and lifts (or climbs).
 */
public interface GeoUtils {
    GeoData calculateGeoData(List tripPoints, float distance);

    GeoData computeGeoData(List tripPoints, float distance);

    /** Writes the runs and lifts of the recorded trip, and the rest time they leave, into its trip. */
    void updateTripGeoData(PhotoRecord record);
}
