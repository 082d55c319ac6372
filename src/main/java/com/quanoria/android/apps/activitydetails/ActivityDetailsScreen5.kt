/*
 * Re-invokes ActivityDetailsScreen with the state, the Display2 value, the callbacks and the
 * modifier captured at construction. Nullable callbacks such as onExport are passed on unchanged,
 * so ActivityDetailsScreen handles their null cases.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.activitydetails

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import units.format.Display2
import java.util.UUID
import app.ui.state.ViewState

internal class ActivityDetailsScreen5(
    val state: ViewState,
    val viewState: Display2,
    val onShowCharts: ((UUID) -> Unit)?,
    val onShowSegments: ((UUID) -> Unit)?,
    val onShowQuickRides: ((UUID) -> Unit)?,
    val onShowMap: ((UUID) -> Unit)?,
    val onExport: ((ExportType) -> Unit)?,
    val onBack: () -> Unit,
    val onScreenshot: (Bitmap, Boolean) -> Unit,
    val onGoToPremium: () -> Unit,
    val modifier: Modifier,
    val changedFlags: Int,
    val changedFlags2: Int,
    val defaultFlags: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        // The changed argument is ignored. Only the first flags word gets its lowest bit set
        // before updateChangedFlags; changedFlags2 goes through updateChangedFlags as stored, and
        // defaultFlags is passed as it is.
        ActivityDetailsScreen(
            state,
            viewState,
            onShowCharts,
            onShowSegments,
            onShowQuickRides,
            onShowMap,
            onExport,
            onBack,
            onScreenshot,
            onGoToPremium,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(changedFlags2),
            defaultFlags
        )
    }
}
