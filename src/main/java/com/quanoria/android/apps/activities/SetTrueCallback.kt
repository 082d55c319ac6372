/*
 * Sets the given boolean state to true each time it is invoked.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.MutableState

internal class SetTrueCallback(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
