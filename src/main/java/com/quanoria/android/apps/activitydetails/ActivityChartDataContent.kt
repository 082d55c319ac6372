/*
 * Renders the activity's chart section: a Surface holds a titled block whose centered column
 * stacks the tracker chart above a "see more" button, and the button's click goes straight to the
 * caller's onSeeMoreClick.
 */
package com.quanoria.android.apps.activitydetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.uichart.TrackerChart
import com.quanoria.android.apps.webcam.coredesignsystem.component.BorderButton
import config.TrackerChartDisplayConfig
import app.ui.ActivityDetailsUI

/**
 * Holds no state of its own; the caller's modifier styles only the outer Surface, while the inner
 * column always uses its own width and padding.
 */
@Composable
fun ActivityChartData(
    chartData: ActivityDetailsUI,
    chartConfig: TrackerChartDisplayConfig,
    onSeeMoreClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(modifier = modifier) {
        // The title is read from string resources during composition, so it follows the current
        // configuration.
        activityDataTitleableContent(title = stringResource(R.string.chart)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Data and all three units come from the one chartData object; the chart fills the
                // padded column's width at a fixed 240dp height.
                TrackerChart(
                    chartData = chartData.chartData,
                    chartConfig = chartConfig,
                    elevationUnit = chartData.elevationUnit,
                    distanceUnit = chartData.distanceUnit,
                    speedUnit = chartData.speedUnit,
                    Modifier
                        .height(240.dp)
                )

                // The button holds no logic and only calls onSeeMoreClick.
                BorderButton(title = stringResource(R.string.see_more), onClick = onSeeMoreClick)
            }
        }
    }
}
