/*
 * Flips the boolean state before calling onClick, so onClick already sees the new value.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.MutableState

class SwitchButtonToggle(private val onClick: () -> Unit,private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
        onClick()
    }
}
