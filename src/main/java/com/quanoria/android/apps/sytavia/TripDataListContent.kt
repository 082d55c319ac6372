/*
 * Composable wrapper that hands the stored trip list and modifier to TripData each time it is
 * invoked.
 */
package com.quanoria.android.apps.sytavia

import items.ActivityData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class TripDataListContent(
    private val trips: List<ActivityData>,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TripData(trips, modifier)
    }
}
