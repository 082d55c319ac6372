/*
 * Turns raw measurements in metres, metres per second, kilograms, centimetres, milliseconds and
 * degrees into display text for the chosen unit system and wraps them in ActivityData rows for a
 * whole trip, a list of trips or a stretch between trip points. The *Parts methods return a
 * (number, unit label) Pair, and the format* wrappers join the two halves with one space. The
 * build*Item methods branch on the DataItemType ordinal, read the matching Trip, GeoData or
 * TripPoint fields and pass them through those helpers. Unit labels and item labels come from the
 * Context's string resources. The Context is the only state, so the methods can be called in any
 * order.
 */
package units.format;

import helpers.HashCombiner;

import android.content.Context;

import com.quanoria.android.apps.skipal.R;
import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat;
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit;
import com.quanoria.android.apps.tracker.coremodel.base.Unit;
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode;
import com.quanoria.android.apps.tracker.coremodel.trip.DataItemType;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import items.ActivityData;

import geo.LatLng;
import geo.MgrsProjection;

import checks.Preconditions;

import labels.DataItemLabels;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import app.trip.GeoData;
import app.trip.GeoDataAnalyzeTripPointDict;
import app.trip.PhotoRecord;
import app.trip.Trip;
import app.trip.TripPoint;

import kotlin.collections.CollectionsKt;

/**
 * Besides the Context it keeps nothing between calls, so each method builds its string, Pair or
 * ActivityData from its arguments and resources alone.
 */
public final class ValueFormatter implements Display2 {
    /**
     * Every unit label and, through DataItemLabels.label, every item label is looked up through
     * this Context.
     */
    public final Context context;

    /**
     * Returns the Context given to the constructor.
     */
    @Override
    public final Context getContext() {
        return context;
    }

    /**
     * Only stores the Context. Nothing is read from it until a formatting method runs.
     */
    public ValueFormatter(Context context) {
        this.context = context;
    }

    /**
     * Joins the two halves of distanceParts with one space. For example, 1534 m in the metric
     * branch gives "1.53" plus a space plus the km label.
     */
    @Override // Display2
    public final String formatDistance(Unit unit, float valueM) {
        Preconditions.checkNotNullParameter(unit, "unit");
        Pair<String, String> distanceParts = distanceParts(unit, valueM);
        return distanceParts.getFirst() + " " + distanceParts.getSecond();
    }

    /**
     * Takes metres and returns (number, unit label). Ordinal 0 switches to km at 1000 m, ordinal 1
     * switches to miles at 5280 ft, and any other ordinal throws NoWhenBranchMatchedException.
     * Large units get two decimals and small units a truncated whole number.
     */
    public final Pair<String, String> distanceParts(Unit unit, float valueM) {
        String value;
        String string;
        Preconditions.checkNotNullParameter(unit, "unit");
        switch (unit.ordinal()) {
            case 0:
                // Example: 1534 m gives 1534 / 1000 = 1.534, which the "%.2f" pattern prints as
                // "1.53" with the km label.
                if (valueM >= 1000.0f) {
                    value = HashCombiner.format(new Object[]{Float.valueOf(valueM / 1000.0f)}, 1, "%.2f", "format(...)");
                    string = this.context.getString(R.string.unit_km);
                    break;
                } else {
                    // The (int) cast truncates toward zero, so 999.9 m shows as "999" with the m
                    // label. Negative inputs always land here, since they are below 1000.
                    value = HashCombiner.format(new Object[]{Integer.valueOf((int) valueM)}, 1, "%d", "format(...)");
                    string = this.context.getString(R.string.unit_m);
                    break;
                }
            case 1:
                // Converts metres to feet first, so both the threshold and the small-unit output
                // are in feet.
                float feet = valueM * 3.28084f;
                // Example: 2000 m is 6561.68 ft, which is at least 5280, so 6561.68 / 5280 =
                // 1.2427 prints as "1.24" with the mi label. 300 m is 984.25 ft and prints as
                // "984" with the ft label.
                if (feet >= 5280.0f) {
                    value = HashCombiner.format(new Object[]{Float.valueOf(feet / 5280.0f)}, 1, "%.2f", "format(...)");
                    string = this.context.getString(R.string.unit_mi);
                    break;
                } else {
                    value = HashCombiner.format(new Object[]{Integer.valueOf((int) feet)}, 1, "%d", "format(...)");
                    string = this.context.getString(R.string.unit_ft);
                    break;
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
        Preconditions.checkNotNullExpressionValue(string, "getString(...)");
        return new Pair<>(value, string);
    }

    /**
     * Joins the two halves of speedParts with one space.
     */
    @Override // Display2
    public final String formatSpeed(Unit unit, float valueMperS, SpeedUnit speedUnit) {
        Preconditions.checkNotNullParameter(unit, "unit");
        Pair<String, String> speedParts = speedParts(unit, valueMperS, speedUnit);
        return speedParts.getFirst() + " " + speedParts.getSecond();
    }

    /**
     * Takes metres per second. When speedUnit is non-null it alone picks the output, and unit is
     * then only null-checked. When speedUnit is null, unit picks km/h (ordinal 0) or mph (ordinal
     * 1). km/h and mph are truncated to whole numbers, while ft/s, m/s and knots keep one decimal.
     */
    public final Pair<String, String> speedParts(Unit unit, float valueMperS, SpeedUnit speedUnit) {
        String value;
        String string;
        Preconditions.checkNotNullParameter(unit, "unit");
        if (speedUnit != null) {
            switch (speedUnit) {
                case KM_H:
                    // Example: 12.5 m/s × 3.6 = 45 gives "45". The int cast drops any fraction, so
                    // 12.6 m/s (45.36) also gives "45".
                    value = String.format("%d", Arrays.copyOf(new Object[]{Integer.valueOf((int) (valueMperS * 3.6f))}, 1));
                    Preconditions.checkNotNullExpressionValue(value, "format(...)");
                    string = this.context.getString(R.string.unit_kmh);
                    break;
                case MPH:
                    // Example: 12.5 m/s × 2.236936 = 27.96, which the cast truncates to "27".
                    value = String.format("%d", Arrays.copyOf(new Object[]{Integer.valueOf((int) (valueMperS * 2.236936f))}, 1));
                    Preconditions.checkNotNullExpressionValue(value, "format(...)");
                    string = this.context.getString(R.string.unit_mph);
                    break;
                case FT_S:
                    // Example: 12.5 m/s × 3.28084 = 41.01 gives "41.0".
                    value = HashCombiner.format(new Object[]{Float.valueOf(valueMperS * 3.28084f)}, 1, "%.1f", "format(...)");
                    string = this.context.getString(R.string.unit_fts);
                    break;
                case M_S:
                    value = HashCombiner.format(new Object[]{Float.valueOf(valueMperS)}, 1, "%.1f", "format(...)");
                    string = this.context.getString(R.string.unit_ms);
                    break;
                case KNOT:
                    // Example: 12.5 m/s × 1.943844 = 24.298 gives "24.3".
                    value = HashCombiner.format(new Object[]{Float.valueOf(valueMperS * 1.943844f)}, 1, "%.1f", "format(...)");
                    string = this.context.getString(R.string.unit_knot);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            // Reached only with no explicit speedUnit. It repeats the KM_H and MPH conversions, so
            // the numbers match those branches exactly.
            int iOrdinal = unit.ordinal();
            if (iOrdinal == 0) {
                value = String.format("%d", Arrays.copyOf(new Object[]{Integer.valueOf((int) (valueMperS * 3.6f))}, 1));
                Preconditions.checkNotNullExpressionValue(value, "format(...)");
                string = this.context.getString(R.string.unit_kmh);
            } else {
                if (iOrdinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                value = String.format("%d", Arrays.copyOf(new Object[]{Integer.valueOf((int) (valueMperS * 2.236936f))}, 1));
                Preconditions.checkNotNullExpressionValue(value, "format(...)");
                string = this.context.getString(R.string.unit_mph);
            }
        }
        Preconditions.checkNotNullExpressionValue(string, "getString(...)");
        return new Pair<>(value, string);
    }

    /**
     * Uses the long labels (short2 false), so the unit text is the amsl variant rather than the
     * plain m or ft label.
     */
    @Override // Display2
    public final String formatAltitude(Unit unit, float valueM) {
        Preconditions.checkNotNullParameter(unit, "unit");
        Pair<String, String> altitudeParts = altitudeParts(unit, valueM, false);
        return altitudeParts.getFirst() + " " + altitudeParts.getSecond();
    }

    /**
     * Returns a truncated whole number of metres or feet. short2 chooses the plain unit label over
     * the amsl one. Ordinal 1 converts to feet, ordinal 0 keeps metres, and any other ordinal
     * throws.
     */
    public final Pair<String, String> altitudeParts(Unit unit, float valueM, boolean short2) {
        String value;
        String string;
        switch (unit.ordinal()) {
            case 1:
                // Example: 2000 m × 3.28084 = 6561.68 gives "6561".
                value = HashCombiner.format(new Object[]{Integer.valueOf((int) (valueM * 3.28084f))}, 1, "%d", "format(...)");
                string = this.context.getString(short2 ? R.string.unit_ft : R.string.unit_ft_amsl);
                break;
            case 0:
                value = HashCombiner.format(new Object[]{Integer.valueOf((int) valueM)}, 1, "%d", "format(...)");
                string = this.context.getString(short2 ? R.string.unit_m : R.string.unit_m_amsl);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Preconditions.checkNotNullExpressionValue(string, "getString(...)");
        return new Pair<>(value, string);
    }

    /**
     * Puts the number and the label into one string with a single format call, so there is no
     * separate Parts variant. Values are truncated, not rounded.
     */
    @Override // Display2
    public final String formatWeight(Unit unit, float valueKg) {
        String value;
        Preconditions.checkNotNullParameter(unit, "unit");
        int iOrdinal = unit.ordinal();
        if (iOrdinal == 0) {
            value = String.format("%d %s", Arrays.copyOf(new Object[]{Integer.valueOf((int) valueKg), this.context.getString(R.string.kg)}, 2));
            Preconditions.checkNotNullExpressionValue(value, "format(...)");
        } else {
            if (iOrdinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            // Example: 72.6 kg × 2.2046225 = 160.05 gives "160" followed by the lbs label.
            value = String.format("%d %s", Arrays.copyOf(new Object[]{Integer.valueOf((int) (valueKg * 2.2046225f)), this.context.getString(R.string.lbs)}, 2));
            Preconditions.checkNotNullExpressionValue(value, "format(...)");
        }
        return value;
    }

    /**
     * Ordinal 0 prints whole centimetres. Ordinal 1 prints feet and inches as four format
     * arguments: feet count, feet label, inch count, inch label.
     */
    @Override // Display2
    public final String formatLength(Unit unit, float valueCm) {
        String value;
        Preconditions.checkNotNullParameter(unit, "unit");
        int iOrdinal = unit.ordinal();
        if (iOrdinal == 0) {
            value = String.format("%d %s", Arrays.copyOf(new Object[]{Integer.valueOf((int) valueCm), this.context.getString(R.string.cm)}, 2));
            Preconditions.checkNotNullExpressionValue(value, "format(...)");
        } else {
            if (iOrdinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            // Example: 180 cm / 2.54 = 70.866 in.
            float totalInches = valueCm / 2.54f;
            // Rounds the inches up before dividing, so a fractional inch counts in full. Floor
            // then gives whole feet: ceil(70.866) = 71, 71 / 12 = 5.92, so 5 ft.
            float feet = (int) (float) Math.floor((float) Math.ceil(totalInches) / 12);
            // The remainder is also rounded up: ceil(70.866 − 60) = ceil(10.866) = 11, giving "5",
            // the feet label, "11", the inch label.
            float inches = (int) (float) Math.ceil(totalInches - (12 * feet));
            Object[] args = new Object[4];
            Integer[] parts = {Integer.valueOf((int) feet), Integer.valueOf((int) inches)};
            args[0] = parts[0];
            args[1] = this.context.getString(R.string.feet);
            args[2] = parts[1];
            args[3] = this.context.getString(R.string.inch);
            value = String.format("%d %s %d %s", Arrays.copyOf(args, 4));
            Preconditions.checkNotNullExpressionValue(value, "format(...)");
        }
        return value;
    }

    /**
     * Adds up one field over all the given trips. Ordinal 0 sums elapsed time, 1 sums total
     * distance and 7 sums elevation gain. Every other type gets a "-" value with no unit. An empty
     * list sums to zero, so it shows "00:00" or "0" with the metre or feet label rather than a
     * dash.
     */
    @Override // Display2
    public final ActivityData buildSummaryItem(DataItemType dataType, ArrayList<Trip> data, Unit distanceUnit, Unit mountainDistanceUnit, Unit altitudeUnit) {
        Preconditions.checkNotNullParameter(dataType, "dataType");
        switch (dataType.ordinal()) {
            case 0: {
                String label = DataItemLabels.label(dataType, this.context);
                Iterator<Trip> it = data.iterator();
                long totalTime = 0;
                while (it.hasNext()) {
                    // timeElapsed is summed as milliseconds, because formatDuration treats its
                    // argument as milliseconds.
                    totalTime += it.next().timeElapsed;
                }
                return new ActivityData(label, formatDuration(totalTime), null);
            }
            case 1: {
                // The list is presized to the collection's size through collectionSizeOrDefault,
                // with 10 used only when the size can't be read.
                ArrayList<Float> distances = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                Iterator<Trip> it = data.iterator();
                while (it.hasNext()) {
                    distances.add(Float.valueOf(it.next().totalDistance));
                }
                // The summed metres go through distanceParts, so a total of 1000 m or more
                // switches to the km label.
                Pair<String, String> pairDistanceParts = distanceParts(distanceUnit, CollectionsKt.sumOfFloat(distances));
                return new ActivityData(DataItemLabels.label(dataType, this.context), pairDistanceParts.getFirst(), pairDistanceParts.getSecond());
            }
            case 7: {
                ArrayList<Float> elevationGains = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                Iterator<Trip> it = data.iterator();
                while (it.hasNext()) {
                    elevationGains.add(Float.valueOf(it.next().elevationGainSum));
                }
                // The elevation gain total is formatted as a distance in mountainDistanceUnit. For
                // example, a sum of 1250 m prints as "1.25" with the km label, and 800 m prints as
                // "800" with the m label.
                Pair<String, String> pairDistanceParts = distanceParts(mountainDistanceUnit, CollectionsKt.sumOfFloat(elevationGains));
                return new ActivityData(DataItemLabels.label(dataType, this.context), pairDistanceParts.getFirst() != null ? pairDistanceParts.getFirst() : "-", pairDistanceParts.getSecond() == null ? "" : pairDistanceParts.getSecond());
            }
            default:
                // Any other type has no summary value.
                return new ActivityData(DataItemLabels.label(dataType, this.context), "-", null);
        }
    }

    /**
     * Builds one row for the trip held by the PhotoRecord. Values that live on GeoData fall back
     * to "-" and an empty unit when geoData is null. Ordinals 24 to 31 have no value and show "-".
     * Any ordinal not listed throws NoWhenBranchMatchedException.
     */
    @Override // Display2
    public final ActivityData buildItem(DataItemType dataType, PhotoRecord data, Unit distanceUnit, Unit mountainDistanceUnit, Unit altitudeUnit) {
        Preconditions.checkNotNullParameter(dataType, "dataType");
        // Every case reads trip, so data and data.trip must be non-null for any type.
        Trip trip = data.trip;
        GeoData geoData;
        Pair<String, String> pair;
        switch (dataType.ordinal()) {
            case 0:
                // timeElapsed is in milliseconds, for example 5400000 shows as "01:30:00".
                return new ActivityData(DataItemLabels.label(dataType, this.context), formatDuration(trip.timeElapsed), null);
            case 1:
                pair = distanceParts(distanceUnit, trip.totalDistance);
                return new ActivityData(DataItemLabels.label(dataType, this.context), pair.getFirst(), pair.getSecond());
            case 7:
                geoData = trip.geoData;
                // The vertical ascent goes through distanceParts with altitudeUnit, so 1200 m
                // prints as "1.20" with the km label.
                pair = geoData != null ? distanceParts(altitudeUnit, geoData.ascentVertical) : null;
                return new ActivityData(DataItemLabels.label(dataType, this.context), pair != null && pair.getFirst() != null ? pair.getFirst() : "-", pair != null && pair.getSecond() != null ? pair.getSecond() : "");
            case 2:
                // trip.pace is read as seconds per kilometre, which is what paceParts expects.
                // mountainDistanceUnit decides per km or per mile.
                pair = paceParts(mountainDistanceUnit, trip.pace);
                return new ActivityData(DataItemLabels.label(dataType, this.context), pair.getFirst(), pair.getSecond());
            case 3:
                // Passing null as speedUnit lets mountainDistanceUnit alone choose between whole
                // km/h and whole mph.
                pair = speedParts(mountainDistanceUnit, trip.maxSpeed, null);
                return new ActivityData(DataItemLabels.label(dataType, this.context), pair.getFirst(), pair.getSecond());
            case 18:
                geoData = trip.geoData;
                // Ordinals 18 and 6 both show skiVertical in altitudeUnit.
                pair = geoData != null ? distanceParts(altitudeUnit, geoData.skiVertical) : null;
                return new ActivityData(DataItemLabels.label(dataType, this.context), pair != null && pair.getFirst() != null ? pair.getFirst() : "-", pair != null && pair.getSecond() != null ? pair.getSecond() : "");
            case 6:
                geoData = trip.geoData;
                pair = geoData != null ? distanceParts(altitudeUnit, geoData.skiVertical) : null;
                return new ActivityData(DataItemLabels.label(dataType, this.context), pair != null && pair.getFirst() != null ? pair.getFirst() : "-", pair != null && pair.getSecond() != null ? pair.getSecond() : "");
            case 20:
                geoData = trip.geoData;
                // Ordinals 20 and 9 both show uphillTime, and 19 and 8 both show downhillTime,
                // each as a duration or "-" without GeoData.
                return new ActivityData(DataItemLabels.label(dataType, this.context), geoData != null ? formatDuration(geoData.uphillTime) : "-", null);
            case 19:
                geoData = trip.geoData;
                return new ActivityData(DataItemLabels.label(dataType, this.context), geoData != null ? formatDuration(geoData.downhillTime) : "-", null);
            case 9:
                geoData = trip.geoData;
                return new ActivityData(DataItemLabels.label(dataType, this.context), geoData != null ? formatDuration(geoData.uphillTime) : "-", null);
            case 8:
                geoData = trip.geoData;
                return new ActivityData(DataItemLabels.label(dataType, this.context), geoData != null ? formatDuration(geoData.downhillTime) : "-", null);
            case 21:
                geoData = trip.geoData;
                // Ordinal 21 formats downhillDistance in mountainDistanceUnit, while ordinal 11
                // formats the same field in distanceUnit.
                pair = geoData != null ? distanceParts(mountainDistanceUnit, geoData.downhillDistance) : null;
                return new ActivityData(DataItemLabels.label(dataType, this.context), pair != null && pair.getFirst() != null ? pair.getFirst() : "-", pair != null && pair.getSecond() != null ? pair.getSecond() : "");
            case 11:
                geoData = trip.geoData;
                pair = geoData != null ? distanceParts(distanceUnit, geoData.downhillDistance) : null;
                return new ActivityData(DataItemLabels.label(dataType, this.context), pair != null && pair.getFirst() != null ? pair.getFirst() : "-", pair != null && pair.getSecond() != null ? pair.getSecond() : "");
            case 22:
                geoData = trip.geoData;
                // Ordinals 22 and 12 both format uphillDistance in distanceUnit.
                pair = geoData != null ? distanceParts(distanceUnit, geoData.uphillDistance) : null;
                return new ActivityData(DataItemLabels.label(dataType, this.context), pair != null && pair.getFirst() != null ? pair.getFirst() : "-", pair != null && pair.getSecond() != null ? pair.getSecond() : "");
            case 12:
                geoData = trip.geoData;
                pair = geoData != null ? distanceParts(distanceUnit, geoData.uphillDistance) : null;
                return new ActivityData(DataItemLabels.label(dataType, this.context), pair != null && pair.getFirst() != null ? pair.getFirst() : "-", pair != null && pair.getSecond() != null ? pair.getSecond() : "");
            case 13:
                pair = speedParts(mountainDistanceUnit, trip.averageSpeed, null);
                return new ActivityData(DataItemLabels.label(dataType, this.context), pair.getFirst(), pair.getSecond());
            case 14:
                // Highest and lowest elevation use the short labels (short2 true), without the
                // amsl suffix.
                pair = altitudeParts(altitudeUnit, trip.highestElevation, true);
                return new ActivityData(DataItemLabels.label(dataType, this.context), pair.getFirst(), pair.getSecond());
            case 15:
                pair = altitudeParts(altitudeUnit, trip.lowestElevation, true);
                return new ActivityData(DataItemLabels.label(dataType, this.context), pair.getFirst(), pair.getSecond());
            case 29:
                // Ordinals 29, 30 and 31 have no per-trip value here and always show "-".
                return new ActivityData(DataItemLabels.label(dataType, this.context), "-", null);
            case 30:
                return new ActivityData(DataItemLabels.label(dataType, this.context), "-", null);
            case 31:
                return new ActivityData(DataItemLabels.label(dataType, this.context), "-", null);
            case 4:
                geoData = trip.geoData;
                // Ride count, shown as the raw integer text. Ordinal 16 shows the same field.
                return new ActivityData(DataItemLabels.label(dataType, this.context), geoData != null ? String.valueOf(geoData.rides) : "-", null);
            case 5:
                geoData = trip.geoData;
                // Lift count, shown as the raw integer text. Ordinal 17 shows the same field.
                return new ActivityData(DataItemLabels.label(dataType, this.context), geoData != null ? String.valueOf(geoData.lifts) : "-", null);
            case 10:
                // Rest time is milliseconds, like timeElapsed.
                return new ActivityData(DataItemLabels.label(dataType, this.context), formatDuration(trip.restTimeElapsed), null);
            case 16:
                geoData = trip.geoData;
                return new ActivityData(DataItemLabels.label(dataType, this.context), geoData != null ? String.valueOf(geoData.rides) : "-", null);
            case 17:
                geoData = trip.geoData;
                return new ActivityData(DataItemLabels.label(dataType, this.context), geoData != null ? String.valueOf(geoData.lifts) : "-", null);
            case 23:
                // Calories are truncated to an int, so 412.9 shows "412".
                return new ActivityData(DataItemLabels.label(dataType, this.context), String.valueOf((int) trip.caloriesBurned), null);
            case 24:
                // Ordinals 24 to 28 have no value here and always show "-".
                return new ActivityData(DataItemLabels.label(dataType, this.context), "-", null);
            case 25:
                return new ActivityData(DataItemLabels.label(dataType, this.context), "-", null);
            case 26:
                return new ActivityData(DataItemLabels.label(dataType, this.context), "-", null);
            case 27:
                return new ActivityData(DataItemLabels.label(dataType, this.context), "-", null);
            case 28:
                return new ActivityData(DataItemLabels.label(dataType, this.context), "-", null);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Builds one row for the stretch from data.startPoint to data.endPoint, or over every point in
     * data.tripPoints. Most values are differences of cumulative point fields, end minus start.
     * Cases that read endPoint first require it to be non-null. Unlisted types get "-" instead of
     * throwing.
     */
    @Override // Display2
    public final ActivityData buildSegmentItem(DataItemType dataType, Unit distanceUnit, Unit mountainDistanceUnit, Unit altitudeUnit, GeoDataAnalyzeTripPointDict data) {
        Preconditions.checkNotNullParameter(dataType, "dataType");
        TripPoint startPoint = data.startPoint;
        TripPoint endPoint = data.endPoint;
        Pair<String, String> pair;
        switch (dataType.ordinal()) {
            case 0: {
                String label = DataItemLabels.label(dataType, this.context);
                Preconditions.checkNotNull(endPoint);
                // Example: start at 10:00:00 and end at 10:12:30 differ by 750000 ms, shown as
                // "12:30".
                return new ActivityData(label, formatDuration(endPoint.date.getTime() - startPoint.date.getTime()), null);
            }
            case 1:
                Preconditions.checkNotNull(endPoint);
                // totalDistance is cumulative, so end minus start is the segment length in metres.
                pair = distanceParts(distanceUnit, endPoint.totalDistance - startPoint.totalDistance);
                return new ActivityData(DataItemLabels.label(dataType, this.context), pair.getFirst(), pair.getSecond());
            case 7:
                Preconditions.checkNotNull(endPoint);
                // A descent gives a negative difference. For example, 1500 m to 1380 m gives −120,
                // which stays under 1000 and prints as "-120" with the m label.
                pair = distanceParts(mountainDistanceUnit, endPoint.altitude - startPoint.altitude);
                return new ActivityData(DataItemLabels.label(dataType, this.context), pair.getFirst() != null ? pair.getFirst() : "-", pair.getSecond() != null ? pair.getSecond() : "");
            case 2: {
                List<TripPoint> tripPoints = data.tripPoints;
                Preconditions.checkNotNullParameter(tripPoints, "<this>");
                // Pace stays 0 when the list is empty, which shows as "00:00".
                float pace = 0.0f;
                if (!tripPoints.isEmpty()) {
                    // seconds per kilometre between the first and the last point
                    double secondsPerKm = Math.abs(((TripPoint) CollectionsKt.last(tripPoints)).totalTime
                            - ((TripPoint) CollectionsKt.first(tripPoints)).totalTime) / 1000.0 / 60.0
                            / (Math.abs(((TripPoint) CollectionsKt.last(tripPoints)).totalDistance
                            - ((TripPoint) CollectionsKt.first(tripPoints)).totalDistance) / 1000.0) * 60.0;
                    // Example: totalTime 0 to 600000 ms over 0 to 2000 m gives 10 min / 2 km × 60
                    // = 300 s/km, shown as "05:00". With no distance change the division yields
                    // Infinity, or NaN if time is also unchanged, and pace stays 0.
                    if (!Double.isNaN(secondsPerKm) && !Double.isInfinite(secondsPerKm)) {
                        pace = (float) secondsPerKm;
                    }
                }
                pair = paceParts(mountainDistanceUnit, pace);
                return new ActivityData(DataItemLabels.label(dataType, this.context), pair.getFirst(), pair.getSecond());
            }
            case 3: {
                Iterator<TripPoint> it = data.tripPoints.iterator();
                Float maxSpeed;
                // No points means no maximum, and the null becomes 0.0 below, so it shows "0".
                if (!it.hasNext()) {
                    maxSpeed = null;
                } else {
                    float speedMperS = it.next().speed;
                    while (it.hasNext()) {
                        speedMperS = Math.max(speedMperS, it.next().speed);
                    }
                    maxSpeed = speedMperS;
                }
                // Same null-speedUnit path as the whole-trip maximum speed, so the output is whole
                // km/h or mph.
                pair = speedParts(mountainDistanceUnit, maxSpeed != null ? maxSpeed.floatValue() : 0.0f, null);
                return new ActivityData(DataItemLabels.label(dataType, this.context), pair.getFirst(), pair.getSecond());
            }
            case 18:
                Preconditions.checkNotNull(endPoint);
                // Ordinals 18 and 6 also show the altitude difference, like ordinal 7, but 18
                // passes the pair through without the "-" fallback.
                pair = distanceParts(mountainDistanceUnit, endPoint.altitude - startPoint.altitude);
                return new ActivityData(DataItemLabels.label(dataType, this.context), pair.getFirst(), pair.getSecond());
            case 6:
                Preconditions.checkNotNull(endPoint);
                pair = distanceParts(mountainDistanceUnit, endPoint.altitude - startPoint.altitude);
                return new ActivityData(DataItemLabels.label(dataType, this.context), pair.getFirst() != null ? pair.getFirst() : "-", pair.getSecond() != null ? pair.getSecond() : "");
            case 19: {
                String label = DataItemLabels.label(dataType, this.context);
                Preconditions.checkNotNull(endPoint);
                // Ordinals 19, 20, 8 and 9 all show the full segment duration, computed the same
                // way as ordinal 0.
                return new ActivityData(label, formatDuration(endPoint.date.getTime() - startPoint.date.getTime()), null);
            }
            case 20: {
                String label = DataItemLabels.label(dataType, this.context);
                Preconditions.checkNotNull(endPoint);
                return new ActivityData(label, formatDuration(endPoint.date.getTime() - startPoint.date.getTime()), null);
            }
            case 8: {
                String label = DataItemLabels.label(dataType, this.context);
                Preconditions.checkNotNull(endPoint);
                return new ActivityData(label, formatDuration(endPoint.date.getTime() - startPoint.date.getTime()), null);
            }
            case 9: {
                String label = DataItemLabels.label(dataType, this.context);
                Preconditions.checkNotNull(endPoint);
                return new ActivityData(label, formatDuration(endPoint.date.getTime() - startPoint.date.getTime()), null);
            }
            case 21:
                Preconditions.checkNotNull(endPoint);
                // These cases use the distance field rather than totalDistance. Ordinals 21, 11,
                // 22 and 12 all format the end-minus-start difference in distanceUnit.
                pair = distanceParts(distanceUnit, endPoint.distance - startPoint.distance);
                return new ActivityData(DataItemLabels.label(dataType, this.context), pair.getFirst() != null ? pair.getFirst() : "-", pair.getSecond() != null ? pair.getSecond() : "");
            case 11:
                Preconditions.checkNotNull(endPoint);
                pair = distanceParts(distanceUnit, endPoint.distance - startPoint.distance);
                return new ActivityData(DataItemLabels.label(dataType, this.context), pair.getFirst() != null ? pair.getFirst() : "-", pair.getSecond() != null ? pair.getSecond() : "");
            case 22:
                Preconditions.checkNotNull(endPoint);
                pair = distanceParts(distanceUnit, endPoint.distance - startPoint.distance);
                return new ActivityData(DataItemLabels.label(dataType, this.context), pair.getFirst() != null ? pair.getFirst() : "-", pair.getSecond() != null ? pair.getSecond() : "");
            case 12:
                Preconditions.checkNotNull(endPoint);
                pair = distanceParts(distanceUnit, endPoint.distance - startPoint.distance);
                return new ActivityData(DataItemLabels.label(dataType, this.context), pair.getFirst() != null ? pair.getFirst() : "-", pair.getSecond() != null ? pair.getSecond() : "");
            case 13: {
                List<TripPoint> tripPoints = data.tripPoints;
                Preconditions.checkNotNullParameter(tripPoints, "<this>");
                float valueMperS = 0.0f;
                if (!tripPoints.isEmpty()) {
                    // Example: speeds of 4, 6 and 8 m/s sum to 18, average 6, and 6 × 3.6 = 21.6
                    // shows as "21" km/h.
                    float speedSum = 0.0f;
                    for (TripPoint tripPoint : tripPoints) {
                        speedSum += tripPoint.speed;
                    }
                    // A NaN or infinite sum, or an empty list, leaves the average at 0 instead of
                    // printing it.
                    if (!Float.isNaN(speedSum) && !Float.isInfinite(speedSum)) {
                        float averageSpeed = speedSum / tripPoints.size();
                        if (!Float.isNaN(averageSpeed) && !Float.isInfinite(averageSpeed)) {
                            valueMperS = averageSpeed;
                        }
                    }
                }
                pair = speedParts(mountainDistanceUnit, valueMperS, null);
                return new ActivityData(DataItemLabels.label(dataType, this.context), pair.getFirst(), pair.getSecond());
            }
            case 14: {
                List<TripPoint> tripPoints = data.tripPoints;
                Preconditions.checkNotNullParameter(tripPoints, "<this>");
                Iterator<TripPoint> it = tripPoints.iterator();
                // Unlike the pace and speed cases, an empty list throws NoSuchElementException
                // here rather than falling back to zero.
                if (!it.hasNext()) {
                    throw new NoSuchElementException();
                }
                // Keeps the largest altitude seen, starting from the first point.
                float altitude = it.next().altitude;
                while (it.hasNext()) {
                    altitude = Math.max(altitude, it.next().altitude);
                }
                pair = altitudeParts(altitudeUnit, altitude, true);
                return new ActivityData(DataItemLabels.label(dataType, this.context), pair.getFirst(), pair.getSecond());
            }
            case 15: {
                List<TripPoint> tripPoints = data.tripPoints;
                Preconditions.checkNotNullParameter(tripPoints, "<this>");
                Iterator<TripPoint> it = tripPoints.iterator();
                if (!it.hasNext()) {
                    throw new NoSuchElementException();
                }
                float altitude = it.next().altitude;
                while (it.hasNext()) {
                    // Keeps the smallest altitude seen. Like the maximum, it goes through
                    // altitudeParts with short labels.
                    altitude = Math.min(altitude, it.next().altitude);
                }
                pair = altitudeParts(altitudeUnit, altitude, true);
                return new ActivityData(DataItemLabels.label(dataType, this.context), pair.getFirst(), pair.getSecond());
            }
            case 29:
                // Start clock time from the start point's date. Unlike the other cases, endPoint
                // is not needed.
                return new ActivityData(DataItemLabels.label(dataType, this.context), formatTime(startPoint.date.getTime()), null);
            case 30: {
                String label = DataItemLabels.label(dataType, this.context);
                Preconditions.checkNotNull(endPoint);
                // End clock time from the end point's date.
                return new ActivityData(label, formatTime(endPoint.date.getTime()), null);
            }
            default:
                // Any other type has no segment value.
                return new ActivityData(DataItemLabels.label(dataType, this.context), "-", null);
        }
    }

    /**
     * Takes seconds per kilometre and returns (duration text, pace label). Ordinal 0 shows time
     * per km, ordinal 1 scales by 1.609344 to time per mile, and any other ordinal throws.
     */
    public final Pair<String, String> paceParts(Unit unit, float valueSecKm) {
        int iOrdinal = unit.ordinal();
        if (iOrdinal == 0) {
            // The cast binds before the multiplication, so the fraction is dropped first: 330.7
            // s/km becomes 330 × 1000 = 330000 ms, shown as "05:30".
            String pace = formatDuration((long) valueSecKm * 1000);
            String string = this.context.getString(R.string.unit_pace_km);
            Preconditions.checkNotNullExpressionValue(string, "getString(...)");
            return new Pair<>(pace, string);
        }
        if (iOrdinal != 1) {
            throw new NoWhenBranchMatchedException();
        }
        // Here the multiplication happens before the cast: 330.7 × 1000 × 1.609344 = 532213 ms,
        // shown as "08:52" per mile.
        String pace = formatDuration((long) (valueSecKm * 1000 * 1.609344f));
        String string2 = this.context.getString(R.string.unit_pace_mi);
        Preconditions.checkNotNullExpressionValue(string2, "getString(...)");
        return new Pair<>(pace, string2);
    }

    @Override // Display2
    public final String formatHoursMinutes(long milliseconds) {
        long seconds = milliseconds / 1000;
        long minutes = seconds / 60 % 60;
        long hours = seconds / 3600;
        String hoursText = HashCombiner.format(new Object[]{Long.valueOf(hours), this.context.getString(R.string.unit_hour)}, 2, "%d %s", "format(...)");
        String minutesText = HashCombiner.format(new Object[]{Long.valueOf(minutes), this.context.getString(R.string.unit_min)}, 2, "%d %s", "format(...)");
        // Zero hours hides the hour part, so 125000 ms shows only "2" and the min label.
        return hours > 0 ? HashCombiner.format(new Object[]{hoursText, minutesText}, 2, "%s %s", "format(...)") : minutesText;
    }

    /**
     * Over distance the metres in the distance unit; over time the seconds since the start, as
     * hours and minutes; over the week the short name of the day (1 Sunday to 7 Saturday).
     */
    @Override // Display2
    public final String formatXValue(ChartMode mode, double value, Unit distanceUnit) {
        // The mode decides how the axis value is read. The two over-distance modes treat it as
        // metres, DISTANCE_OVER_DAYS as a weekday index, and every other mode as seconds.
        switch (mode) {
            case ELEVATION_OVER_DISTANCE:
            case SPEED_OVER_DISTANCE:
                return formatDistance(distanceUnit, (float) value);
            case DISTANCE_OVER_DAYS:
                // getShortWeekdays is indexed by Calendar day numbers, so 1 maps to Sunday and 7
                // to Saturday in the default locale. The double is truncated to an int first.
                return DateFormatSymbols.getInstance().getShortWeekdays()[(int) value];
            default:
                // Seconds become milliseconds before the call, so 5400.0 shows as one hour and
                // thirty minutes.
                return formatHoursMinutes((long) (value * 1000));
        }
    }

    @Override // Display2
    public final String formatTime(long timestampInMillis) {
        DateFormat timeInstance = DateFormat.getTimeInstance(2);
        Date date = new Date(timestampInMillis);
        String formatted = timeInstance.format(date);
        Preconditions.checkNotNullExpressionValue(formatted, "format(...)");
        return formatted;
    }

    @Override // Display2
    public final String formatDateTime(long timestampInMillis) {
        // Medium date and medium time, both in the default locale, joined by a comma and a space.
        DateFormat dateInstance = DateFormat.getDateInstance(2);
        DateFormat timeInstance = DateFormat.getTimeInstance(2);
        return dateInstance.format(new Date(timestampInMillis)) + ", "
                + timeInstance.format(new Date(timestampInMillis));
    }

    @Override // Display2
    public final String formatElevation(Unit unit, float valueM) {
        String formatted;
        switch (unit) {
            case IMPERIAL:
                // Example: 1000 m × 3.28084 = 3280.84 gives "3280".
                formatted = String.format("%d", Arrays.copyOf(new Object[]{Integer.valueOf((int) (valueM * 3.28084f))}, 1));
                break;
            case METRIC:
                formatted = String.format("%d", Arrays.copyOf(new Object[]{Integer.valueOf((int) valueM)}, 1));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Preconditions.checkNotNullExpressionValue(formatted, "format(...)");
        return formatted;
    }

    @Override // Display2
    public final String formatLatitude(CoordinatesDisplayFormat format, double latitude, double longitude) {
        String formatted;
        Preconditions.checkNotNullParameter(format, "format");
        switch (format) {
            case DMS: {
                // Example: 47.5 × 3600 = 171000 seconds of arc.
                double totalSeconds = latitude * 3600.0;
                // The cast applies to totalSeconds before the division, and int division truncates
                // toward zero: 171000 / 3600 = 47, and −119700 / 3600 = −33.
                int degrees = (int) totalSeconds / 3600;
                // Java's % keeps the dividend's sign, hence the abs. For 47.5, 171000 % 3600 =
                // 1800 gives 30 minutes and 0 seconds, so the output is "N 47°30'0.00000"". For
                // −33.25, −119700 % 3600 = −900 gives 900, so the output is "S 33°15'0.00000"".
                double secondsAbs = Math.abs(totalSeconds % 3600.0);
                int minutes = (int) secondsAbs / 60;
                formatted = String.format("%s %d\u00b0%d'%.5f\"", Arrays.copyOf(new Object[]{latitude < 0.0 ? "S" : "N",
                        Integer.valueOf(Math.abs(degrees)), Integer.valueOf(minutes), Double.valueOf(secondsAbs % 60.0)}, 4));
                break;
            }
            case DMM: {
                // Example: 47.5 gives degrees 47 and minutes 1800 / 60 = 30.0, so the output is "N
                // 47°30.00000'".
                double totalSeconds = latitude * 3600.0;
                int degrees = (int) totalSeconds / 3600;
                double minutes = Math.abs(totalSeconds % 3600.0) / 60.0;
                formatted = String.format("%s %d\u00b0%.5f'", Arrays.copyOf(new Object[]{latitude < 0.0 ? "S" : "N",
                        Integer.valueOf(Math.abs(degrees)), Double.valueOf(minutes)}, 3));
                break;
            }
            case DD: {
                // Multiplying and dividing by 3600 leaves the latitude unchanged. !(degrees >= 0)
                // marks negatives, and also NaN, as S.
                double degrees = latitude * 3600.0 / 3600.0;
                formatted = String.format("%s %.5f\u00b0",
                        Arrays.copyOf(new Object[]{!(degrees >= 0.0) ? "S" : "N", Double.valueOf(Math.abs(degrees))}, 2));
                break;
            }
            case MGRS:
                // Converts both coordinates together and returns the latitude field of the
                // MgrsProjection.toMgrs result.
                return MgrsProjection.toMgrs(new LatLng(latitude, longitude)).latitude;
            case UTM: {
                // Example: longitude 11.4 gives floor(1.9 + 31) = 32. With latitude 47.5 the band
                // below is 84, printed as 'T', so the text starts "32T".
                int zone = (int) Math.floor(longitude / 6 + 31);
                // latitude band letter, 'C'..'X' without 'I' and 'O'
                int band = latitude < -72.0 ? 67
                        : latitude < -64.0 ? 68
                        : latitude < -56.0 ? 69
                        : latitude < -48.0 ? 70
                        : latitude < -40.0 ? 71
                        : latitude < -32.0 ? 72
                        : latitude < -24.0 ? 74
                        : latitude < -16.0 ? 75
                        : latitude < -8.0 ? 76
                        : latitude < 0.0 ? 77
                        : latitude < 8.0 ? 78
                        : latitude < 16.0 ? 80
                        : latitude < 24.0 ? 81
                        : latitude < 32.0 ? 82
                        : latitude < 40.0 ? 83 : latitude < 48.0 ? 84 : latitude < 56.0 ? 85 : latitude < 64.0 ? 86 : latitude < 72.0 ? 87 : 88;
                // Converts degrees to radians by multiplying by pi / 180.
                double latRad = latitude * 3.141592653589793 / 180;
                // The zone's central meridian is zone × 6 − 183 degrees. Zone 32 gives 9°, so
                // 11.4° longitude yields a 2.4° offset, in radians.
                double lonDelta = longitude * 3.141592653589793 / 180 - (zone * 6 - 183) * 3.141592653589793 / 180;
                double cos2Lat = Math.pow(Math.cos(latRad), 2.0);
                // 0.5 × ln((1 + x) / (1 − x)) is atanh(x), with x = sin(lonDelta) × cos(latitude).
                // It is negative west of the central meridian.
                double atanhTerm = Math.log((Math.sin(lonDelta) * Math.cos(latRad) + 1) / (1 - Math.sin(lonDelta) * Math.cos(latRad))) * 0.5;
                double eccSquared = Math.pow(0.0820944379, 2.0);
                double eastingBase = atanhTerm * 0.9996 * 6.39959362E06 / Math.pow(cos2Lat * eccSquared + 1, 0.5);
                double eastingCorrection = cos2Lat * (Math.pow(atanhTerm, 2.0) * (eccSquared / 2));
                // The value is shifted by 500000 and rounded to hundredths via round(x × 100) ×
                // 0.01, then printed with four decimals.
                double easting = Math.round(((eastingCorrection / 3 + 1) * eastingBase + 500000) * 100) * 0.01;
                double northingBase = (Math.atan(Math.tan(latRad) / Math.cos(lonDelta)) - latRad) * 0.9996 * 6.399593625E06
                        / Math.sqrt(cos2Lat * 0.006739496742 + 1);
                double scaledNorthingBase = (cos2Lat * (Math.pow(atanhTerm, 2.0) * 0.003369748371) + 1) * northingBase;
                // sin(2 × latitude) and cos2Lat feed the series terms j2, j4 and j6 that build the
                // northing below.
                double sin2Lat = Math.sin(latitude * 2.0 * 3.141592653589793 / 180);
                double latTerm = latRad - (sin2Lat / 2 + latRad) * 0.005054622556;
                double j2 = (sin2Lat / 2 + latRad) * 3;
                double j4 = (cos2Lat * sin2Lat + j2) * 4.258201531e-05;
                double j6 = (cos2Lat * sin2Lat + j2) * 5 / 4;
                double cosSinTerm = cos2Lat * sin2Lat;
                double northing = (j4 / 4 + latTerm - (cos2Lat * cosSinTerm + j6) * 1.674057895e-07 / 3)
                        * 6.3970337875500005E06 + scaledNorthingBase;
                // the latitude field shows the easting; the northing is shown by formatLongitude
                Math.round((Preconditions.compare(band, 77) < 0 ? northing + 10000000 : northing) * 100);
                // The band is an ASCII code from the table above, cast to char, so 67 prints as
                // 'C'. Codes up to 77 are the southern bands (latitude < 0).
                formatted = String.format("%d%s %.4f", Arrays.copyOf(new Object[]{Integer.valueOf(zone),
                        Character.valueOf((char) band), Double.valueOf(easting)}, 3));
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        Preconditions.checkNotNullExpressionValue(formatted, "format(...)");
        return formatted;
    }

    @Override // Display2
    public final String formatLongitude(CoordinatesDisplayFormat format, double latitude, double longitude) {
        String formatted;
        Preconditions.checkNotNullParameter(format, "format");
        switch (format) {
            case DMS: {
                // Example: −122.25 × 3600 = −440100. The cast and division give −122, abs(−440100
                // % 3600) = 900 gives 15 minutes and 0 seconds, so the output is "W
                // 122°15'0.00000"".
                double totalSeconds = longitude * 3600.0;
                int degrees = (int) totalSeconds / 3600;
                double secondsAbs = Math.abs(totalSeconds % 3600.0);
                int minutes = (int) secondsAbs / 60;
                formatted = String.format("%s %d\u00b0%d'%.5f\"", Arrays.copyOf(new Object[]{longitude < 0.0 ? "W" : "E",
                        Integer.valueOf(Math.abs(degrees)), Integer.valueOf(minutes), Double.valueOf(secondsAbs % 60.0)}, 4));
                break;
            }
            case DMM: {
                double totalSeconds = longitude * 3600.0;
                int degrees = (int) totalSeconds / 3600;
                // Example: 11.4 gives 41040 seconds of arc, degrees 11 and minutes 1440 / 60 =
                // 24.0, so the output is "E 11°24.00000'".
                double minutes = Math.abs(totalSeconds % 3600.0) / 60.0;
                formatted = String.format("%s %d\u00b0%.5f'", Arrays.copyOf(new Object[]{longitude < 0.0 ? "W" : "E",
                        Integer.valueOf(Math.abs(degrees)), Double.valueOf(minutes)}, 3));
                break;
            }
            case DD: {
                // Leaves the longitude unchanged. Negatives and NaN get W.
                double degrees = longitude * 3600.0 / 3600.0;
                formatted = String.format("%s %.5f\u00b0",
                        Arrays.copyOf(new Object[]{!(degrees >= 0.0) ? "W" : "E", Double.valueOf(Math.abs(degrees))}, 2));
                break;
            }
            case MGRS:
                // Same conversion as in formatLatitude, but returns the longitude field of the
                // result.
                return MgrsProjection.toMgrs(new LatLng(latitude, longitude)).longitude;
            case UTM: {
                // Same zone and band calculation as formatLatitude, so both strings start with the
                // same zone and band, such as "32T".
                int zone = (int) Math.floor(longitude / 6 + 31);
                // latitude band letter, 'C'..'X' without 'I' and 'O'
                int band = latitude < -72.0 ? 67
                        : latitude < -64.0 ? 68
                        : latitude < -56.0 ? 69
                        : latitude < -48.0 ? 70
                        : latitude < -40.0 ? 71
                        : latitude < -32.0 ? 72
                        : latitude < -24.0 ? 74
                        : latitude < -16.0 ? 75
                        : latitude < -8.0 ? 76
                        : latitude < 0.0 ? 77
                        : latitude < 8.0 ? 78
                        : latitude < 16.0 ? 80
                        : latitude < 24.0 ? 81
                        : latitude < 32.0 ? 82
                        : latitude < 40.0 ? 83 : latitude < 48.0 ? 84 : latitude < 56.0 ? 85 : latitude < 64.0 ? 86 : latitude < 72.0 ? 87 : 88;
                double latRad = latitude * 3.141592653589793 / 180;
                // Same central meridian offset as in formatLatitude: zone × 6 − 183 degrees,
                // converted to radians.
                double lonDelta = longitude * 3.141592653589793 / 180 - (zone * 6 - 183) * 3.141592653589793 / 180;
                double cos2Lat = Math.pow(Math.cos(latRad), 2.0);
                double atanhTerm = Math.log((Math.sin(lonDelta) * Math.cos(latRad) + 1) / (1 - Math.sin(lonDelta) * Math.cos(latRad))) * 0.5;
                double eccSquared = Math.pow(0.0820944379, 2.0);
                double eastingBase = atanhTerm * 0.9996 * 6.39959362E06 / Math.pow(cos2Lat * eccSquared + 1, 0.5);
                double eastingCorrection = cos2Lat * (Math.pow(atanhTerm, 2.0) * (eccSquared / 2));
                // the longitude field shows the northing; the easting is shown by formatLatitude
                Math.round(((eastingCorrection / 3 + 1) * eastingBase + 500000) * 100);
                double northingBase = (Math.atan(Math.tan(latRad) / Math.cos(lonDelta)) - latRad) * 0.9996 * 6.399593625E06
                        / Math.sqrt(cos2Lat * 0.006739496742 + 1);
                double scaledNorthingBase = (cos2Lat * (Math.pow(atanhTerm, 2.0) * 0.003369748371) + 1) * northingBase;
                double sin2Lat = Math.sin(latitude * 2.0 * 3.141592653589793 / 180);
                double latTerm = latRad - (sin2Lat / 2 + latRad) * 0.005054622556;
                double j2 = (sin2Lat / 2 + latRad) * 3;
                double j4 = (cos2Lat * sin2Lat + j2) * 4.258201531e-05;
                double j6 = (cos2Lat * sin2Lat + j2) * 5 / 4;
                double cosSinTerm = cos2Lat * sin2Lat;
                // Same northing series as in formatLatitude.
                double northing = (j4 / 4 + latTerm - (cos2Lat * cosSinTerm + j6) * 1.674057895e-07 / 3)
                        * 6.3970337875500005E06 + scaledNorthingBase;
                // southern bands are offset by the false northing
                double adjustedNorthing = Preconditions.compare(band, 77) <= 0 ? northing + 10000000 : northing;
                // Rounded to hundredths, then printed with four decimals after the zone and band.
                double roundedNorthing = Math.round(adjustedNorthing * 100) * 0.01;
                formatted = String.format("%d%s %.4f", Arrays.copyOf(new Object[]{Integer.valueOf(zone),
                        Character.valueOf((char) band), Double.valueOf(roundedNorthing)}, 3));
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        Preconditions.checkNotNullExpressionValue(formatted, "format(...)");
        return formatted;
    }

    /**
     * Returns the long amsl label that matches the bare number from formatElevation or
     * formatAltitudeValue.
     */
    public final String altitudeUnitLabel(Unit unit) {
        String string;
        switch (unit) {
            case IMPERIAL:
                string = this.context.getString(R.string.unit_ft_amsl);
                break;
            case METRIC:
                string = this.context.getString(R.string.unit_m_amsl);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Preconditions.checkNotNull(string);
        return string;
    }

    /**
     * Same truncated whole metres or feet as formatElevation, but with a null check on unit first.
     */
    public final String formatAltitudeValue(Unit unit, float valueM) {
        String formatted;
        Preconditions.checkNotNullParameter(unit, "unit");
        switch (unit) {
            case IMPERIAL:
                formatted = String.format("%d", Arrays.copyOf(new Object[]{Integer.valueOf((int) (valueM * 3.28084f))}, 1));
                break;
            case METRIC:
                formatted = String.format("%d", Arrays.copyOf(new Object[]{Integer.valueOf((int) valueM)}, 1));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Preconditions.checkNotNullExpressionValue(formatted, "format(...)");
        return formatted;
    }

    @Override // Display2
    public final Pair<String, String> formatBearing(float direction) {
        String compassPoint;
        // one of 16 compass sectors of 22.5 degrees each
        int sector = (int) Math.floor(Math.rint(direction / 22.5d));
        // The degree text is truncated rather than rounded, so 359.9 shows "359°".
        String degreesText = ((int) direction) + "°";
        switch (sector) {
            case 1:
                compassPoint = "NNE";
                break;
            case 2:
                compassPoint = "NE";
                break;
            case 3:
                compassPoint = "ENE";
                break;
            case 4:
                compassPoint = "E";
                break;
            case 5:
                compassPoint = "ESE";
                break;
            case 6:
                compassPoint = "SE";
                break;
            case 7:
                compassPoint = "SSE";
                break;
            case 8:
                compassPoint = "S";
                break;
            case 9:
                compassPoint = "SSW";
                break;
            case 10:
                compassPoint = "SW";
                break;
            case 11:
                compassPoint = "WSW";
                break;
            case 12:
                compassPoint = "W";
                break;
            case 13:
                compassPoint = "WNW";
                break;
            case 14:
                compassPoint = "NW";
                break;
            case 15:
                compassPoint = "NNW";
                break;
            // Sector 0, sector 16 (for example 350° gives 15.56, which rounds to 16) and any
            // negative or higher sector all read "N".
            default:
                compassPoint = "N";
                break;
        }
        return new Pair<>(degreesText, compassPoint);
    }

    /**
     * Like formatDuration, but adds tenths of a second after a dot. Hours are not capped at 24.
     */
    public final String formatPreciseDuration(long milliseconds) {
        String formatted;
        TimeUnit hoursUnit = TimeUnit.HOURS;
        TimeUnit millisUnit = TimeUnit.MILLISECONDS;
        if (milliseconds < hoursUnit.toMillis(1L)) {
            // Example: 754321 ms gives 12 minutes, 34 seconds and 321 / 100 = 3 tenths, so the
            // output is "12:34.3".
            formatted = String.format("%02d:%02d.%1d", Arrays.copyOf(new Object[]{Long.valueOf(millisUnit.toMinutes(milliseconds) % hoursUnit.toMinutes(1L)), Long.valueOf(millisUnit.toSeconds(milliseconds) % TimeUnit.MINUTES.toSeconds(1L)), Long.valueOf(millisUnit.toMillis(milliseconds) % TimeUnit.SECONDS.toMillis(1L) / 100)}, 3));
        } else {
            // Example: 3723456 ms gives "01:02:03.4".
            formatted = String.format("%02d:%02d:%02d.%1d", Arrays.copyOf(new Object[]{Long.valueOf(millisUnit.toHours(milliseconds)), Long.valueOf(millisUnit.toMinutes(milliseconds) % hoursUnit.toMinutes(1L)), Long.valueOf(millisUnit.toSeconds(milliseconds) % TimeUnit.MINUTES.toSeconds(1L)), Long.valueOf(millisUnit.toMillis(milliseconds) % TimeUnit.SECONDS.toMillis(1L) / 100)}, 4));
        }
        Preconditions.checkNotNullExpressionValue(formatted, "format(...)");
        return formatted;
    }

    /**
     * Static, so it needs no Context. The build methods and paceParts use it for every elapsed
     * time and pace. Durations under an hour show MM:SS, longer ones H:MM:SS, with hours growing
     * without a cap.
     */
    public static String formatDuration(long milliseconds) {
        String formatted;
        TimeUnit hoursUnit = TimeUnit.HOURS;
        TimeUnit millisUnit = TimeUnit.MILLISECONDS;
        if (milliseconds < hoursUnit.toMillis(1L)) {
            // Example: 45000 ms shows "00:45", and 754321 ms shows "12:34" with the fraction
            // dropped.
            formatted = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(millisUnit.toMinutes(milliseconds) % hoursUnit.toMinutes(1L)), Long.valueOf(millisUnit.toSeconds(milliseconds) % TimeUnit.MINUTES.toSeconds(1L))}, 2));
        } else {
            // Example: 3723456 ms is 1 h 2 min 3 s, which shows "01:02:03".
            formatted = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(millisUnit.toHours(milliseconds)), Long.valueOf(millisUnit.toMinutes(milliseconds) % hoursUnit.toMinutes(1L)), Long.valueOf(millisUnit.toSeconds(milliseconds) % TimeUnit.MINUTES.toSeconds(1L))}, 3));
        }
        Preconditions.checkNotNullExpressionValue(formatted, "format(...)");
        return formatted;
    }
}
