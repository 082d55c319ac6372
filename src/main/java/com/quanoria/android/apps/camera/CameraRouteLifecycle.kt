/*
 * Lifecycle observer callback that logs a screen analytics event through the shared Analytics
 * instance each time the owner resumes, and ignores every other event.
 */
package com.quanoria.android.apps.camera

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import analytics.Analytics
import tracking.logEvent

object CameraRouteLifecycle : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(p1: LifecycleOwner, p2: Lifecycle.Event) {
        when (p2) {
            Lifecycle.Event.ON_RESUME -> {
                logEvent(Analytics.instance, "TrackerAndroid_Screen_History")
            }

            else -> {}
        }
    }
}
