/*
 * Keeps a slot for at most one bound Marker, and attachMarker enforces that single binding. The
 * bound marker is not saved, so a state restored through SAVER starts with an empty slot and has
 * to be attached again.
 */
package com.evritec.osmandcompose;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import checks.Preconditions;

import org.osmdroid.util.GeoPoint;

import org.osmdroid.views.overlay.Marker;
import kotlin.jvm.internal.Intrinsics;




/**
 * Holds a marker's position, rotation and the one marker attached to it, all as snapshot state.
 */
public final class MarkerState {
    /**
     * Restoring reads index 0 as the point and index 1 as the rotation, unboxing the Float, so the
     * saved list must keep that order.
     */
    public static final Saver SAVER;
    public final MutableState marker;
    public final MutableState position;
    public final MutableFloatState rotation;

    static {
        // The state is saved as its position and rotation.
        SAVER = SaverKt.Saver((scope, state) -> new ArrayList<>(Arrays.asList(((MarkerState) state).position.getValue(), ((MarkerState) state).rotation.getFloatValue())),
                saved -> new MarkerState((GeoPoint) ((List) saved).get(0), (Float) ((List) saved).get(1)));
    }

    public MarkerState(GeoPoint geoPoint, float rotation) {
        Intrinsics.checkNotNull(geoPoint, "geoPoint");
        this.position = SnapshotStateKt.mutableStateOf(geoPoint, SnapshotStateKt.structuralEqualityPolicy());
        // A float state holds the rotation without boxing.
        this.rotation = PrimitiveSnapshotStateKt.mutableFloatStateOf(rotation);
        this.marker = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * A marker with no rotation.
     */
    public MarkerState(GeoPoint geoPoint) {
        this(geoPoint, 0.0f);
    }

    /**
     * Binding rules: null on an empty slot does nothing, null on a full slot detaches, a marker on
     * an empty slot attaches, and a marker on a full slot throws IllegalStateException, even if it
     * is the same marker. Detach the current marker before binding another.
     */
    public final void attachMarker(Marker mapMarker) {
        MutableState markerState = this.marker;
        if (markerState.getValue() == null && mapMarker == null) {
            return;
        }
        if (markerState.getValue() != null && mapMarker != null) {
            throw new IllegalStateException("MarkerState may only be associated with one Marker at a time.".toString());
        }
        markerState.setValue(mapMarker);
    }
}
