/*
 * Click action for the delete entry: it runs onDelete, then passes the captured scope, animation
 * holder and states to hideMorePickerSheet.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class DeleteAction(
    private val onDelete: () -> Unit,
    private val scope: CoroutineScope,
    private val hiddenState: Ref.ObjectRef<Any>,
    private val onDismiss: () -> Unit,
    private val contentOffsetState: MutableState<Boolean>,
    private val containerScaleState: MutableState<IntSize>,
    private val backgroundAlphaState: MutableFloatState
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // onDelete runs first, so it has already run whatever hideMorePickerSheet does afterwards.
        onDelete()
        hideMorePickerSheet(scope, hiddenState, onDismiss, contentOffsetState, containerScaleState, backgroundAlphaState)
    }
}
