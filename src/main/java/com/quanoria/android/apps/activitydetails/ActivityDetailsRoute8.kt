/*
 * Adapts the view model's dismissInfo to a callback that takes no arguments.
 */
package com.quanoria.android.apps.activitydetails

internal class ActivityDetailsRoute8(
    val model: ActivityDetailsViewModel,
) : Function0<Unit> {
    override fun invoke() = model.dismissInfo()
}
