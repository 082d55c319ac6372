/*
 * Clears the hidden flag, moves the shared Offset animation to the full sheet height over 300 ms,
 * and runs the given callback once the move has finished.
 */
package com.quanoria.android.apps.activities

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref

internal suspend fun hideCoroutine(
    sizeState: Ref.ObjectRef<Any>,
    hiddenState: MutableState<Boolean>,
    contentOffsetState: () -> Unit,
    contentHeightState: MutableFloatState,
    sheetOffsetState: MutableState<IntSize>
) {
    hiddenState.value = false

    val value = sheetOffsetState.value.height.toFloat()
    // For example, a sheet height of 1200 becomes both the stored height and the target (0, 1200).
    contentHeightState.floatValue = value

    val offset = Offset(0.0f, contentHeightState.floatValue)
    (sizeState.element as Animatable<Offset, AnimationVector2D>).animateTo(offset, tween(300))

    // This line is skipped if animateTo is cancelled, because animateTo suspends until the
    // animation ends.
    contentOffsetState()
}
