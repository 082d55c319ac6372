/*
 * Composable content that draws one trip's data card from the stored ActivityData at a fixed
 * height of 56 dp.
 */
package com.quanoria.android.apps.savetrip

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.uitrip.tripDataCard
import items.ActivityData

internal class TripData11(
    private val tripState: ActivityData,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        tripDataCard(trip = tripState, modifier = Modifier.height(56.dp))
    }
}
