/*
 * Hides the permission dialog by writing false to the visibility state it shares with the UI.
 */
package com.quanoria.android.apps.main

import androidx.compose.runtime.MutableState

class DismissPermissionDialog(
    private val dialogVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = false
    }
}
