/*
 * Writes false into the shared visibility flag; repeated calls leave it false.
 */
package com.alnebex.featurelogin

import androidx.compose.runtime.MutableState

internal class PasswordHide(
    val passwordState: MutableState<Boolean>,
) : (() -> Unit) {
    override fun invoke() {
        passwordState.value = false
    }
}
