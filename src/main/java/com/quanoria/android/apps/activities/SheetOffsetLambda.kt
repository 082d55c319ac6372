/*
 * Turns the shared Offset animation into an integer position, keeping only its y value.
 */
package com.quanoria.android.apps.activities

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Offsets the sheet vertically by the current value of the animated offset.
 */
internal class SheetOffsetLambda(
    private val animatableRef: Ref.ObjectRef<Any>
) : Lambda<IntOffset>(1), (Density) -> IntOffset {

    /**
     * The Density argument is not read. x is always 0, and y is the animation's current y rounded
     * to the nearest integer, so 399.6 becomes 400.
     */
    override fun invoke(offset: Density): IntOffset {
        // roundToInt throws on NaN, and the cast requires the holder to contain an Animatable of
        // Offset.
        return IntOffset(0, (animatableRef.element as Animatable<Offset, AnimationVector2D>).value.y.roundToInt())
    }
}
