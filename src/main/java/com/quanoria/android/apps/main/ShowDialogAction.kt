/*
 * Makes a dialog visible by writing true to its shared visibility state.
 */
package com.quanoria.android.apps.main

import androidx.compose.runtime.MutableState

class ShowDialogAction(
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDialog.value = true
    }
}
