/*
 * Turns the animatable's current y position into an integer pixel offset with no horizontal shift,
 * reading the value anew on every call; the Density argument is ignored.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

private class GpsDetailsBottomSheetOffsetProvider(
    private val animatableRef: Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>
) : Function1<Density, IntOffset> {
    override fun invoke(density: Density): IntOffset {
        return IntOffset(
            0,
            animatableRef.element.value.y.roundToInt()
        );
    }
}
