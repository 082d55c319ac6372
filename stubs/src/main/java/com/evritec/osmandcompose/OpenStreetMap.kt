// Stand-in for the composables of the OSM Compose wrapper that the map screens use (a renamed
// library that no registry serves; its camera, marker state and option classes stand in the app's
// tree). Written from the app's calls: an osmdroid MapView in the composition, whose content adds
// its markers, lines and areas to the view as overlays while they are composed.
package com.evritec.osmandcompose

import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay

/** The map's tiles. */
class MapStyle(val tileSource: ITileSource)

/** What the user may do on the map and how it looks: zoom gestures, the tiles, the zoom buttons. */
data class MapProperties @JvmOverloads constructor(
    val isZoomEnabled: Boolean = true,
    val mapStyle: MapStyle? = null,
    val zoomButtonVisibility: ZoomButtonVisibility = ZoomButtonVisibility.SHOW_AND_FADEOUT,
)

/** The map's overlay manager, which the map's callers hand in; the map keeps its overlays itself. */
class OverlayManager

@Composable
fun rememberOverlayManager(): OverlayManager = remember { OverlayManager() }

/** The receiver of the map's content. */
class MapScope(val mapView: MapView)

/** The receiver of a marker's info content. */
class MarkerScope(val marker: org.osmdroid.views.overlay.Marker)

private val LocalMapView = staticCompositionLocalOf<MapView?> { null }

/** The camera, made by [init] from the world's centre, kept across configuration changes. */
@Composable
fun rememberCameraState(init: CameraProperty.() -> Unit = {}): CameraState =
    rememberSaveable(saver = CameraState.SAVER as Saver<CameraState, Any>) { CameraState(CameraProperty(GeoPoint(0.0, 0.0), 2.0, 0L, null).apply(init)) }

/**
 * The map: its camera starts where [cameraState] says (its box, else its point and zoom);
 * [onMapMove] hears each scroll and zoom, [onMapClick] and [onMapLongClick] the taps, and
 * [onFirstLoadListener] the first layout.
 */
@Composable
fun OpenStreetMap(
    modifier: Modifier = Modifier,
    cameraState: CameraState = rememberCameraState(),
    overlayManager: OverlayManager = rememberOverlayManager(),
    properties: MapProperties = MapProperties(),
    onMapMove: () -> Unit = {},
    onMapClick: (GeoPoint) -> Unit = {},
    onMapLongClick: (GeoPoint) -> Unit = {},
    onFirstLoadListener: () -> Unit = {},
    content: (@Composable MapScope.() -> Unit)? = null,
) {
    val context = LocalContext.current
    val mapView = remember { MapView(context) }
    val move by rememberUpdatedState(onMapMove)
    val click by rememberUpdatedState(onMapClick)
    val longClick by rememberUpdatedState(onMapLongClick)
    val firstLoad by rememberUpdatedState(onFirstLoadListener)
    DisposableEffect(mapView) {
        cameraState.mapView = mapView
        mapView.controller.setZoom(cameraState.zoomState.value as Double)
        mapView.controller.setCenter(cameraState.geoPointState.value as GeoPoint)
        mapView.addMapListener(object : MapListener {
            override fun onScroll(event: ScrollEvent?) = true.also { move() }
            override fun onZoom(event: ZoomEvent?) = true.also { move() }
        })
        mapView.overlays.add(MapEventsOverlay(object : MapEventsReceiver {
            override fun singleTapConfirmedHelper(p: GeoPoint) = true.also { click(p) }
            override fun longPressHelper(p: GeoPoint) = true.also { longClick(p) }
        }))
        mapView.addOnFirstLayoutListener { _, _, _, _, _ ->
            (cameraState.boxState.value as org.osmdroid.util.BoundingBox?)?.let { mapView.zoomToBoundingBox(it, false) }
            firstLoad()
        }
        onDispose {
            mapView.onDetach()
            cameraState.mapView = null
        }
    }
    AndroidView({ mapView }, modifier) { view ->
        view.setMultiTouchControls(properties.isZoomEnabled)
        properties.mapStyle?.let { if (view.tileProvider.tileSource != it.tileSource) view.setTileSource(it.tileSource) }
        view.zoomController.setVisibility(
            when (properties.zoomButtonVisibility) {
                ZoomButtonVisibility.ALWAYS -> CustomZoomButtonsController.Visibility.ALWAYS
                ZoomButtonVisibility.NEVER -> CustomZoomButtonsController.Visibility.NEVER
                ZoomButtonVisibility.SHOW_AND_FADEOUT -> CustomZoomButtonsController.Visibility.SHOW_AND_FADEOUT
            }
        )
    }
    if (content != null) CompositionLocalProvider(LocalMapView provides mapView) { MapScope(mapView).content() }
}

/** Adds [overlay] to the map while it is composed and redraws the map after [update]. */
@Composable
private fun <T : org.osmdroid.views.overlay.Overlay> MapOverlay(make: (MapView) -> T, update: (T) -> Unit) {
    val mapView = LocalMapView.current ?: return
    val overlay = remember(mapView) { make(mapView) }
    DisposableEffect(overlay) {
        mapView.overlays.add(overlay)
        onDispose {
            mapView.overlays.remove(overlay)
            mapView.invalidate()
        }
    }
    SideEffect {
        update(overlay)
        mapView.invalidate()
    }
}

/**
 * A marker at [state]'s position and rotation, with its [icon] anchored at [anchor] (else its
 * bottom centre); a tap goes to [onTap]. The info window is left out.
 */
@Composable
fun Marker(
    state: MarkerState,
    icon: Drawable? = null,
    title: String? = null,
    anchor: Pair<Float, Float>? = null,
    draggable: Boolean = false,
    onTap: (org.osmdroid.views.overlay.Marker) -> Boolean = { false },
    infoContent: (@Composable MarkerScope.() -> Unit)? = null,
) = MapOverlay({ org.osmdroid.views.overlay.Marker(it) }) { marker ->
    marker.position = state.position.value as GeoPoint
    marker.rotation = state.rotation.floatValue
    icon?.let { marker.icon = it }
    marker.title = title
    anchor?.let { marker.setAnchor(it.first, it.second) }
    marker.isDraggable = draggable
    marker.setInfoWindow(null)
    marker.setOnMarkerClickListener { tapped, _ -> onTap(tapped) }
}

/** A line through [points] in [color], [width] pixels wide, with its [lineCap]; [paint] sets the rest. */
@Composable
fun Polyline(points: List<GeoPoint>, color: Color, width: Float, lineCap: PolylineCap = PolylineCap.BUTT, paint: (Paint) -> Unit = {}) =
    MapOverlay({ org.osmdroid.views.overlay.Polyline() }) { line ->
        line.setPoints(points)
        line.outlinePaint.color = color.toArgb()
        line.outlinePaint.strokeWidth = width
        line.outlinePaint.strokeCap = when (lineCap) {
            PolylineCap.BUTT -> Paint.Cap.BUTT
            PolylineCap.ROUND -> Paint.Cap.ROUND
            PolylineCap.SQUARE -> Paint.Cap.SQUARE
        }
        paint(line.outlinePaint)
    }

/** An area inside [points], filled with [fillColor]. */
@Composable
fun Polygon(points: List<GeoPoint>, fillColor: Color) = MapOverlay({ org.osmdroid.views.overlay.Polygon() }) { area ->
    area.points = points
    area.fillPaint.color = fillColor.toArgb()
    area.outlinePaint.strokeWidth = 0f
}
