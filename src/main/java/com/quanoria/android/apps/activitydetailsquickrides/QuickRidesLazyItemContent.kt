package com.quanoria.android.apps.activitydetailsquickrides

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import obtano.ObtaNoStats

/**
 * Renders the ride at the index with ObtaNoItem's default modifier; the index must be in range.
 */
@Suppress("FunctionName")
internal fun QuickRidesLazyItemContent(
    items: List<ObtaNoStats>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val ride = items[index]
    QuickRidesScreenKt.ObtaNoItem(ride, null, currentComposer, 0, 2)
}
