/*
 * Runs the opening sequence of the GPS details sheet as one suspending step. It snaps the shared
 * animatable to the y value held in density, marks the sheet visible and waits briefly. It then
 * slides the sheet to the gap between the anchor height and the sheet height, and finally switches
 * the content flags.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

private class GpsDetailsBottomSheetCheckSizes(
    private val animatableRef: Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>,
    private val density: MutableFloatState,
    private val sheetVisibleState: MutableState<Boolean>,
    private val anchorOffsetState: MutableState<IntSize>,
    private val sheetOffsetState: MutableState<IntSize>,
    private val showContentState: MutableState<Boolean>,
    private val hideContentState: MutableState<Boolean>
) {
    suspend fun run() {
        // tween(0) makes this an instant jump, so the slide below starts from the saved offset
        // rather than from wherever the animatable last stopped.
        animatableRef.element.animateTo(Offset(0f, density.floatValue), tween(0))
        sheetVisibleState.value = true
        delay(10)
        // Example: an anchor height of 2000 and a sheet height of 800 give 1200, so the sheet's
        // top settles 1200 px down; a sheet taller than its anchor yields a negative value.
        val targetHeight = (anchorOffsetState.value.height - sheetOffsetState.value.height).toFloat()
        density.floatValue = targetHeight
        animatableRef.element.animateTo(Offset(0f, density.floatValue), tween(300))
        // Reached only after the 300 ms slide completes; if the animation is cancelled, animateTo
        // throws and both content flags stay as they were.
        showContentState.value = true
        hideContentState.value = false
    }
}
