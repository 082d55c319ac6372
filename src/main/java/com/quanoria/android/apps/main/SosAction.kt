/*
 * Forwards an SOS tap to the view model's SOS handler.
 */
package com.quanoria.android.apps.main

class SosAction(
    private val model: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        model.onSos()
    }
}
