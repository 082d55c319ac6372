package com.evritec.osmandcompose;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.ParcelableSnapshotMutableState;

import statecore.ObservableState;

import kotlin.jvm.internal.Intrinsics;

import org.osmdroid.util.GeoPoint;

import overlays.MapMarker;

import savers.StateSaver;

import stateholders.DispatcherProvider;

import app.trips.CoroutineBuilders;

/**
 * Holds a marker's position, alpha and the one marker attached to it, all as snapshot state.
 */
public final class MarkerState {
    public static final StateSaver SAVER;
    public final ParcelableSnapshotMutableState marker;
    public final ParcelableSnapshotMutableState position;
    public final ParcelableSnapshotMutableFloatState alpha;

    static {
        // reads the saveable defaults before the saver is built
        StateSaver defaultSaver = androidx.compose.runtime.saveable.f_2.a;
        SAVER = new StateSaver(MarkerState$Companion$Saver$1.INSTANCE, MarkerState$Companion$Saver$2.INSTANCE);
    }

    /**
     * marker starts null and changes only through attachMarker.
     */
    public MarkerState(GeoPoint geoPoint, float alpha) {
        Intrinsics.checkNotNull(geoPoint, "geoPoint");
        this.position = DispatcherProvider.mutableStateOf(geoPoint);
        // A float state holds alpha without boxing.
        this.alpha = CoroutineBuilders.mutableFloatStateOf(alpha);
        this.marker = DispatcherProvider.mutableStateOf(null);
    }

    /**
     * A state holds at most one marker. Null on an empty state does nothing, null on a filled
     * state detaches, and a marker on a filled state throws.
     */
    public final void attachMarker(MapMarker mapMarker) {
        ObservableState markerState = this.marker;
        if (markerState.getValue() == null && mapMarker == null) {
            return;
        }
        if (markerState.getValue() != null && mapMarker != null) {
            throw new IllegalStateException("MarkerState may only be associated with one Marker at a time.".toString());
        }
        markerState.setValue(mapMarker);
    }
}
