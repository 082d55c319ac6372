/*
 * A (Composer?, Int) function object that calls ActivityDetailsContent again with every argument
 * captured at construction, so the composable can be re-run later with the same inputs and
 * callbacks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.activitydetails

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import units.format.Display2
import app.ui.ActivityDetailsUI

internal class ActivityDetailsContent2(
    val activityData: ActivityDetailsUI?,
    val state: Display2,
    val onShowCharts: () -> Unit,
    val onShowSegments: () -> Unit,
    val onShowQuickRides: () -> Unit,
    val onShowMap: () -> Unit,
    val onScreenshot: (Bitmap, Boolean) -> Unit,
    val onGoToPremium: () -> Unit,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        // The changed parameter is ignored. changedFlags gets its lowest bit set and then passes
        // through updateChangedFlags, while defaultFlags is forwarded unchanged; for example, a
        // stored changedFlags of 6 becomes 7 before the update.
        ActivityDetailsContent(
            activityData,
            state,
            onShowCharts,
            onShowSegments,
            onShowQuickRides,
            onShowMap,
            onScreenshot,
            onGoToPremium,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
