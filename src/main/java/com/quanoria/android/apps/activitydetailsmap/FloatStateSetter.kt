/*
 * Exposes a MutableFloatState as a (Float) -> Unit, so a float callback writes straight into that
 * Compose state.
 */
package com.quanoria.android.apps.activitydetailsmap

import androidx.compose.runtime.MutableFloatState

class FloatStateSetter(
    private val state: MutableFloatState,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        state.floatValue = value
    }
}
