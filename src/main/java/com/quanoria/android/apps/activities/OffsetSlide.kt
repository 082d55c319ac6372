/*
 * Offset lambda that places content at the animatable's current y, rounded to whole pixels, with x
 * fixed at 0.
 */
package com.quanoria.android.apps.activities

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

internal class OffsetSlide(
    private val animatable: Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>
) : Function1<Density, IntOffset> {
    /**
     * Density is unused; for example, a y of 599.6 rounds to 600.
     */
    override fun invoke(density: Density): IntOffset = IntOffset(
        0, animatable.element.value.y.roundToInt()
    )
}
