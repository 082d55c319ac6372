/*
 * Writes each received value into the held MutableState, replacing the previous one.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.MutableState
import h4.j_2

internal class ObtaNoStateSetterOne(private val state: MutableState<j_2>) : ((j_2) -> Unit) {
    override fun invoke(value: j_2) {
        state.value = value
    }
}
