/*
 * Wraps a single trip as a composable lambda that draws its TripDataCard in preview mode at a
 * fixed 84 dp height.
 */
package com.quanoria.android.apps.activitydetails

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import trip.TripUI
import com.quanoria.android.apps.uitrip.TripDataCard

class TripDataContent(private val trip: TripUI) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TripDataCard(trip, Modifier.height(84.dp), isPreview = true)
    }
}
