/*
 * Fills a lazy list with one item for each ride.
 */
package com.quanoria.android.apps.activitydetailsquickrides

import androidx.compose.foundation.lazy.LazyListScope
import obtano.ObtaNoStats

/**
 * A null key gives the items default position-based keys. The content type for each index comes
 * from the factory, which yields null for every ride.
 */
@Suppress("FunctionName")
internal fun QuickRidesListContent(
    rides: List<ObtaNoStats>
): LazyListScope.() -> Unit = {
    items(
        count = rides.size,
        key = null,
        contentType = QuickRidesItemKey(::QuickRidesItemKeyFactory, rides),
        itemContent = QuickRidesLazyItemContent(rides)
    )
}
