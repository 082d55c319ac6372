/*
 * Adapts the view model's onScreenshot to a (Bitmap, Boolean) callback and passes both arguments
 * straight through.
 */
package com.quanoria.android.apps.activitydetails

import android.graphics.Bitmap

internal class ActivityDetailsRoute2(
    val model: ActivityDetailsViewModel,
) : (Bitmap, Boolean) -> Unit {
    override fun invoke(bitmap: Bitmap, bool: Boolean) = model.onScreenshot(bitmap, bool)
}
