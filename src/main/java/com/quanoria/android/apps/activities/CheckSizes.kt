/*
 * Launches a coroutine that measures how far the filter sheet slides and animates there. It first
 * snaps to the previous distance, then makes the filters visible and waits briefly. Then it
 * recomputes the distance from two measured heights, animates over 300 ms and finally updates the
 * readiness flags.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun checkSizes(
    sizes: MutableFloatState,
    sheetOffset: MutableState<IntSize>,
    startOffset: MutableState<IntSize>,
    filtersVisible: MutableState<Boolean>,
    sizesReady: MutableState<Boolean>,
    initializing: MutableState<Boolean>,
    animRef: Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>,
    scope: CoroutineScope
) {
    scope.launch {
        // Snaps the animatable to the old distance with a zero-length tween before anything else
        // changes.
        animRef.element.animateTo(Offset(0f, sizes.floatValue), tween(0))
        filtersVisible.value = true
        // Short pause after the visibility flag changes; the heights below are read only after it.
        delay(10L)
        // The distance is the sheet height minus the start height; for example, 800 and 200 give a
        // y offset of 600.
        sizes.floatValue = (sheetOffset.value.height - startOffset.value.height).toFloat()
        animRef.element.animateTo(Offset(0f, sizes.floatValue), tween(300))
        // animateTo suspends until the 300 ms animation ends, so both flags change only after
        // that.
        sizesReady.value = true
        initializing.value = false
    }
}
