/*
 * Resets the filters by sending a FiltersUI that holds every type from
 * TripCardDefaults.supportedActivityTypes, with duplicates dropped by toSet, together with the
 * all-time span.
 */
package com.quanoria.android.apps.activities

import app.activitylist.model.FiltersUI
import filters.AllTimeSpan
import app.trip.ui.TripCardDefaults

internal class ApplyDefaultFilters(
    private val onSetFilters: (FiltersUI) -> Unit,
) : () -> Unit {
    override fun invoke() = onSetFilters(
        FiltersUI(
            supportedActivityTypes = TripCardDefaults.supportedActivityTypes.toSet(),
            timeSpan = AllTimeSpan,
        ),
    )
}
