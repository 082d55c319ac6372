/*
 * Closes the details sheet. Each call launches a coroutine that hides the sheet and slides it down
 * by the height held in offsetState over 300 ms. Only then does it call onDismiss.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class GpsDetailsBottomSheetHide(
    private val scope: CoroutineScope,
    private val animatableRef: Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>,
    private val onDismiss: () -> Unit,
    private val sheetVisibleState: MutableState<Boolean>,
    private val offsetState: MutableState<IntSize>,
    private val density: MutableFloatState
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            sheetVisibleState.value = false;
            // For example, a height of 2000 moves the sheet's top 2000 px below its origin;
            // storing it in density also gives GpsDetailsBottomSheetCheckSizes its starting point
            // when it snaps at the next opening.
            density.floatValue = offsetState.value.height.toFloat();
            animatableRef.element.animateTo(
                Offset(0f, density.floatValue),
                tween(300)
            );
            // Runs only after animateTo returns, so the caller is told of the dismissal once the
            // sheet has finished moving.
            onDismiss();
        };
    }
}
