/*
 * A callback that stores each reported IntSize into the given state, so readers recompose when it
 * changes.
 */
package com.quanoria.android.apps.intro

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

internal class ObtaNoStateUpdater(
    private val state: MutableState<IntSize>,
) : Function1<IntSize, Unit> {
    override fun invoke(value: IntSize) {
        state.value = value
    }
}
