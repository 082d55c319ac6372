/*
 * Maps list indexes to per-item values through a factory.
 */
package com.quanoria.android.apps.activitydetailsquickrides

import obtano.ObtaNoStats

/**
 * The index must lie within items. For example, index 2 passes items[2] to the factory.
 */
@Suppress("FunctionName")
internal fun QuickRidesItemKey(
    itemKeyFactory: (Any?) -> Any?,
    items: List<ObtaNoStats>
): (Int) -> Any? = { index ->
    val item = items[index]
    itemKeyFactory(item)
}
