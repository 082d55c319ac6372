package com.quanoria.android.apps.activities

import androidx.compose.runtime.MutableState

/**
 * Handler that shows a picker by setting its visibility flag to true.
 */
internal class ShowPickerOne(private val visible: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() { visible.value = true }
}
