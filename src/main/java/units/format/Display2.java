package units.format;

import android.content.Context;

import app.trip.GeoDataAnalyzeTripPointDict;
import app.trip.PhotoRecord;
import app.trip.Trip;

import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat;
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit;
import com.quanoria.android.apps.tracker.coremodel.base.Unit;
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode;
import com.quanoria.android.apps.tracker.coremodel.trip.DataItemType;

import items.ActivityData;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * Turns measured values (metres, m/s, kg, cm, milliseconds, degrees) into the texts the screens
 * show, in the user's units.
 */
public interface Display2 {
    /** The context whose resources give the labels and units. */
    Context getContext();

    String formatDistance(Unit unit, float valueM);

    String formatSpeed(Unit unit, float valueMperS, SpeedUnit speedUnit);

    String formatAltitude(Unit unit, float valueM);

    String formatWeight(Unit unit, float valueKg);

    String formatLength(Unit unit, float valueCm);

    ActivityData buildSummaryItem(DataItemType dataType, ArrayList<Trip> data, Unit distanceUnit, Unit mountainDistanceUnit, Unit altitudeUnit);

    ActivityData buildItem(DataItemType dataType, PhotoRecord data, Unit distanceUnit, Unit mountainDistanceUnit, Unit altitudeUnit);

    ActivityData buildSegmentItem(DataItemType dataType, Unit distanceUnit, Unit mountainDistanceUnit, Unit altitudeUnit, GeoDataAnalyzeTripPointDict data);

    String formatHoursMinutes(long milliseconds);

    /** A label of a chart's x axis, whose values are metres, seconds or days of the week as [mode] places them. */
    String formatXValue(ChartMode mode, double value, Unit distanceUnit);

    String formatTime(long timestampInMillis);

    String formatDateTime(long timestampInMillis);

    String formatElevation(Unit unit, float valueM);

    String formatLatitude(CoordinatesDisplayFormat format, double latitude, double longitude);

    String formatLongitude(CoordinatesDisplayFormat format, double latitude, double longitude);

    Pair<String, String> formatBearing(float direction);
}
