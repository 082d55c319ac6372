/*
 * Writes true into the shared visibility flag; repeated calls leave it true.
 */
package com.alnebex.featurelogin

import androidx.compose.runtime.MutableState

internal class PasswordShow(
    val passwordState: MutableState<Boolean>,
) : (() -> Unit) {
    override fun invoke() {
        passwordState.value = true
    }
}
