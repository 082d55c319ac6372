/*
 * Zero-argument callback that calls the view model's onDelete when invoked.
 */
package com.quanoria.android.apps.savetrip

internal class SaveTripRoute5(
    private val model: SaveTripViewModel,
) : () -> Unit {
    override fun invoke(): Unit {
        model.onDelete()
    }
}
