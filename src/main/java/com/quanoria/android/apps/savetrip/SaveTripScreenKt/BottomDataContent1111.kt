/*
 * Click handler that sets the shared showState flag to true when invoked.
 */
package com.quanoria.android.apps.savetrip

import androidx.compose.runtime.MutableState

internal class BottomDataContent1111(
    private val showState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke(): Unit {
        showState.value = true
    }
}
