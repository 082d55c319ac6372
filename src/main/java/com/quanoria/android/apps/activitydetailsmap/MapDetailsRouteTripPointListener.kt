/*
 * Forwards a selected trip point id to the view model's tripPointIdSelected.
 */
package com.quanoria.android.apps.activitydetailsmap

class MapDetailsRouteTripPointListener(
    private val viewModel: ActivityDetailsMapViewModel,
) : (Long) -> Unit {
    override fun invoke(it: Long) = viewModel.tripPointIdSelected(it)
}
