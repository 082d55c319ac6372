/*
 * Suspends for 200 ms, then converts an OrientationMode into an ActivityInfo screen-orientation
 * constant and sets it as the activity's requested orientation. Unlocked, Landscape and Portrait
 * map directly. The two SmallScreen modes read the screen-layout size bucket and lock orientation
 * only on screens smaller than large.
 */
package com.quanoria.android.apps.base.ui.lib.android.fragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

suspend fun OrientationManager.updateOrientation(value: OrientationMode) {
    val manager = this
    // delay is cancellable, so cancelling the calling coroutine during this wait leaves the
    // orientation unchanged.
    delay(200.milliseconds)
    val newValue = when (value) {
        OrientationMode.Unlocked -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        OrientationMode.Landscape -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        OrientationMode.Portrait -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Large screens are left free to rotate, smaller ones are locked
        OrientationMode.SmallScreenPortrait -> if ((manager.activity.resources.configuration.screenLayout
                and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        ) {
            // Example: a large or xlarge layout compares at or above SCREENLAYOUT_SIZE_LARGE and
            // stays free to rotate, while a normal, small or undefined size falls through to
            // portrait.
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // SmallScreenLandscape is the reverse of SmallScreenPortrait: smaller screens are locked to landscape and large
        // ones left unspecified.
        OrientationMode.SmallScreenLandscape -> if ((manager.activity.resources.configuration.screenLayout
                and Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE
        ) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }
    manager.activity.requestedOrientation = newValue
}
