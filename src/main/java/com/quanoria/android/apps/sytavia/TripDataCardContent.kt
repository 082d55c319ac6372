/*
 * Renders TripDataCard for the stored trip with a modifier from q_2.g(Modifier, 64.dp); callers
 * cannot supply their own modifier.
 */
package com.quanoria.android.apps.sytavia

import items.ActivityData
import androidx.compose.foundation.layout.q_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.uitrip.TripDataCard

internal class TripDataCardContent(private val trip: ActivityData) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TripDataCard(trip, modifier = q_2.g(Modifier, 64.dp))
    }
}
