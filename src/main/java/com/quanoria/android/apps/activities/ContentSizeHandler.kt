/*
 * Size-change callback that records the new IntSize in heightState and then runs checkMoreSizes
 * with all the captured state, so that call sees the size just written.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class ContentSizeHandler(
    private val heightState: MutableState<IntSize>,
    private val sizeState: MutableState<IntSize>,
    private val scope: CoroutineScope,
    private val containerSizeState: MutableState<Boolean>,
    private val visibleState: MutableState<Boolean>,
    private val density: MutableFloatState,
    private val contentHeightState: Ref.ObjectRef<Any>,
    private val sheetOffsetState: MutableState<Boolean>
) : Lambda<Unit>(1), (IntSize) -> Unit {

    override fun invoke(param: IntSize) {
        heightState.value = param
        // The arguments go in a fixed order. ContentSizeUpdater calls the same function with its
        // own states in these slots.
        checkMoreSizes(density, heightState, sizeState, containerSizeState, visibleState, sheetOffsetState, contentHeightState, scope)
    }
}
