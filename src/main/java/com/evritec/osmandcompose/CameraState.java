/*
 * Holds a map camera as four snapshot states (point, zoom, speed and box) and moves an osmdroid
 * MapView that is set from outside through the public mapView field. SAVER keeps only the four
 * values, so a restored camera has no view until one is set. animateTo and stopAnimation throw
 * without a view, while zoomToBoundingBox then does nothing. None of these methods writes the
 * states.
 */
package com.evritec.osmandcompose;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;


import org.osmdroid.api.IMapController;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.TileSystem;
import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import checks.Preconditions;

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

    public CameraState(CameraProperty cameraProperty) {
        Preconditions.checkNotNull(cameraProperty, "cameraProperty");
        // Under structural equality, writing a value equal to the current one does not count as a
        // change for readers of the state.
        this.geoPointState = SnapshotStateKt.mutableStateOf(cameraProperty.geoPoint, SnapshotStateKt.structuralEqualityPolicy());
        this.zoomState = SnapshotStateKt.mutableStateOf(Double.valueOf(cameraProperty.zoom), SnapshotStateKt.structuralEqualityPolicy());
        this.speedState = SnapshotStateKt.mutableStateOf(Long.valueOf(cameraProperty.speed), SnapshotStateKt.structuralEqualityPolicy());
        this.boxState = SnapshotStateKt.mutableStateOf(cameraProperty.box, SnapshotStateKt.structuralEqualityPolicy());
    }

    public final void animateTo(GeoPoint geoPoint, Double zoom, Long speed) {
        MapView mapView = this.mapView;
        IMapController controller;
        if (mapView != null) {
            controller = mapView.getController();
        } else {
            controller = null;
        }
        if (controller != null) {
            ((MapController) controller).animateTo(geoPoint, zoom, speed, null, null);
            return;
        }
        throw new IllegalStateException("Invalid Map attached!");
    }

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
     * Fits the box into the view. It picks the largest zoom at which both sides of the box fit,
     * clamps that zoom to the map's range, then centres the box and either animates there or
     * jumps.
     */
    public final void zoomToBoundingBox(BoundingBox boundingBox, boolean animated) {
        Preconditions.checkNotNull(boundingBox, "boundingBox");
        MapView mapView = this.mapView;
        if (mapView != null) {
            double maxZoomLevel = mapView.getMaxZoomLevel();
            TileSystem tileSystem = MapView.getTileSystem();
            int width = mapView.getWidth() - 0;
            int height = mapView.getHeight() - 0;
            tileSystem.getClass();
            // X01 runs from 0 to 1 across the world width. A negative difference means the box
            // crosses the 180th meridian, so one world width is added. Example: west 170 and east
            // -170 give about 0.028 - 0.972 = -0.944, plus 1 = 0.056, which is 20 of 360 degrees.
            double boxWidth = tileSystem.getX01FromLongitude(boundingBox.getLonEast(), true) - tileSystem.getX01FromLongitude(boundingBox.getLonWest(), true);
            if (boxWidth < 0.0d) {
                boxWidth += 1.0d;
            }
            double zoomForWidth;
            if (boxWidth == 0.0d) {
                zoomForWidth = Double.MIN_VALUE;
            } else {
                // At zoom z the world is tileSize times 2^z pixels wide, so solving boxWidth *
                // tileSize * 2^z = width gives z. Example: width 1024, tile 256 and boxWidth 0.25
                // give log2(16) = 4. A zero width is marked with the Double.MIN_VALUE sentinel
                // instead.
                zoomForWidth = Math.log((width / boxWidth) / TileSystem.getTileSize()) / Math.log(2.0d);
            }
            // Y01 grows southward, so south minus north is positive for a valid box; zero or a
            // negative value leaves the height unconstrained.
            double boxHeight = tileSystem.getY01FromLatitude(boundingBox.getLatSouth(), true) - tileSystem.getY01FromLatitude(boundingBox.getLatNorth(), true);
            double zoomForHeight;
            if (boxHeight <= 0.0d) {
                zoomForHeight = Double.MIN_VALUE;
            } else {
                zoomForHeight = Math.log((height / boxHeight) / TileSystem.getTileSize()) / Math.log(2.0d);
            }
            // If one side is unconstrained, the other side decides; if both are known, the smaller
            // zoom wins so that both sides fit.
            if (zoomForWidth == Double.MIN_VALUE) {
                zoomForWidth = zoomForHeight;
            } else if (zoomForHeight != Double.MIN_VALUE) {
                zoomForWidth = Math.min(zoomForHeight, zoomForWidth);
            }
            // If neither side gave a zoom, the map's maximum zoom is used.
            if (zoomForWidth == Double.MIN_VALUE || zoomForWidth > maxZoomLevel) {
                zoomForWidth = maxZoomLevel;
            }
            double min = Math.min(mapView.getMaxZoomLevel(), Math.max(zoomForWidth, mapView.getMinZoomLevel()));
            // The plain average of the two latitudes is not the box's pixel middle on the map's
            // projection; the pixel check below corrects for this.
            GeoPoint geoPoint = new GeoPoint((boundingBox.getLatNorth() + boundingBox.getLatSouth()) / 2.0d, boundingBox.getCenterLongitude());
            int mapWidth = mapView.getWidth();
            int mapHeight = mapView.getHeight();
            float mapOrientation = mapView.getMapOrientation();
            boolean horizontalWrapEnabled = mapView.isHorizontalMapRepetitionEnabled();
            boolean verticalWrapEnabled = mapView.isVerticalMapRepetitionEnabled();
            int mapCenterOffsetX = mapView.getMapCenterOffsetX();
            int mapCenterOffsetY = mapView.getMapCenterOffsetY();
            Rect rect = new Rect(0, 0, mapWidth, mapHeight);
            TileSystem projectionTileSystem = MapView.getTileSystem();
            // Models the view as it will look after the move, at the new zoom and centre and with
            // the map's rotation, wrap and offset settings, so the box edges can be measured in
            // pixels first.
            Projection projection = new Projection(min, rect, geoPoint, 0L, 0L, mapOrientation, horizontalWrapEnabled, verticalWrapEnabled, projectionTileSystem, mapCenterOffsetX, mapCenterOffsetY);
            Point point = new Point();
            double longitude = boundingBox.getCenterLongitude();
            projection.toPixels(new GeoPoint(Math.max(boundingBox.getLatNorth(), boundingBox.getLatSouth()), longitude), point);
            int top = point.y;
            projection.toPixels(new GeoPoint(Math.min(boundingBox.getLatNorth(), boundingBox.getLatSouth()), longitude), point);
            // Half the difference between the space below the box and the space above it,
            // truncated by integer division. Example: height 1000, top at 300 and bottom at 800
            // give (200 - 300) / 2 = -50; taking the centre from y = 550 moves the box up 50,
            // leaving 250 above and 250 below.
            int offset = ((mapView.getHeight() - point.y) - top) / 2;
            if (offset != 0) {
                // The centre once the projection is shifted down by offset, so that the box is
                // centred vertically: the point offset above the middle now.
                projection.fromPixels(mapView.getWidth() / 2, mapView.getHeight() / 2 - offset, geoPoint, false);
            }
            IMapController controller = mapView.getController();
            // Animated moves pass only the point and the zoom, leaving speed and the other
            // arguments null.
            if (animated) {
                ((MapController) controller).animateTo(geoPoint, Double.valueOf(min), null, null, null);
                return;
            }
            ((MapController) controller).setZoom(min);
            ((MapController) mapView.getController()).setCenter(geoPoint);
        }
    }
}
