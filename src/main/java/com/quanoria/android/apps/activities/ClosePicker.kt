package com.quanoria.android.apps.activities

import androidx.compose.runtime.MutableState

/**
 * Handler that hides a picker by setting the shared visibility flag to false.
 */
internal class ClosePicker(private val visible: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() { visible.value = false }
}
