/*
 * Turns imported map data (KML items, a GPX route, or GPX track segments, plus GPX waypoints) into
 * trip records with per-point time, distance, speed and summary statistics, and adds small helpers
 * for writing XML through an XmlSerializer. Each trip builder walks its input points in order and
 * makes TripPoint objects whose distance and speed are measured from the point built just before.
 * It then assigns the list to the record and passes it to geoUtils.calculateGeoData. When that
 * returns a value, it feeds updateTripStats, which derives elapsed time, distance, elevations,
 * average speed and pace from the same list. routeToTrip and gpxToTrip also match each waypoint to
 * a trip point by time, through buildTripPoints, after the point list is in place. The XML helpers
 * nest: serializeToString wraps a callback in a document, writeTag wraps one in a start and end
 * tag, and checked exceptions leave them unchecked through sneakyThrow.
 */
package com.quanoria.android.apps.datatrip;

import android.location.Location;

import com.quanoria.android.apps.tracker.coremodel.ActivityType;

import app.export.KmlImportItem;
import kotlin.jvm.functions.Function1;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import app.trip.GeoData;
import app.trip.PhotoRecord;
import app.trip.Trip;
import app.trip.TripPoint;
import geo.GeoUtils;
import room.RoomWaypoint;
import vm.GpxFile;
import vm.GpxPoint;
import vm.GpxTrackPoint;
import vm.GpxTrackSegment;
import vm.GpxWaypoint;
import vm.Route;
import vm.RoutePoint;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.collections.EmptyList;

import org.xmlpull.v1.XmlSerializer;
import gi.Preconditions;

/**
 * Holds only static helpers and has no state of its own. Being abstract, it cannot be instantiated
 * directly.
 */
public abstract class TripXmlUtils {
    /**
     * Writes one attribute on the currently open tag. Only the serializer and value are checked,
     * and name is passed through as given.
     */
    public static final void writeAttribute(XmlSerializer xmlSerializer, String name, String value) {
        try {
            Preconditions.checkNotNullParameter(xmlSerializer, "<this>");
            Preconditions.checkNotNullParameter(value, "value");
            // The empty namespace string writes the attribute without a namespace prefix.
            xmlSerializer.attribute("", name, value);
        } catch (Throwable thrown) {
            // sneakyThrow already throws, so this throw only satisfies the compiler. An
            // IOException from the serializer leaves here as the same object, undeclared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fills the trip's summary fields from tripRecord.tripPoints and stores geoData, so callers must
     * assign points first. With no points, both elevations and averageSpeed become 0, while
     * elapsed time and distance keep their earlier values.
     */
    public static final void updateTripStats(PhotoRecord tripRecord, GeoData geoData) {
        if (!((List) tripRecord.tripPoints).isEmpty()) {
            // Elapsed time spans only the first and last point dates. For example, points dated
            // 1000 ms and 61000 ms give 60000 ms.
            tripRecord.trip.timeElapsed = ((TripPoint) CollectionsKt.last((List) tripRecord.tripPoints)).date.getTime() - ((TripPoint) CollectionsKt.first((List) tripRecord.tripPoints)).date.getTime();
            // Distance is the difference of the cumulative totals, so it counts only the span
            // covered by the list. Totals of 0 and 1500 give 1500.
            tripRecord.trip.totalDistance = ((TripPoint) CollectionsKt.last((List) tripRecord.tripPoints)).totalDistance - ((TripPoint) CollectionsKt.first((List) tripRecord.tripPoints)).totalDistance;
        }
        Iterator iterator = ((Iterable) tripRecord.tripPoints).iterator();
        TripPoint locationPoint = null;
        // Scans for the highest altitude. Float.compare with a strict test keeps the earlier point
        // on ties, and an empty list leaves locationPoint null.
        if (iterator.hasNext()) {
            locationPoint = (TripPoint) iterator.next();
            float f10 = locationPoint.altitude;
            while (iterator.hasNext()) {
                TripPoint next2 = (TripPoint) iterator.next();
                float f11 = next2.altitude;
                if (Float.compare(f10, f11) < 0) {
                    locationPoint = next2;
                    f10 = f11;
                }
            }
        }
        tripRecord.trip.highestElevation = locationPoint != null ? locationPoint.altitude : 0.0f;
        Iterator iterator2 = ((Iterable) tripRecord.tripPoints).iterator();
        TripPoint locationPoint2 = null;
        // Mirror of the scan above for the lowest altitude, with ties again keeping the earliest
        // point.
        if (iterator2.hasNext()) {
            locationPoint2 = (TripPoint) iterator2.next();
            float f12 = locationPoint2.altitude;
            while (iterator2.hasNext()) {
                TripPoint next4 = (TripPoint) iterator2.next();
                float f13 = next4.altitude;
                if (Float.compare(f12, f13) > 0) {
                    locationPoint2 = next4;
                    f12 = f13;
                }
            }
        }
        tripRecord.trip.lowestElevation = locationPoint2 != null ? locationPoint2.altitude : 0.0f;
        if (((List) tripRecord.tripPoints).isEmpty()) {
            tripRecord.trip.averageSpeed = 0.0f;
        } else {
            Iterable points = (Iterable) tripRecord.tripPoints;
            // The list is presized to the collection's size, with 10 used only when the size is
            // unknown.
            ArrayList speeds = new ArrayList(CollectionsKt.collectionSizeOrDefault(points, 10));
            for (Object point : points) {
                speeds.add(Float.valueOf(((TripPoint) point).speed));
            }
            // The average is a plain mean of the stored per-point speeds, not distance over time.
            // Speeds 0, 2 and 4 give 2, and each builder's first point, stored with speed 0,
            // counts toward it.
            tripRecord.trip.averageSpeed = (float) CollectionsKt.averageOfFloat(speeds);
        }
        // Elapsed milliseconds become seconds, and the next line turns them into minutes per
        // kilometre, then seconds.
        double seconds = tripRecord.trip.timeElapsed / 1000.0;
        // With zero distance this is NaN or Infinity, so pace keeps whatever value the trip
        // already had.
        double pace = ((seconds / 60.0) / (tripRecord.trip.totalDistance / 1000.0)) * 60.0;
        // Example: 600000 ms over 2000 gives 600 s, or 10 min over 2 km, which is 5 min per km and
        // a pace of 300.
        if (!Double.isNaN(pace) && !Double.isInfinite(pace)) {
            tripRecord.trip.pace = (float) pace;
        }
        // geoData is stored whether or not any statistic above changed.
        tripRecord.trip.geoData = geoData;
    }

    /**
     * Runs the callback against a serializer whose output goes to a fresh StringWriter, and
     * returns everything written. The serializer's output is replaced, so the same serializer
     * should not be shared with another write at the same time.
     */
    public static String serializeToString(XmlSerializer xmlSerializer, Function1 function1) {
        try {
            StringWriter stringWriter = new StringWriter();
            stringWriter.getBuffer().setLength(0);
            xmlSerializer.setOutput(stringWriter);
            // Writes the XML declaration with UTF-8 encoding and standalone set to true, so the
            // callback only has to write the root element and its content.
            xmlSerializer.startDocument("UTF-8", Boolean.TRUE);
            function1.invoke(xmlSerializer);
            // Per the XmlPull contract, endDocument closes any tags the callback left open and
            // flushes output before the buffer is read.
            xmlSerializer.endDocument();
            String stringWriter2 = stringWriter.toString();
            Preconditions.checkNotNullExpressionValue(stringWriter2, "toString(...)");
            return stringWriter2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes a tag whose body comes from a TextElementContent built from text. text must not be
     * null, while name is not checked.
     */
    public static final void writeElement(XmlSerializer xmlSerializer, String name, String text) {
        Preconditions.checkNotNullParameter(xmlSerializer, "<this>");
        Preconditions.checkNotNullParameter(text, "content");
        writeTag(xmlSerializer, name, new TextElementContent(text));
    }

    /**
     * Calls the callback between a start and end tag with no namespace. Under the XmlSerializer
     * rules, any attributes (for example via writeAttribute) must come before text or child tags
     * inside the callback.
     */
    public static final void writeTag(XmlSerializer xmlSerializer, String name, Function1 function1) {
        try {
            Preconditions.checkNotNullParameter(xmlSerializer, "<this>");
            Preconditions.checkNotNullParameter(function1, "init");
            xmlSerializer.startTag("", name);
            function1.invoke(xmlSerializer);
            // The end tag repeats the same name as the start tag. XmlSerializer requires the names
            // to match, and on a mismatch the serializer throws, which leaves through sneakyThrow.
            xmlSerializer.endTag("", name);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Turns each GPX waypoint into a waypoint of the trip, tied to the trip point chosen below. list2 supplies the
     * candidate trip points and may be empty.
     */
    public static final ArrayList buildTripPoints(String str, List list, List list2) {
        // Only the trip point list is checked. The waypoint list is iterated directly, and str is
        // parsed again for every waypoint.
        Preconditions.checkNotNullParameter(list2, "tripPoints");
        ArrayList arrayList = new ArrayList();
        int i = 0;
        // i counts waypoints from 0 and becomes each RoomWaypoint's index.
        for (Object obj : list) {
            int i2 = i + 1;
            // i can only be negative after the int counter wraps past Integer.MAX_VALUE, so this
            // guards against more waypoints than an int can index.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            GpxPoint p1 = (GpxWaypoint) obj;
            Iterator it3 = ((Iterable) list2).iterator();
            Object next = null;
            long id = 0L;
            // With no trip points, next stays null and the id below stays 0. With exactly one,
            // that point is chosen without any comparison.
            if (it3.hasNext()) {
                next = it3.next();
                if (it3.hasNext()) {
                    TripPoint broadRecord = (TripPoint) next;
                    long time2 = broadRecord.date.getTime();
                    long waypointTime = 0L;
                    try {
                        // A waypoint whose time cannot be read counts as time 0, so the earliest
                        // trip point is taken for non-negative dates.
                        waypointTime = p1.time.getMillis();
                    } catch (Exception unused) {
                    }
                    // Picks the first trip point with the smallest time gap
                    long compare = Math.abs(time2 - waypointTime);
                    // Example: for a waypoint at 5000 ms and trip points at 0, 4000 and 6000, the
                    // gaps are 5000, 1000 and 1000. The strict greater-than keeps the point at
                    // 4000.
                    do {
                        Object next2 = it3.next();
                        TripPoint tripPoint = (TripPoint) next2;
                        long time4 = tripPoint.date.getTime();
                        long waypointTime2 = 0L;
                        try {
                            // The waypoint time is read again for every candidate, and a failed
                            // read gives 0 here too.
                            waypointTime2 = p1.time.getMillis();
                        } catch (Exception unused2) {
                        }
                        long i3 = Math.abs(time4 - waypointTime2);
                        if (compare > i3) {
                            next = next2;
                            compare = i3;
                        }
                    } while (it3.hasNext());
                }
            }
            TripPoint broadRecord2 = (TripPoint) next;
            if (broadRecord2 != null) {
                id = broadRecord2.id;
            }
            // The chosen point's long id is narrowed to int before it is stored.
            int pointId = (int) id;
            Preconditions.checkNotNullParameter(p1, "<this>");
            long index = i;
            UUID journeyId;
            // If str does not parse as a UUID, every waypoint gets a different random id.
            try {
                // The same string is parsed for every waypoint. When it parses, all waypoints
                // share one journey id.
                journeyId = UUID.fromString(str);
            } catch (Exception unused3) {
                journeyId = UUID.randomUUID();
            }
            Preconditions.checkNotNull(journeyId);
            String name = "";
            try {
                // A name that cannot be read becomes an empty string instead of stopping the
                // import.
                name = p1.name;
                Preconditions.checkNotNull(name);
            } catch (Exception unused4) {
                name = "";
            }
            long tripPointId = pointId;
            Date pointDate;
            try {
                // A waypoint without a readable time gets the current time, not the chosen trip
                // point's date.
                pointDate = new Date(p1.time.getMillis());
            } catch (Exception unused5) {
                pointDate = new Date();
            }
            // Latitude and longitude are read outside any try block, so a failure here stops the
            // whole conversion.
            Number latitude = p1.latitude;
            Preconditions.checkNotNullExpressionValue(latitude, "getLatitude(...)");
            double latValue = latitude.doubleValue();
            Number longitude = p1.longitude;
            Preconditions.checkNotNullExpressionValue(longitude, "getLongitude(...)");
            double lngValue = longitude.doubleValue();
            float altitude = 0.0f;
            try {
                // A missing or unreadable elevation leaves altitude at 0.
                altitude = (float) p1.elevation.doubleValue();
            } catch (Exception unused6) {
            }
            arrayList.add(new RoomWaypoint(null, (int) index, journeyId.toString(), name, (int) tripPointId, pointDate.getTime(), latValue, lngValue, altitude));
            i = i2;
        }
        return arrayList;
    }

    /**
     * Builds a trip from KML items that carry no times. Each point is given a made-up time 5 s
     * after the previous one. The trip name is left empty and no waypoints are attached.
     */
    public static final PhotoRecord createTripFromPoints(ArrayList arrayList, GeoUtils geoUtils, ActivityType activityType, long j) {
        Preconditions.checkNotNullParameter(geoUtils, "geoUtils");
        PhotoRecord tripRecord = PhotoRecord.create(false, activityType, j);
        Trip trip = tripRecord.trip;
        trip.name = "";
        // The trip's own id string becomes the journey id parsed for every point below.
        String name = trip.id.toString();
        Preconditions.checkNotNullExpressionValue(name, "toString(...)");
        ArrayList arrayList2 = new ArrayList();
        long intervalMs = TimeUnit.SECONDS.toMillis(5);
        // The start is set back twice the span of the points, 2 × 5 s × n, so every made-up time
        // lies in the past. For 4 items the points land at now−40 s, −35 s, −30 s and −25 s.
        long currentTimeMillis = System.currentTimeMillis() - (arrayList.size() * 2 * intervalMs);
        Iterator it = arrayList.iterator();
        long tripElapsed = 0;
        int i2 = 0;
        long lastTime = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = i2 + 1;
            // Index overflow guard, as in buildTripPoints.
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            KmlImportItem p1 = (KmlImportItem) next;
            // The previous point is taken from the output list, which always holds exactly i2
            // points at this moment.
            TripPoint tripPoint = i2 == 0 ? null : (TripPoint) arrayList2.get(i2 - 1);
            long currentPointTime = (i2 * intervalMs) + currentTimeMillis;
            Preconditions.checkNotNullParameter(p1, "<this>");
            float deltaDistance = 0.0f;
            float deltaSpeed = 0.0f;
            if (tripPoint != null) {
                float[] results = new float[1];
                // Location.distanceBetween writes the distance in metres between the two
                // coordinates into results[0].
                Location.distanceBetween(p1.latitude, p1.longitude, tripPoint.latitude, tripPoint.longitude, results);
                deltaDistance = ArraysKt.first(results);
                // The time gap is divided by 1000 as a long, so whole seconds are used. A 5000 ms
                // gap with 20 m gives 4.0. A gap under 1000 ms divides by 0, which the check below
                // turns into speed 0.
                deltaSpeed = deltaDistance / ((float) ((currentPointTime - tripPoint.date.getTime()) / 1000));
                if (Float.isInfinite(deltaSpeed) || Float.isNaN(deltaSpeed)) {
                    deltaSpeed = 0.0f;
                }
            }
            UUID journeyId;
            try {
                journeyId = UUID.fromString(name);
            } catch (Exception unused) {
                journeyId = UUID.randomUUID();
            }
            Preconditions.checkNotNull(journeyId);
            Date pointDate = new Date(currentPointTime);
            double lat = p1.latitude;
            double lng = p1.longitude;
            float altitude = 0.0f;
            try {
                // The item's altitude is a double read directly. The catch only matters if that
                // read fails.
                altitude = (float) p1.altitude;
            } catch (Exception unused2) {
            }
            EmptyList tripPointPhotos = EmptyList.INSTANCE;
            float previousTotalDistance = tripPoint != null ? tripPoint.totalDistance : 0.0f;
            // The cumulative distance adds this step to the previous point's total, so deltas 0,
            // 20 and 30 give totals 0, 20 and 50.
            TripPoint addTripPoint = new TripPoint(i2, journeyId, null, pointDate, tripElapsed, lat, lng, altitude, deltaSpeed, deltaDistance, tripPointPhotos, previousTotalDistance + deltaDistance);
            arrayList2.add(addTripPoint);
            Date simplePointDate = addTripPoint.date;
            // A lastTime of 0 means unset. It is set from the first point, and every later
            // point adds its gap from the previous one.
            if (lastTime == 0) {
                lastTime = simplePointDate.getTime();
            } else {
                tripElapsed += simplePointDate.getTime() - lastTime;
                lastTime = simplePointDate.getTime();
            }
            i2 = nextIndex;
        }
        // Points must be assigned before buildGeoData and updateTripStats, which both read
        // tripRecord.tripPoints.
        tripRecord.tripPoints = arrayList2;
        // Stats are computed only for a non-empty list and only when calculateGeoData returns a
        // value. Otherwise the trip's summary fields keep what PhotoRecord.create gave them.
        if (!arrayList2.isEmpty()) {
            GeoData tripKml = geoUtils.calculateGeoData(tripRecord.tripPoints, 0.0f);
            if (tripKml != null) {
                updateTripStats(tripRecord, tripKml);
            }
        }
        TripPoint lastTripPoint = (TripPoint) CollectionsKt.lastOrNull(tripRecord.tripPoints);
        // The trip is dated by its last point, or by the current time when there are no points.
        Date lastPointDate = lastTripPoint != null && lastTripPoint.date != null ? lastTripPoint.date : new Date();
        trip.date = lastPointDate;
        trip.modifyTime = lastPointDate;
        return tripRecord;
    }

    /**
     * Builds a trip from route points, using each point's own time where readable, and attaches
     * the GPX waypoints as its waypoints.
     */
    public static final PhotoRecord routeToTrip(Route route, GeoUtils geoUtils, List<GpxWaypoint> waypoints, ActivityType activityType, long j) {
        Preconditions.checkNotNullParameter(geoUtils, "geoUtils");
        PhotoRecord tripRecord = PhotoRecord.create(false, activityType, j);
        String name;
        try {
            // A route name that cannot be read becomes an empty trip name.
            name = route.name;
            Preconditions.checkNotNull(name);
        } catch (Exception unused) {
            name = "";
        }
        Trip trip = tripRecord.trip;
        trip.name = name;
        // Route points must be non-null. The made-up times below are used only for points whose
        // own time cannot be read.
        List routePoints = route.routePoints;
        Preconditions.checkNotNullExpressionValue(routePoints, "getRoutePoints(...)");
        String name2 = trip.id.toString();
        Preconditions.checkNotNullExpressionValue(name2, "toString(...)");
        ArrayList arrayList = new ArrayList();
        long intervalMs = TimeUnit.SECONDS.toMillis(5);
        // Same made-up time scheme as createTripFromPoints, 5 s apart and ending (n+1) × 5 s
        // before now.
        long currentTimeMillis = System.currentTimeMillis() - (routePoints.size() * 2 * intervalMs);
        Iterator it = routePoints.iterator();
        long tripElapsed = 0;
        int i2 = 0;
        long lastTime = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = i2 + 1;
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            GpxPoint p1 = (RoutePoint) next;
            // The previous point's date may be its real GPX time or a made-up one, whichever it
            // was given when built.
            TripPoint priorTripPoint = i2 == 0 ? null : (TripPoint) arrayList.get(i2 - 1);
            long currentPointTime = (i2 * intervalMs) + currentTimeMillis;
            Preconditions.checkNotNullParameter(p1, "<this>");
            float deltaDistance = 0.0f;
            float deltaSpeed = 0.0f;
            if (priorTripPoint != null) {
                float[] results = new float[1];
                Number latitude = p1.latitude;
                Preconditions.checkNotNullExpressionValue(latitude, "getLatitude(...)");
                double latValue = latitude.doubleValue();
                Number longitude = p1.longitude;
                Preconditions.checkNotNullExpressionValue(longitude, "getLongitude(...)");
                double lngValue = longitude.doubleValue();
                double priorLat = priorTripPoint.latitude;
                double priorLng = priorTripPoint.longitude;
                Location.distanceBetween(latValue, lngValue, priorLat, priorLng, results);
                deltaDistance = ArraysKt.first(results);
                long deltaTimeMillis;
                // A route point's own time is used when it can be read. Equal times give
                // speed 0, and a time earlier than the previous point gives a negative speed.
                try {
                    deltaTimeMillis = p1.time.getMillis();
                } catch (Exception unused2) {
                    deltaTimeMillis = currentPointTime;
                }
                // Unlike the other two builders, this divides by 1000.0f, so fractions of a second
                // are kept. A 2500 ms gap with 10 m gives 4.0.
                deltaSpeed = deltaDistance / ((float) ((deltaTimeMillis - priorTripPoint.date.getTime()) / 1000.0f));
                if (Float.isInfinite(deltaSpeed) || Float.isNaN(deltaSpeed)) {
                    deltaSpeed = 0.0f;
                }
            }
            UUID journeyId;
            try {
                journeyId = UUID.fromString(name2);
            } catch (Exception unused3) {
                journeyId = UUID.randomUUID();
            }
            Preconditions.checkNotNull(journeyId);
            Date pointDate;
            try {
                // Each point's date is its own time where readable, falling back to the made-up
                // time for its index.
                pointDate = new Date(p1.time.getMillis());
            } catch (Exception unused4) {
                pointDate = new Date(currentPointTime);
            }
            Number latitude2 = p1.latitude;
            Preconditions.checkNotNullExpressionValue(latitude2, "getLatitude(...)");
            double latValue2 = latitude2.doubleValue();
            Number longitude2 = p1.longitude;
            Preconditions.checkNotNullExpressionValue(longitude2, "getLongitude(...)");
            double lngValue2 = longitude2.doubleValue();
            float altitude = 0.0f;
            try {
                altitude = (float) p1.elevation.doubleValue();
            } catch (Exception unused5) {
            }
            EmptyList tripPointPhotos = EmptyList.INSTANCE;
            float previousTotalDistance = priorTripPoint != null ? priorTripPoint.totalDistance : 0.0f;
            TripPoint addTripPoint = new TripPoint(i2, journeyId, null, pointDate, tripElapsed, latValue2, lngValue2, altitude, deltaSpeed, deltaDistance, tripPointPhotos, previousTotalDistance + deltaDistance);
            arrayList.add(addTripPoint);
            Date simplePointDate = addTripPoint.date;
            // Elapsed time adds up the gaps between the stored dates, so real GPX times and
            // made-up times can mix within one trip.
            if (lastTime == 0) {
                lastTime = simplePointDate.getTime();
            } else {
                tripElapsed += simplePointDate.getTime() - lastTime;
                lastTime = simplePointDate.getTime();
            }
            i2 = nextIndex;
        }
        tripRecord.tripPoints = arrayList;
        // Waypoints are matched against the finished point list, so that list must be in place first.
        // This runs even with no points, and each waypoint then gets trip point id 0.
        tripRecord.waypoints = buildTripPoints(name2, waypoints, tripRecord.tripPoints);
        // Unlike createTripFromPoints, an empty route leaves trip.date and modifyTime as
        // PhotoRecord.create set them.
        if (!((List) tripRecord.tripPoints).isEmpty()) {
            GeoData tripKml = geoUtils.calculateGeoData(tripRecord.tripPoints, 0.0f);
            if (tripKml != null) {
                updateTripStats(tripRecord, tripKml);
            }
            TripPoint lastTripPoint = (TripPoint) CollectionsKt.lastOrNull(tripRecord.tripPoints);
            Date lastPointDate = lastTripPoint != null && lastTripPoint.date != null ? lastTripPoint.date : new Date();
            trip.date = lastPointDate;
            trip.modifyTime = lastPointDate;
        }
        return tripRecord;
    }

    /**
     * Builds a trip from all track segments in order, flattened into one point list, and attaches
     * the GPX waypoints as its waypoints.
     */
    public static final PhotoRecord gpxToTrip(GpxFile gpxFile, GeoUtils geoUtils, List waypoints, ActivityType activityType, long j) {
        Preconditions.checkNotNullParameter(geoUtils, "geoUtils");
        // Progress output goes to standard output and has no effect on the result.
        System.out.println((Object) "======= GPX ============ track to trip with data");
        PhotoRecord tripRecord = PhotoRecord.create(false, activityType, j);
        String name;
        try {
            name = gpxFile.name;
            Preconditions.checkNotNull(name);
        } catch (Exception unused) {
            name = "";
        }
        Trip trip = tripRecord.trip;
        trip.name = name;
        List trackSegments = gpxFile.trackSegments;
        Preconditions.checkNotNullExpressionValue(trackSegments, "getTrackSegments(...)");
        String name2 = trip.id.toString();
        Preconditions.checkNotNullExpressionValue(name2, "toString(...)");
        Iterable segmentIterable = trackSegments;
        // One point list is made per segment, presized to the number of segments, and the lists
        // are joined after the loop.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(segmentIterable, 10));
        Iterator it = segmentIterable.iterator();
        // Point ids, elapsed time and cumulative distance run on across segments, so the trip
        // counts every segment. Each segment's first point has zero distance and speed.
        int pointId = 0;
        long tripElapsed = 0;
        long lastTime = 0;
        float previousTotalDistance = 0.0f;
        while (it.hasNext()) {
            GpxTrackSegment trackSegment = (GpxTrackSegment) it.next();
            Preconditions.checkNotNullParameter(trackSegment, "<this>");
            List gpxTrackPoints2 = trackSegment.trackPoints;
            Preconditions.checkNotNullExpressionValue(gpxTrackPoints2, "getTrackPoints(...)");
            System.out.println((Object) "======= GPX =========== track point to track");
            Object gpxTrackPoints;
            // An empty segment adds an empty list and leaves the ids, elapsed time and running
            // distance untouched.
            if (gpxTrackPoints2.isEmpty()) {
                gpxTrackPoints = EmptyList.INSTANCE;
            } else {
                ArrayList gpxTrackSegments = new ArrayList();
                long intervalMs = TimeUnit.SECONDS.toMillis(5);
                // The made-up time base is recomputed for each segment from that segment's size
                // and the current time.
                long currentTimeMillis = System.currentTimeMillis() - (gpxTrackPoints2.size() * 2 * intervalMs);
                int i2 = 0;
                for (Object obj2 : gpxTrackPoints2) {
                    int nextIndex = i2 + 1;
                    if (i2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    GpxPoint p1 = (GpxTrackPoint) obj2;
                    TripPoint priorTripPoint = i2 == 0 ? null : (TripPoint) gpxTrackSegments.get(i2 - 1);
                    long currentPointTime = (i2 * intervalMs) + currentTimeMillis;
                    Preconditions.checkNotNullParameter(p1, "<this>");
                    float deltaDistance;
                    float deltaSpeed;
                    if (priorTripPoint != null) {
                        float[] results = new float[1];
                        Number latitude2 = p1.latitude;
                        Preconditions.checkNotNullExpressionValue(latitude2, "getLatitude(...)");
                        double latValue = latitude2.doubleValue();
                        Number longitude2 = p1.longitude;
                        Preconditions.checkNotNullExpressionValue(longitude2, "getLongitude(...)");
                        double lngValue = longitude2.doubleValue();
                        double priorLat = priorTripPoint.latitude;
                        double priorLng = priorTripPoint.longitude;
                        Location.distanceBetween(latValue, lngValue, priorLat, priorLng, results);
                        deltaDistance = ArraysKt.first(results);
                        try {
                            // The time is printed only when readable. A failed read skips just
                            // this print.
                            String gpxLog = "======= GPX ============ track time " + p1.time.getMillis();
                            System.out.println((Object) gpxLog);
                        } catch (Exception unused2) {
                        }
                        long deltaTimeMillis;
                        try {
                            deltaTimeMillis = p1.time.getMillis();
                        } catch (Exception unused3) {
                            deltaTimeMillis = currentPointTime;
                        }
                        // Whole-second division, as in createTripFromPoints. A 3000 ms gap with 12
                        // m gives 4.0, and gaps under 1 s end as speed 0.
                        deltaSpeed = deltaDistance / ((float) ((deltaTimeMillis - priorTripPoint.date.getTime()) / 1000));
                        if (Float.isInfinite(deltaSpeed) || Float.isNaN(deltaSpeed)) {
                            deltaSpeed = 0.0f;
                        }
                    } else {
                        deltaSpeed = 0.0f;
                        deltaDistance = 0.0f;
                    }
                    UUID journeyId;
                    try {
                        journeyId = UUID.fromString(name2);
                    } catch (Exception unused4) {
                        journeyId = UUID.randomUUID();
                    }
                    Preconditions.checkNotNull(journeyId);
                    Date pointDate;
                    try {
                        pointDate = new Date(p1.time.getMillis());
                    } catch (Exception unused5) {
                        pointDate = new Date(currentPointTime);
                    }
                    Number latitude3 = p1.latitude;
                    Preconditions.checkNotNullExpressionValue(latitude3, "getLatitude(...)");
                    double latValue2 = latitude3.doubleValue();
                    Number longitude3 = p1.longitude;
                    Preconditions.checkNotNullExpressionValue(longitude3, "getLongitude(...)");
                    double lngValue2 = longitude3.doubleValue();
                    float altitude2 = 0.0f;
                    try {
                        altitude2 = (float) p1.elevation.doubleValue();
                    } catch (Exception unused6) {
                    }
                    EmptyList tripPointPhotos = EmptyList.INSTANCE;
                    // pointId increments across all segments, so ids stay unique in the flattened
                    // list even though i2 restarts at 0 for each segment.
                    TripPoint addTripPoint = new TripPoint(pointId++, journeyId, null, pointDate, tripElapsed, latValue2, lngValue2, altitude2, deltaSpeed, deltaDistance, tripPointPhotos, previousTotalDistance + deltaDistance);
                    gpxTrackSegments.add(addTripPoint);
                    // The running total carries into the next segment. The next segment's first
                    // point, with zero distance, repeats the total reached so far.
                    previousTotalDistance = addTripPoint.totalDistance;
                    Date simplePointDate = addTripPoint.date;
                    // lastTime is not reset per segment, so the time gap between the end of one
                    // segment and the start of the next is added to elapsed time.
                    if (lastTime == 0) {
                        lastTime = simplePointDate.getTime();
                    } else {
                        tripElapsed += simplePointDate.getTime() - lastTime;
                        lastTime = simplePointDate.getTime();
                    }
                    i2 = nextIndex;
                }
                gpxTrackPoints = gpxTrackSegments;
            }
            arrayList.add(gpxTrackPoints);
        }
        // flatten concatenates the per-segment lists in segment order into the single list used by
        // the waypoint matching and the stats.
        tripRecord.tripPoints = CollectionsKt.flatten(arrayList);
        tripRecord.waypoints = buildTripPoints(name2, waypoints, tripRecord.tripPoints);
        if (!((List) tripRecord.tripPoints).isEmpty()) {
            GeoData trackGpx = geoUtils.calculateGeoData(tripRecord.tripPoints, 0.0f);
            if (trackGpx != null) {
                updateTripStats(tripRecord, trackGpx);
            }
        }
        // Unlike routeToTrip, the date is set even for an empty track, to the current time.
        TripPoint lastTripPoint = (TripPoint) CollectionsKt.lastOrNull(tripRecord.tripPoints);
        Date lastPointDate = lastTripPoint != null && lastTripPoint.date != null ? lastTripPoint.date : new Date();
        trip.date = lastPointDate;
        trip.modifyTime = lastPointDate;
        String log = "======= GPX ============ track to trip with data2 " + trip.date;
        System.out.println((Object) log);
        return tripRecord;
    }

    // Rethrows checked exceptions from the XML serializer without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // With T inferred as an unchecked type at each call site and erased at runtime, the cast
        // does nothing, so the original Throwable, checked or not, propagates unchanged. The
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
