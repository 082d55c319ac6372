/*
 * Zero-argument callback that calls the view model's onSave when invoked.
 */
package com.quanoria.android.apps.savetrip

internal class SaveTripRoute4(
    private val model: SaveTripViewModel,
) : () -> Unit {
    override fun invoke(): Unit {
        model.onSave()
    }
}
