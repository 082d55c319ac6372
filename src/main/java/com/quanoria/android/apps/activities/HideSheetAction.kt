/*
 * Click action that only passes its captured scope, animation holder, dismiss callback and states
 * to hideMorePickerSheet. Unlike the export and delete actions, it runs no callback of its own
 * first.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class HideSheetAction(
    private val scope: CoroutineScope,
    private val hiddenState: Ref.ObjectRef<Any>,
    private val onDismiss: () -> Unit,
    private val visibleState: MutableState<Boolean>,
    private val density: MutableState<IntSize>,
    private val contentHeightState: MutableFloatState
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        hideMorePickerSheet(scope, hiddenState, onDismiss, visibleState, density, contentHeightState)
    }
}
