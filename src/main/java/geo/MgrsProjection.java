package geo;

import java.util.Locale;

/**
 * The UTM projection of UtmProjection, written as an MGRS grid reference: the grid zone and the
 * 100 km square ("32T MS") as the first part, the easting and northing in metres within that
 * square ("45000 93000") as the second.
 */
public final class MgrsProjection extends UtmProjection {
    private static final String BANDS = "CDEFGHJKLMNPQRSTUVWXX";
    private static final String[] COLUMNS = {"STUVWXYZ", "ABCDEFGH", "JKLMNPQR"};
    private static final String ROWS = "ABCDEFGHJKLMNPQRSTUV";

    public static LatLngString toMgrs(LatLng point) {
        MgrsProjection projection = new MgrsProjection();
        projection.project(point.latitude, point.longitude);
        double northing = projection.computeNorthing(point.latitude);
        double easting = 500000 + projection.eastingLinear * projection.deltaLongitude
                + projection.eastingCorrection * Math.pow(projection.deltaLongitude, 3);
        String zone = formatZone(point.longitude);
        int set = Integer.parseInt(zone) % 3;
        char band = BANDS.charAt((int) Math.max(0, Math.min(20, Math.floor((point.latitude + 80) / 8))));
        char column = COLUMNS[set].charAt((int) (easting / 100000) - 1);
        // Even zones start their rows five letters on.
        char row = ROWS.charAt(((int) (northing / 100000) + (Integer.parseInt(zone) % 2 == 0 ? 5 : 0)) % 20);
        return new LatLngString(zone + band + " " + column + row,
                String.format(Locale.US, "%05d %05d", (int) (easting % 100000), (int) (northing % 100000)));
    }
}
