/*
 * Creates a callback that stores each reported size in the given state.
 */
package com.quanoria.android.apps.activitydetailsquickrides

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

/**
 * Each call overwrites the previous value, so the state holds only the latest size.
 */
@Suppress("FunctionName")
internal fun ObtaNoItemSizeListener(state: MutableState<IntSize>): (IntSize) -> Unit =
    { state.value = it }
