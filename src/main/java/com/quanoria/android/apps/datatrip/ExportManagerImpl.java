/*
 * Serializes a trip to GPX or KML text with Android's XmlSerializer. Each export creates a fresh
 * serializer and passes it, together with a document element built from the trip, to
 * TripXmlUtils.serializeToString, which returns the text.
 */
package com.quanoria.android.apps.datatrip;

import android.util.Xml;

import checks.Preconditions;

import geo.GeoUtils;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.xmlpull.v1.XmlSerializer;

import tripdata.ExportManager;

import app.trip.PhotoRecord;

public final class ExportManagerImpl implements ExportManager {
    public final GeoUtils geoUtils;

    public ExportManagerImpl(GeoUtils geoUtils) {
        Preconditions.checkNotNullParameter(geoUtils, "geoUtils");
        this.geoUtils = geoUtils;
    }

    @Override // tripdata.ExportManager
    public final String exportToGpx(PhotoRecord trip) {
        Preconditions.checkNotNullParameter(trip, "trip");
        XmlSerializer xmlSerializerNewSerializer = Xml.newSerializer();
        // A new SimpleDateFormat is made per call because instances are not thread-safe. The
        // pattern has no milliseconds, and times are written in UTC with a 'Z' marker.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Preconditions.checkNotNull(xmlSerializerNewSerializer);
        // Only the GPX element receives the formatter, so any times it writes use this UTC
        // pattern.
        return TripXmlUtils.serializeToString(xmlSerializerNewSerializer, new GpxDocumentElement(trip, simpleDateFormat));
    }

    @Override // tripdata.ExportManager
    public final String exportToKml(PhotoRecord trip, String content) {
        Preconditions.checkNotNullParameter(trip, "trip");
        XmlSerializer xmlSerializerNewSerializer = Xml.newSerializer();
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Preconditions.checkNotNull(xmlSerializerNewSerializer);
        return TripXmlUtils.serializeToString(xmlSerializerNewSerializer, new KmlDocumentElement(trip, content));
    }
}
