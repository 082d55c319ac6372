package com.evritec.osmandcompose;

import android.animation.Animator;
import android.graphics.Point;
import android.graphics.Rect;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import tiles.MapTileSystem;

import projections.MapProjection;

import kotlin.jvm.internal.Intrinsics;

import mapapi.MapControllerApi;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;

import savers.StateSaver;

import stateholders.DispatcherProvider;

/**
 * Camera values live as snapshot state for Compose. mapView stays null until a map attaches, and
 * the map operations below need it.
 */
public final class CameraState {
    public static final StateSaver SAVER;
    public final ParcelableSnapshotMutableState boxState;
    public final ParcelableSnapshotMutableState geoPointState;
    public MapView mapView;
    public final ParcelableSnapshotMutableState speedState;
    public final ParcelableSnapshotMutableState zoomState;

    static {
        // reads the saveable defaults before the saver is built
        StateSaver defaultSaver = androidx.compose.runtime.saveable.f_2.a;
        SAVER = new StateSaver(CameraState$Companion$Saver$1.INSTANCE, CameraState$Companion$Saver$2.INSTANCE);
    }

    /**
     * Each property gets its own state, so readers observe only the value they use.
     */
    public CameraState(CameraProperty cameraProperty) {
        Intrinsics.checkNotNull(cameraProperty, "cameraProperty");
        this.geoPointState = DispatcherProvider.mutableStateOf(cameraProperty.geoPoint);
        this.zoomState = DispatcherProvider.mutableStateOf(Double.valueOf(cameraProperty.zoom));
        this.speedState = DispatcherProvider.mutableStateOf(Long.valueOf(cameraProperty.speed));
        this.boxState = DispatcherProvider.mutableStateOf(cameraProperty.box);
    }

    /**
     * Throws IllegalStateException when no map is attached. Null zoom or speed are passed on to
     * the controller unchanged.
     */
    public final void animateTo(GeoPoint geoPoint, Double zoom, Long speed) {
        MapView mapView = this.mapView;
        MapControllerApi controller;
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

    /**
     * Stops only what is running; with nothing in progress it does nothing. Throws when no map is
     * attached.
     */
    public final void stopAnimation() {
        MapView mapView = this.mapView;
        MapControllerApi controller;
        if (mapView != null) {
            controller = mapView.getController();
        } else {
            controller = null;
        }
        if (controller != null) {
            MapController mapController = (MapController) controller;
            MapView controlledView = mapController.a;
            // stop a running fling, then end a running animation
            if (!controlledView.getScroller().isFinished()) {
                controlledView.g = false;
                controlledView.getScroller().abortAnimation();
            }
            Animator animator = mapController.b;
            if (controlledView.i.get()) {
                animator.end();
                return;
            }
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
            double maxZoomLevel = mapView.getMaxZoomLevel();
            MapTileSystem tileSystem = MapView.m1;
            int width = mapView.getWidth() - 0;
            int height = mapView.getHeight() - 0;
            tileSystem.getClass();
            double boxWidth = tileSystem.longitudeToX01(boundingBox.c, true) - tileSystem.longitudeToX01(boundingBox.d, true);
            // A negative difference wraps by one world width, so -0.9 becomes 0.1.
            if (boxWidth < 0.0d) {
                boxWidth += 1.0d;
            }
            double zoomForWidth;
            // Double.MIN_VALUE means "no zoom from this axis". It is the smallest positive double,
            // not a negative number.
            if (boxWidth == 0.0d) {
                zoomForWidth = Double.MIN_VALUE;
            } else {
                // Zoom is log2 of view pixels per world-fraction over tile size. For example, with
                // width 1024, boxWidth 0.25 and tileSize 256, 1024/0.25/256 = 16, which gives zoom
                // 4.
                zoomForWidth = Math.log((width / boxWidth) / MapTileSystem.tileSize) / Math.log(2.0d);
            }
            double boxHeight = tileSystem.latitudeToY01(boundingBox.b, true) - tileSystem.latitudeToY01(boundingBox.a, true);
            double zoomForHeight;
            // Height gets no wrap: a zero or negative span falls back to the sentinel.
            if (boxHeight <= 0.0d) {
                zoomForHeight = Double.MIN_VALUE;
            } else {
                zoomForHeight = Math.log((height / boxHeight) / MapTileSystem.tileSize) / Math.log(2.0d);
            }
            // Take the tighter of the two axes; if only one axis gave a zoom, use that one.
            if (zoomForWidth == Double.MIN_VALUE) {
                zoomForWidth = zoomForHeight;
            } else if (zoomForHeight != Double.MIN_VALUE) {
                zoomForWidth = Math.min(zoomForHeight, zoomForWidth);
            }
            // If neither axis gave a zoom, or the fit exceeds the maximum, use the maximum zoom.
            if (zoomForWidth == Double.MIN_VALUE || zoomForWidth > maxZoomLevel) {
                zoomForWidth = maxZoomLevel;
            }
            // Clamps to the view's zoom range; a value already in range passes through.
            double min = Math.min(mapView.getMaxZoomLevel(), Math.max(zoomForWidth, mapView.getMinZoomLevel()));
            // This is only the starting centre; the vertical correction below may replace it.
            GeoPoint geoPoint = new GeoPoint((boundingBox.a + boundingBox.b) / 2.0d, boundingBox.b());
            int mapWidth = mapView.getWidth();
            int mapHeight = mapView.getHeight();
            float mapOrientation = mapView.getMapOrientation();
            boolean horizontalWrapEnabled = mapView.Z0;
            boolean verticalWrapEnabled = mapView.a1;
            int mapCenterOffsetX = mapView.getMapCenterOffsetX();
            int mapCenterOffsetY = mapView.getMapCenterOffsetY();
            Rect rect = new Rect(0, 0, mapWidth, mapHeight);
            MapTileSystem projectionTileSystem = MapView.getTileSystem();
            // A throwaway projection at the target zoom, with the view's orientation, wrap and
            // centre offsets, measures where the box lands on screen.
            MapProjection projection = new MapProjection(min, rect, geoPoint, 0L, 0L, mapOrientation, horizontalWrapEnabled, verticalWrapEnabled, projectionTileSystem, mapCenterOffsetX, mapCenterOffsetY);
            Point point = new Point();
            double longitude = boundingBox.b();
            projection.toPixels(new GeoPoint(Math.max(boundingBox.a, boundingBox.b), longitude), point);
            int top = point.y;
            projection.toPixels(new GeoPoint(Math.min(boundingBox.a, boundingBox.b), longitude), point);
            // Half the difference between the gaps below and above the box. For example, height
            // 800, top 100 and bottom 500 give ((800-500)-100)/2 = 100.
            int offset = ((mapView.getHeight() - point.y) - top) / 2;
            if (offset != 0) {
                // shift the projection so the box is centred vertically and recompute geoPoint
                projection.adjustOffsets(0L, offset);
                projection.fromPixels(mapView.getWidth() / 2, mapView.getHeight() / 2, geoPoint, false);
            }
            MapControllerApi controller = mapView.getController();
            // The animated path sends zoom and centre in one call. The instant path sets zoom
            // first, then centre.
            if (animated) {
                ((MapController) controller).animateTo(geoPoint, Double.valueOf(min), null, null, null);
                return;
            }
            ((MapController) controller).a.c(min);
            ((MapController) mapView.getController()).c(geoPoint);
        }
    }
}
