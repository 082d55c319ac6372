/*
 * Slides the sheet away. It clears visibility, animates the y offset to the sheet's full height
 * over 300 ms and then calls onHidden.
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
import kotlinx.coroutines.launch

internal class HideSheet(
    private val scope: CoroutineScope,
    private val animatable: Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>,
    private val onHidden: () -> Unit,
    private val visible: MutableState<Boolean>,
    private val size: MutableState<IntSize>,
    private val sizes: MutableFloatState
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            // The flag is cleared at once, before the animation starts.
            visible.value = false
            // The target is the full measured height; for example, a sheet 640 pixels tall moves
            // down by 640.
            sizes.floatValue = size.value.height.toFloat()
            animatable.element.animateTo(Offset(0f, sizes.floatValue), tween(300))
            // Runs only after animateTo completes; if the coroutine is cancelled mid-animation,
            // this call is skipped.
            onHidden()
        }
    }
}
