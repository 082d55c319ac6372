/*
 * Hosts the map in a fragment, and configure must be called before the map control starts so the
 * options and callback are stored. onCreateView wraps the base control's content view in a
 * MapContainer and marks the view attached. controlHasStarted then builds a MainLayer, applies the
 * options and hands the layer to the callback. Pause, resume and view destruction are passed on to
 * that layer.
 */
package com.quanoria.android.apps.maps.front

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.quanoria.android.apps.maps.views.LabMap
import com.mousebird.maply.GlobeMapFragment
import layers.MainLayer
import host.MapContainer
import host.MapFragmentDelegate
import options.MapOptions

internal class MapFragment : GlobeMapFragment() {

    private var mainLayer: MainLayer? = null
    private var viewAttached = false
    private lateinit var mainLayerOptions: MapOptions
    private lateinit var onMapReadyCallback: LabMap.OnMapReady

    private fun postLayerToCallback(mapLayer: MainLayer) {
        // Handler() binds to the calling thread's looper, so the callback runs there 25 ms later
        // rather than inside controlHasStarted.
        Handler().postDelayed({
            onMapReadyCallback.onMapReady(mapLayer)
        }, 25)
    }

    override fun controlHasStarted() {
        // No layer is built unless onCreateView attached the view, and reading the lateinit
        // options throws if configure was never called.
        if (!viewAttached) return

        mainLayer = MainLayer(MapFragmentDelegate(this), mapControl).also {
            it.applyOptions(mainLayerOptions)
            postLayerToCallback(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // With no context from either the container or the fragment, the bare content view is
        // returned and viewAttached stays false, so controlHasStarted builds no layer.
        return (container?.context ?: context)?.let {
            MapContainer(it).apply {
                id = View.generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(
                    baseControl.contentView.apply {
                        id = View.generateViewId()
                    }
                )

                viewAttached = true
            }
        } ?: baseControl.contentView
    }

    override fun onDestroyView() {
        mainLayer?.destroy()
        mainLayer = null
        super.onDestroyView()
    }

    override fun onPause() {
        mainLayer?.pause()
        super.onPause()
    }

    override fun onResume() {
        mainLayer?.resume()
        super.onResume()
    }

    fun configure(options: MapOptions, onMapReady: LabMap.OnMapReady) {
        onMapReadyCallback = onMapReady
        mainLayerOptions = options
    }
}
