/*
 * Size-change callback that records the new IntSize in sizeState and then runs checkMoreSizes with
 * the captured state, so that call sees the size just written.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class ContentSizeUpdater(
    private val scope: CoroutineScope,
    private val sizeState: MutableState<IntSize>,
    private val containerSizeState: MutableState<IntSize>,
    private val contentHeightState: MutableState<Boolean>,
    private val visibleState: MutableState<Boolean>,
    private val sheetOffsetState: MutableState<Boolean>,
    private val density: MutableFloatState,
    private val animatable: Ref.ObjectRef<Any>
) : Lambda<Unit>(1), (IntSize) -> Unit {

    override fun invoke(param: IntSize) {
        sizeState.value = param
        // The recorded sizeState goes in the third slot here. ContentSizeHandler instead records
        // the state it passes second, and both callbacks feed the same check.
        checkMoreSizes(density, containerSizeState, sizeState, contentHeightState, visibleState, sheetOffsetState, animatable, scope)
    }
}
