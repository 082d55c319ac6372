/*
 * Handles a newly measured size of the sheet itself. The size replaces the stored sheet size, and
 * the shared checkSizes step then runs with every piece of sheet state, the animatable and the
 * scope.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

private class GpsDetailsBottomSheetOffsetChange(
    private val density: MutableFloatState,
    private val sheetOffsetState: MutableState<IntSize>,
    private val offsetState: MutableState<IntSize>,
    private val sheetVisibleState: MutableState<Boolean>,
    private val contentState: MutableState<Boolean>,
    private val backdropState: MutableState<Boolean>,
    private val animatableRef: Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>,
    private val scope: CoroutineScope
) : Function1<IntSize, Unit> {
    override fun invoke(it: IntSize) {
        // Stored before checkSizes so that call reads this size rather than the previous one; the
        // paired size in offsetState is kept current by GpsDetailsBottomSheetSizeChange, which
        // passes the same states in the same slots.
        sheetOffsetState.value = it
        checkSizes(
            density,
            sheetOffsetState,
            offsetState,
            sheetVisibleState,
            contentState,
            backdropState,
            animatableRef,
            scope
        )
    }
}
