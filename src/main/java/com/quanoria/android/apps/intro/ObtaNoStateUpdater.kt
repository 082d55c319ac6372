package com.quanoria.android.apps.intro

import androidx.compose.runtime.MutableState
import h4.j_2

private class ObtaNoStateUpdater(
    private val state: MutableState<j_2>,
) : Function1<j_2, Unit> {
    /**
     * Assigning state.value notifies Compose so composables reading it recompose.
     */
    override fun invoke(value: j_2) {
        state.value = value
    }
}
