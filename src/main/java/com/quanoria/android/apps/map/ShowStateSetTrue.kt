/*
 * Sets the shared showState to true on every invoke, so composables reading it recompose.
 */
package com.quanoria.android.apps.map

class ShowStateSetTrue(
    private val showState: androidx.compose.runtime.MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showState.value = true
    }
}
