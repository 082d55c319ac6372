/*
 * Adapts SaveTripViewModel.onSetName into a plain (String) -> Unit callback that forwards each
 * name unchanged.
 */
package com.quanoria.android.apps.savetrip

internal class SaveTripRoute1(
    model: SaveTripViewModel,
) : (String) -> Unit {
    private val model: SaveTripViewModel = model
    override fun invoke(name: String): Unit {
        model.onSetName(name)
    }
}
