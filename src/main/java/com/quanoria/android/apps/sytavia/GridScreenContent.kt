/*
 * Lays out an optional grid panel above the trip buttons in one Column. The display type picks the
 * advanced or simple panel, and the buttons are drawn whatever the type or data.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import ui.model.GridAdvancedUI
import ui.model.GridBasicUI

@Composable
internal fun SytaViaGridScreenContent(modifier: Modifier, gridDisplayType: TripUIDisplayType, gridAdvanced: GridAdvancedUI?, gridSimple: GridBasicUI?, tripState: TripState, onStartTrip: () -> Unit, onPauseTrip: () -> Unit, onResumeTrip: () -> Unit, onEndTrip: () -> Unit, onShare: () -> Unit) {
    Column(modifier = modifier) {
        // Any display type other than ADVANCED or SIMPLE draws only the buttons.
        when (gridDisplayType) {
            TripUIDisplayType.ADVANCED -> {
                // A null model draws no panel, so nothing takes the weighted space and the buttons
                // sit at the top.
                if (gridAdvanced != null) {
                    SytaViaGridAdvancedView(
                        gridAdvanced, Modifier.weight(1f)
                    )
                }
            }
            TripUIDisplayType.SIMPLE -> {
                if (gridSimple != null) {
                    SytaViaGridSimpleView(gridSimple, Modifier.weight(1f))
                }
            }
            else -> {}
        }
        // No modifier is passed here, so the buttons keep their own height below the weight(1f)
        // panel.
        SytaViaGridButtonsView(tripState, onStartTrip, onPauseTrip, onResumeTrip, onEndTrip, onShare)
    }
}
