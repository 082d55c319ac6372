/*
 * Re-invokes the ActivityDetailsRoute composable with the navigation callbacks, modifier and view
 * model it captured. Nullable callbacks and a null viewModel are passed through as they are, so
 * ActivityDetailsRoute handles them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.activitydetails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import java.util.UUID

internal class ActivityDetailsRoute10(
    val onBack: () -> Unit,
    val onShowCharts: ((UUID) -> Unit)?,
    val onShowSegments: ((UUID) -> Unit)?,
    val onShowQuickRides: ((UUID) -> Unit)?,
    val onShowMap: ((UUID) -> Unit)?,
    val onGoToPremium: () -> Unit,
    val modifier: Modifier,
    val viewModel: ActivityDetailsViewModel?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        // Only changedFlags is altered, by setting its lowest bit before updateChangedFlags; the
        // incoming changed value plays no part.
        ActivityDetailsRoute(
            onBack,
            onShowCharts,
            onShowSegments,
            onShowQuickRides,
            onShowMap,
            onGoToPremium,
            modifier,
            viewModel,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
