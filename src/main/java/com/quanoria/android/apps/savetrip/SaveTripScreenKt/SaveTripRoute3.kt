/*
 * Passes each captured Bitmap unchanged to the view model's onScreenshot handler.
 */
package com.quanoria.android.apps.savetrip

import android.graphics.Bitmap

internal class SaveTripRoute3(
    private val model: SaveTripViewModel,
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap): Unit {
        model.onScreenshot(bitmap)
    }
}
