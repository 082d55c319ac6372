/*
 * Hides the GPS dialog by writing false to its shared visibility state.
 */
package com.quanoria.android.apps.main

import androidx.compose.runtime.MutableState

class DismissGpsDialog(
    private val dialogVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = false
    }
}
