/*
 * Drives the user-location marker and map following from GPS and rotation sources.
 * setSensorsEnabled creates or clears the sources and restarts them through resumeSensors. Each
 * location or rotation update stores the latest value and redraws the screen marker by removing
 * and re-adding it. When a follow mode is active, the update also moves or rotates the map through
 * the callbacks. The follow button cycles the modes, and a flag blocks follow moves while the
 * animated move is running.
 */
package com.quanoria.android.apps.maps.sensors

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.os.Handler
import com.quanoria.android.apps.maps.views.LabMap
import com.quanoria.android.apps.maps.zoom.ZoomTime
import com.mousebird.maply.ComponentObject
import com.mousebird.maply.MapController
import com.mousebird.maply.MarkerInfo
import com.mousebird.maply.Point2d
import com.mousebird.maply.ScreenMarker
import layers.MapResources
import host.HostContext
import utils.ThreadModes
import utils.dp
import utils.tint
import utils.toCoord
import buttons.ButtonsHelper

internal class SensorsController(
    private val hostContext: HostContext,
    private val mapController: MapController,
    private val buttonsHelper: ButtonsHelper,
    private val callbacks: SensorCallbacks
) {
    private val markerInfo = MarkerInfo()
    private val locationMarker = ScreenMarker()
    private var locationSource: LocationSource? = null
    private var locationLayer: LabMap.LocationLayer? = null
    private var rotationSource: RotationSource? = null
    private var sensorsEnabled = false
    private var firstFixReceived = false
    private var lastLocation: Location? = null
    private var markerObject: ComponentObject? = null
    private var suspended = false
    private var animating = false
    private var followMode = FollowMode.NO_FOLLOW
    /**
     * This holds all three modes, starting with NO_FOLLOW, so cycleFollowMode's skip branch does
     * not fire as things stand. A mode removed from this set is skipped when cycling.
     */
    private var followModes = setOf(followMode, FollowMode.FOLLOW_LOCATION, FollowMode.FOLLOW_LOCATION_AND_ROTATION)
    private var rotation = 0.0

    fun setupMarker() {
        locationMarker.image = createLocationIcon()
        locationMarker.size = Point2d(locationMarker.image.width.toDouble(), locationMarker.image.height.toDouble())
        locationMarker.selectable = false
        // The marker gets a very high draw priority, so it is drawn over map objects with a lower
        // priority.
        markerInfo.drawPriority = Int.MAX_VALUE - 3
    }

    fun setFollowEnabled(enabled: Boolean) {
        when (enabled) {
            // A tap does nothing until a location has arrived, because lastLocation is null before
            // the first fix.
            true -> buttonsHelper.followButton()?.setOnClickListener {
                lastLocation?.also {
                    cycleFollowMode(it)
                }
            }
            false -> buttonsHelper.resetButton()
        }
        buttonsHelper.setFollowMode(followMode)
    }

    fun stopSensors() {
        locationSource?.stop()
        rotationSource?.stop()
        locationLayer?.deactivate()
    }

    fun resumeSensors() {
        // Everything is stopped before starting again, so this also acts as a restart after
        // setSensorsEnabled swaps the sources.
        stopSensors()

        if (!sensorsEnabled) return

        // When a location layer is set, it delivers locations through an empty listener and the
        // GPS source is not started. Rotation starts in both cases.
        if (locationLayer != null) {
            locationLayer?.activate(object : LabMap.LocationLayer.Listener {})
        } else {
            locationSource?.start(::onLocationUpdate)
        }

        rotationSource?.start(::onRotationUpdate)
    }

    fun setSensorsEnabled(enabled: Boolean) {
        val context: Context? = hostContext.context
        stopSensors()
        // Sensors are enabled only when they are requested and the host context exists. A null
        // context leaves them disabled with both sources cleared.
        sensorsEnabled = when (enabled && context != null) {
            true -> {
                locationSource = GpsLocationSource(context)
                rotationSource = RotationSource(context)
                true
            }
            false -> {
                locationSource = null
                rotationSource = null
                false
            }
        }
        resumeSensors()
    }

    fun resetFollowMode() {
        if (followMode != FollowMode.NO_FOLLOW) {
            followMode = FollowMode.NO_FOLLOW
            buttonsHelper.setFollowMode(followMode)
        }
    }

    fun suspend() {
        suspended = true
    }

    private fun followLocation(location: Location) {
        // Follow moves are dropped while animateToLocation's move is still running, so they do not
        // interrupt it.
        if (animating) return
        if (followMode == FollowMode.FOLLOW_LOCATION) {
            callbacks.moveTo(location, ZoomTime.IMMEDIATE.raw)
        } else if (followMode == FollowMode.FOLLOW_LOCATION_AND_ROTATION) {
            callbacks.moveTo(location, ZoomTime.IMMEDIATE.raw)
            callbacks.rotateTo(rotation)
        }
    }

    private fun createLocationIcon(): Bitmap {
        // The icon is decoded from resources, scaled to a 24 dp square and tinted blue.
        val original = BitmapFactory.decodeResource(hostContext.context?.resources, MapResources.locationIcon)
        val scaled = Bitmap.createScaledBitmap(original, dp(24f).toInt(), dp(24f).toInt(), true)
        return tint(scaled, Color.BLUE)
    }

    private fun cycleFollowMode(location: Location) {
        followMode = when (followMode) {
            FollowMode.NO_FOLLOW -> FollowMode.FOLLOW_LOCATION
            FollowMode.FOLLOW_LOCATION -> FollowMode.FOLLOW_LOCATION_AND_ROTATION
            FollowMode.FOLLOW_LOCATION_AND_ROTATION -> FollowMode.NO_FOLLOW
        }
        // Modes outside followModes are skipped.
        if (followMode !in followModes) {
            cycleFollowMode(location)
        } else {
            // Only a mode found in the set triggers the animated move and the button update.
            animateToLocation(location)
            buttonsHelper.setFollowMode(followMode)
        }
    }

    private fun animateToLocation(location: Location) {
        animating = true
        val time = ZoomTime.NORMAL
        callbacks.moveTo(location, time.raw)
        // The flag clears after time.raw seconds, the same duration passed to moveTo. For example,
        // a raw value of 2 clears it after 2000 ms.
        Handler().postDelayed({ animating = false }, time.raw * 1000L)
    }

    private fun onLocationUpdate(location: Location) {
        // Only the first fix recenters the map, and it does so only if suspend has not been
        // called.
        if (!firstFixReceived) {
            firstFixReceived = true
            if (!suspended) {
                callbacks.moveTo(location, ZoomTime.NORMAL.raw)
            }
        }
        lastLocation = location
        refreshMarker()
        followLocation(location)
    }

    private fun onRotationUpdate(rotation: Double) {
        this.rotation = rotation
        refreshMarker()
        lastLocation?.also {
            followLocation(it)
        }
    }

    private fun removeMarker() {
        // Removing before re-adding keeps a single marker on the map. markerObject is null before
        // the first refresh.
        mapController.removeObject(markerObject, ThreadModes.ANY.mode)
        markerObject = null
    }

    private fun refreshMarker() {
        removeMarker()
        // Rotation updates can arrive before any fix, so loc may be set to null here.
        locationMarker.loc = lastLocation?.toCoord()
        locationMarker.rotation = rotation
        markerObject = mapController.addScreenMarker(locationMarker, markerInfo, ThreadModes.ANY.mode)
    }
}
