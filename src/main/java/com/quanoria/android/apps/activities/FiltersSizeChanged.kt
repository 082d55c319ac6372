/*
 * Handles a new measured sheet size. It stores the size in sheetOffset, then runs checkSizes to
 * snap, recompute and animate the slide offset and update the flags.
 */
package com.quanoria.android.apps.activities

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class FiltersSizeChanged(
    private val sheetOffset: MutableState<IntSize>,
    private val scope: CoroutineScope,
    private val startOffset: MutableState<IntSize>,
    private val endOffset: MutableState<Boolean>,
    private val fromSize: MutableState<Boolean>,
    private val toSize: MutableState<Boolean>,
    private val sizes: MutableFloatState,
    private val animRef: Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>
) : Function1<IntSize, Unit> {
    override fun invoke(newSize: IntSize) {
        sheetOffset.value = newSize
        // Arguments map by position: endOffset becomes filtersVisible, fromSize becomes sizesReady
        // and toSize becomes initializing. newSize is stored first, so checkSizes reads it after
        // its delay.
        checkSizes(sizes, sheetOffset, startOffset, endOffset, fromSize, toSize, animRef, scope)
    }
}
