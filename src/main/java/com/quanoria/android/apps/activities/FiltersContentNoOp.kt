/*
 * Handler that does nothing, for places that require a callback.
 */
package com.quanoria.android.apps.activities

internal object FiltersContentNoOp : Function0<Unit> {
    override fun invoke() = Unit
}
