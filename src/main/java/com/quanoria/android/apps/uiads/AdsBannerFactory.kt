/*
 * Builds a black RelativeLayout that fills the parent's width and wraps its content's height. It
 * then attaches a bottom banner ad controller to that layout. The controller is registered in the
 * ad viewer's preload tracker before it starts, and the layout is returned as a (Context) ->
 * RelativeLayout factory result.
 */
package com.quanoria.android.apps.uiads

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.adview.state.BannerAdController
import app.adview.state.CallbackDispatcher
import com.quanoria.android.apps.ads.lib.android.banner.BannerMode
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

object AdsBannerFactory : (Context) -> RelativeLayout {
    override operator fun invoke(context: Context): RelativeLayout =
        RelativeLayout(context).apply {
            setBackgroundColor(Color.BLACK)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Throws if AdvertHelper.adViewer has not been set before the factory runs.
            val tracker = requireNotNull(AdvertHelper.adViewer).preloadTracker
            val mode = BannerMode.Bottom
            // the host activity is resolved from the layout's own context
            val activity = requireNotNull(
                generateSequence(this.context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<FragmentActivity>().firstOrNull()
            ) { "Banner container host activity not found" }
            // Each container may hold only one banner: it must have no children and must not
            // already belong to a tracked banner.
            require(childCount == 0) { "Banner container has to be empty" }
            require(tracker.banners.none { it.container == this }) { "Banner container already used" }
            val banner = BannerAdController(activity, mode, this, CallbackDispatcher(tracker, 0))
            // The banner is added to the tracker before start, so the tracker already lists it
            // once it runs.
            tracker.banners.add(banner)
            banner.start()
        }
}
