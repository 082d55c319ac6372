package com.quanoria.android.apps.activitydetailsquickrides

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import obtano.ObtaNoStats

/**
 * Renders the ride at the index with ObtaNoItem's default modifier; the index must be in range.
 */
@Suppress("FunctionName")
internal fun QuickRidesLazyItemContent(
    items: List<ObtaNoStats>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val ride = items[index]
    ObtaNoItem(ride)
}
