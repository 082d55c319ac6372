/*
 * Slides a shared Offset animation in two stages. First it jumps instantly to the stored height.
 * After a short pause it makes a 300 ms move to a newly measured height, and it sets boolean flags
 * around each stage.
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

internal suspend fun checkSizesCoroutine(
    sizeState: Ref.ObjectRef<Any>,
    containerSizeState: MutableState<IntSize>,
    contentHeightState: MutableFloatState,
    sheetOffsetState: MutableState<IntSize>,
    hiddenState: MutableState<Boolean>,
    contentOffsetState: MutableState<Boolean>,
    visibleState: MutableState<Boolean>
) {
    // Snap to the current offset first, then give layout a moment before measuring.
    val offset = Offset(0.0f, contentHeightState.floatValue)
    (sizeState.element as Animatable<Offset, AnimationVector2D>).animateTo(offset, tween(0))

    hiddenState.value = true

    kotlinx.coroutines.delay(10L)

    // The target is the sheet height minus the container height. For example, 1200 − 800 gives
    // 400, which becomes both the stored height and the y of the 300 ms slide.
    val value = (sheetOffsetState.value.height - containerSizeState.value.height).toFloat()
    contentHeightState.floatValue = value

    val targetOffset = Offset(0.0f, contentHeightState.floatValue)
    (sizeState.element as Animatable<Offset, AnimationVector2D>).animateTo(targetOffset, tween(300))

    // These lines run only after animateTo returns. If another animation cancels the slide,
    // neither flag is written.
    contentOffsetState.value = true
    visibleState.value = false
}
