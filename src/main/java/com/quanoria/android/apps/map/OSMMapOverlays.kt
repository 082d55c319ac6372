/*
 * Draws every map overlay from one MapData inside the map's scope. A route becomes two polylines
 * plus start, end, waypoint and photo markers. The file also draws a chart-position marker, the
 * user's location marker rotated by bearing, and an optional shaded rectangle for the bounding
 * box. Each part is skipped when its data is null, so an empty MapData draws nothing. Tapping a
 * photo marker writes that photo into selectedPhotoState, the same state OSMMapDismissAction later
 * clears.
 */
package com.quanoria.android.apps.map

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.quanoria.android.apps.skipal.R
import com.evritec.osmandcompose.Marker
import com.evritec.osmandcompose.MarkerState
import com.evritec.osmandcompose.Polygon
import com.evritec.osmandcompose.Polyline
import com.evritec.osmandcompose.PolylineCap
import mapcolors.RouteColors
import com.evritec.osmandcompose.MapScope
import map.MapData
import map.PhotoMarker
import map.WaypointMarker
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint

/**
 * boundingBoxHidden suppresses only the shaded rectangle; all other overlays are drawn regardless.
 */
class OSMMapOverlays(
    private val overlayData: MapData,
    private val boundingBox: BoundingBox?,
    private val context: Context,
    private val selectedPhotoState: MutableState<PhotoMarker?>,
    private val boundingBoxHidden: Boolean
) : @Composable (MapScope) -> Unit {
    @Composable
    override fun invoke(it: MapScope) {
        val routeData = overlayData.route
        // Route parts are issued in call order: the 14-wide primary line, then the 28-wide
        // secondary line, then the markers.
        routeData?.let { route ->
            Polyline(
                points = route.points as List<GeoPoint>,
                color = RouteColors.Primary,
                width = 14f,
                lineCap = PolylineCap.ROUND,
                paint = OSMMapPaintAntiAlias
            )

            // Draws the same points again at twice the width in the secondary colour. Both casts
            // require the route's points to be GeoPoints.
            Polyline(
                points = route.points as List<GeoPoint>,
                color = RouteColors.Secondary,
                width = 28f,
                lineCap = PolylineCap.ROUND,
                paint = OSMMapPaintWide
            )

            // A non-null route always gets a start marker, while the end marker below appears only
            // when endPoint is non-null.
            val markerStart = context.getDrawable(R.drawable.map_marker_start)
            Marker(
                state = MarkerState(route.startPoint),
                icon = markerStart,
                infoContent = {}
            )

            route.endPoint?.let { endPoint ->
                val markerEnd = context.getDrawable(R.drawable.map_marker_end)
                Marker(
                    state = MarkerState(endPoint),
                    icon = markerEnd,
                    infoContent = {}
                )
            }

            (route.waypoints as List<WaypointMarker>).forEach { waypoint ->
                val markerWaypoint = context.getDrawable(R.drawable.map_marker_waypoint)
                // Each waypoint marker is anchored at its horizontal centre and bottom edge, and
                // uses OSMMapWaypointLabel as its info content.
                Marker(
                    state = MarkerState(waypoint.point),
                    icon = markerWaypoint,
                    title = waypoint.description,
                    anchor = 0.5f to 1f,
                    infoContent = OSMMapWaypointLabel(waypoint)
                )
            }

            (route.photos as List<PhotoMarker>).forEach { photo ->
                val markerPhoto = context.getDrawable(R.drawable.map_marker_photo)
                // Photo markers have no info content; OSMMapPhotoTap stores the tapped photo in
                // selectedPhotoState.
                Marker(
                    state = MarkerState(photo.point),
                    icon = markerPhoto,
                    onTap = OSMMapPhotoTap(photo, selectedPhotoState)
                )
            }
        }

        // Non-draggable marker at the chart point, drawn whether or not a route exists.
        overlayData.chartPoint?.let { chartPoint ->
            val markerChart = context.getDrawable(R.drawable.map_marker_chart)
            Marker(
                state = MarkerState(chartPoint),
                icon = markerChart,
                draggable = false,
                infoContent = {}
            )
        }

        // Rotation examples: a bearing of 270 becomes 450 and then 90, a bearing of 90 becomes
        // 270, and a null bearing becomes 0. A sum of exactly 360 stays 360.
        overlayData.myLocation?.let { myLocation ->
            // Icon points opposite to the bearing, kept within 0..360
            val bearing = myLocation.bearing?.let { bearing ->
                (bearing + 180f).let { rotation ->
                    if (rotation > 360f) rotation - 360f else rotation
                }
            } ?: 0f
            val markerMyLocation = context.getDrawable(R.drawable.my_location)
            // The marker state carries the computed rotation along with the position.
            Marker(
                state = MarkerState(myLocation.location, bearing),
                icon = markerMyLocation,
                infoContent = {}
            )
        }

        boundingBox?.let { bb ->
            if (!boundingBoxHidden) {
                // The corners run north-west, south-west, south-east, north-east, and the fill is
                // the primary route colour at 30% alpha.
                Polygon(
                    points = listOf(
                        GeoPoint(bb.latNorth, bb.lonWest),
                        GeoPoint(bb.latSouth, bb.lonWest),
                        GeoPoint(bb.latSouth, bb.lonEast),
                        GeoPoint(bb.latNorth, bb.lonEast)
                    ),
                    fillColor = RouteColors.Primary.copy(alpha = 0.3f)
                )
            }
        }
    }
}
