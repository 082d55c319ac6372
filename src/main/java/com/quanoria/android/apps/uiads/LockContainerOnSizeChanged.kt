/*
 * Size callback that stores each reported IntSize in the given MutableState, so readers of that
 * state recompose when the size changes.
 */
package com.quanoria.android.apps.uiads

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

class LockContainerOnSizeChanged constructor(
    private val state: MutableState<IntSize>,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        state.value = size
    }
}
