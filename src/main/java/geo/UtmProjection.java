/*
 * Computes Universal Transverse Mercator series terms for a point. project overwrites the mutable
 * fields from a latitude and longitude in degrees, and computeNorthing then adds the northing,
 * easting and northingCorrection terms using the stored deltaLongitude. Calling computeNorthing
 * before project for a point uses the constructor's starting values instead. formatZone turns a
 * longitude into a two-digit zone number by the same rule project uses to find the central
 * meridian.
 */
package geo;

/**
 * Holds the coefficients of a UTM projection series and recomputes them for a point.
 */
public abstract class UtmProjection {
    public final double eccentricity;
    public final double secondEccentricity;
    public double primeVerticalRadius;
    public final double meridianRadius;
    public final double meridianTerm1;
    public final double meridianTerm2;
    public final double meridianTerm3;
    public final double meridianTerm4;
    public double deltaLongitude;
    public final double radiansPerArcSecond;
    public double northing;
    public double easting;
    public double northingCorrection;
    public double eastingLinear;
    public double eastingCorrection;

    public UtmProjection() {
        double eSquared = 1;
        // The eccentricity is the square root of 1 minus the square of the fixed ratio.
        this.eccentricity = Math.sqrt(eSquared - Math.pow(0.996647189296812, 2.0d));
        double eccentricitySquared = this.eccentricity * this.eccentricity;
        // secondEccentricity is e²/(1 − e²), computed from the same squared value.
        this.secondEccentricity = eccentricitySquared / (eSquared - eccentricitySquared);
        // These starting values stay in effect until the first call to project replaces the
        // mutable ones.
        this.primeVerticalRadius = 6389236.914d;
        this.meridianRadius = 6367449.146d;
        this.meridianTerm1 = 16038.42955d;
        this.meridianTerm2 = 16.83261333d;
        this.meridianTerm3 = 0.021984404d;
        this.meridianTerm4 = 0.000312705d;
        this.deltaLongitude = -0.483084d;
        this.radiansPerArcSecond = 4.84814e-06d;
        this.northing = 5101225.115d;
        this.easting = 3750.291596d;
        this.northingCorrection = 1.397608151d;
        this.eastingLinear = 214839.3105d;
        this.eastingCorrection = -2.995382942d;
    }

    /**
     * Zones are 6-degree bands counted from the base: -75 gives 17.5 + 1 → "18", 3 gives 0.5 + 31
     * → "31", and -170 gives about 1.67 + 1 → "02".
     */
    public static String formatZone(double longitude) {
        double zonePart;
        double base;
        if (longitude < 0) {
            zonePart = (longitude + 180) / 6;
            base = 1;
        } else {
            zonePart = longitude/6;
            base = 31;
        }
        int intZone = (int) (zonePart + base);
        String zoneStr = String.valueOf(intZone);
        // Single-digit zones get a leading zero so the result is always two characters for zones 1
        // to 60.
        return zoneStr.length() == 1 ? "0".concat(zoneStr) : zoneStr;
    }

    public final double computeNorthing(double latitude) {
        // Adds the meridian northing, the easting term times Δλ² and the correction term times
        // Δλ⁴; a negative latitude adds 10,000,000.
        double northing = (Math.pow(this.deltaLongitude, 4.0d) * this.northingCorrection)
                + (this.easting * this.deltaLongitude * this.deltaLongitude + this.northing);
        if (latitude < 0) {
            northing += 10000000.0d;
        }
        return northing;
    }

    public final void project(double latitude, double longitude) {
        // Degrees to radians.
        double phi = (3.141592653589793 * latitude) / 180;
        double sinPhiEccentricity = Math.sin(phi) * this.eccentricity;
        double eSquaredSinTerm = 1 - Math.pow(sinPhiEccentricity, 2.0d);
        Math.pow(eSquaredSinTerm, 1.5d);
        // Prime-vertical radius for this latitude: the constant divided by sqrt(1 − (e·sinφ)²).
        this.primeVerticalRadius = 6378137.0d / Math.pow(1.0d - Math.pow(Math.sin(phi) * this.eccentricity, 2),
                0.5d);
        double zone;
        double base;
        if (longitude < 0) {
            // The cast comes before the base is added, unlike formatZone, but for valid longitudes
            // the zone is the same.
            zone = (int) ((longitude + 180) / 6);
            base = 1;
        } else {
            zone = (int) (longitude/6);
            base = 31;
        }
        // Example: longitude -75 gives zone 17 + 1 = 18 and central meridian 6·18 − 183 = -75.
        double centralMeridian = 6 * (zone + base) - 183;
        // Offset from the central meridian in arc-seconds divided by 10000; -74 in zone 18 gives
        // 3600 / 10000 = 0.36.
        this.deltaLongitude = ((longitude - centralMeridian) * 3600) / 10000;
        double powRadians4 = Math.pow(this.deltaLongitude * this.radiansPerArcSecond, 6.0d);
        double powSin4 = Math.sin(phi);
        double powCos5 = Math.pow(Math.cos(phi), 5.0d);
        double powTan8 = Math.pow(Math.tan(phi), 2.0d);
        double powTan24 = Math.pow(Math.tan(phi), 4.0d);
        double powCos19 = Math.pow(Math.cos(phi), 2.0d);
        double powSin31 = Math.pow(Math.sin(phi), 2.0d);

        // Meridian arc length from the equator to φ as a sine series; it is scaled by 0.9996
        // below, like every other term.
        double meridianDistance = (this.meridianRadius * phi)
                - (this.meridianTerm1 * Math.sin(2 * phi))
                + (this.meridianTerm2 * Math.sin(4 * phi))
                - (this.meridianTerm3 * Math.sin(6 * phi))
                + (this.meridianTerm4 * Math.sin(8 * phi));
        this.northing = 0.9996d * meridianDistance;

        // The power-of-ten factors here and below cancel the division by 10000 in deltaLongitude:
        // 10^8 for the Δλ² term, 10^16 for Δλ⁴, 10^4 for Δλ and 10^12 for Δλ³.
        this.easting = Math.pow(this.radiansPerArcSecond, 2.0d)
                * (Math.cos(phi) * (Math.sin(phi) * this.primeVerticalRadius)) * 0.9996d * 100000000 / 2;

        this.northingCorrection = (Math.pow(Math.cos(phi), 4.0d) * (Math.pow(this.secondEccentricity, 2.0d) * 4)
                + (Math.pow(Math.cos(phi), 2.0d) * (9 * this.secondEccentricity)
                + (5 - Math.pow(Math.tan(phi), 2.0d))))
                * (Math.pow(Math.cos(phi), 3.0d)
                * (Math.sin(phi) * (Math.pow(this.radiansPerArcSecond, 4.0d) * this.primeVerticalRadius)) / 24)
                * 0.9996d * 10000000000000000L;

        // eastingLinear pairs with Δλ and eastingCorrection with Δλ³.
        this.eastingLinear = Math.cos(phi) * this.primeVerticalRadius * this.radiansPerArcSecond
                * 0.9996d * 10000;

        this.eastingCorrection = (Math.pow(Math.cos(phi), 2.0d) * this.secondEccentricity
                + (1 - Math.pow(Math.tan(phi), 2.0d)))
                * (this.primeVerticalRadius / 6 * Math.pow(Math.cos(phi) * this.radiansPerArcSecond, 3.0d))
                * 0.9996d * 1000000000000L;
    }
}
