package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.MutableState
import h4.j_2

internal class ObtaNoStateSetterTwo(private val state: MutableState<j_2>) : ((j_2) -> Unit) {
    override fun invoke(value: j_2) {
        // Same as ObtaNoStateSetterOne: a plain overwrite with no validation or merge.
        state.value = value
    }
}
