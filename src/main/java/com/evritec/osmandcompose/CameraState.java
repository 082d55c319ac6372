package com.evritec.osmandcompose;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;

import kotlin.jvm.internal.Intrinsics;

import org.osmdroid.api.IMapController;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

/**
 * Camera values live as snapshot state for Compose. mapView stays null until a map attaches, and
 * the map operations below need it.
 */
public final class CameraState {
    public static final Saver SAVER;
    public final MutableState boxState;
    public final MutableState geoPointState;
    public MapView mapView;
    public final MutableState speedState;
    public final MutableState zoomState;

    static {
        // The camera is saved as the property it was made from, with its current values.
        SAVER = SaverKt.Saver((scope, state) -> {
            CameraState camera = (CameraState) state;
            return new CameraProperty((GeoPoint) camera.geoPointState.getValue(), (Double) camera.zoomState.getValue(), (Long) camera.speedState.getValue(), (BoundingBox) camera.boxState.getValue());
        }, property -> new CameraState((CameraProperty) property));
    }

    /**
     * Each property gets its own state, so readers observe only the value they use.
     */
    public CameraState(CameraProperty cameraProperty) {
        Intrinsics.checkNotNull(cameraProperty, "cameraProperty");
        this.geoPointState = SnapshotStateKt.mutableStateOf(cameraProperty.geoPoint, SnapshotStateKt.structuralEqualityPolicy());
        this.zoomState = SnapshotStateKt.mutableStateOf(Double.valueOf(cameraProperty.zoom), SnapshotStateKt.structuralEqualityPolicy());
        this.speedState = SnapshotStateKt.mutableStateOf(Long.valueOf(cameraProperty.speed), SnapshotStateKt.structuralEqualityPolicy());
        this.boxState = SnapshotStateKt.mutableStateOf(cameraProperty.box, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Throws IllegalStateException when no map is attached. Null zoom or speed are passed on to
     * the controller unchanged.
     */
    public final void animateTo(GeoPoint geoPoint, Double zoom, Long speed) {
        MapView mapView = this.mapView;
        IMapController controller;
        if (mapView != null) {
            controller = mapView.getController();
        } else {
            controller = null;
        }
        if (controller != null) {
            controller.animateTo(geoPoint, zoom, speed);
            return;
        }
        throw new IllegalStateException("Invalid Map attached!");
    }

    /**
     * Stops only what is running; with nothing in progress it does nothing. Throws when no map is
     * attached.
     */
    public final void stopAnimation() {
        MapView mapView = this.mapView;
        IMapController controller;
        if (mapView != null) {
            controller = mapView.getController();
        } else {
            controller = null;
        }
        if (controller != null) {
            // stops a running fling, then ends a running animation at its target
            controller.stopAnimation(true);
            return;
        }
        throw new IllegalStateException("Invalid Map attached!");
    }

    /**
     * Picks the largest zoom at which both the box's width and height fit the view, then centres
     * on the box. Does nothing while no map is attached.
     */
    public final void zoomToBoundingBox(BoundingBox boundingBox, boolean animated) {
        Intrinsics.checkNotNull(boundingBox, "boundingBox");
        MapView mapView = this.mapView;
        if (mapView != null) {
            // The largest zoom at which the box fits the view, centred on the box, as osmdroid
            // computes it.
            mapView.zoomToBoundingBox(boundingBox, animated);
        }
    }
}
