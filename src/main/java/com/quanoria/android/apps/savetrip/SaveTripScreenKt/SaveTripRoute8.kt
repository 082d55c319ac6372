/*
 * Lifecycle event handler that logs one fixed analytics event each time ON_RESUME arrives; every
 * other event falls into the empty else branch.
 */
package com.quanoria.android.apps.savetrip

import analytics.Analytics
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal object SaveTripRoute8 : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event): Unit {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                Analytics.logEvent("TrackerAndroid_Screen_Save")
            }
            else -> {
            }
        }
    }
}
