/*
 * Compose pieces of the segment details screen: the top bar, the body framed by the ad screen, and
 * the chart with its mode selector. The top bar and body take the screen state untyped and test
 * its kind. SegmentLoading shows a spinner, and SegmentContent shows the user and the segment. Any
 * other value shows nothing and no user. The callbacks for the chart mode, the selected trip point
 * and premium pass straight down to the content and the chart.
 */
package com.quanoria.android.apps.activitydetailssegmentdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.activitydetailsmap.BottomSheetChartModeListener
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import com.quanoria.android.apps.uiads.AdsKt
import com.quanoria.android.apps.uichart.TrackerChart
import com.quanoria.android.apps.webcam.coredesignsystem.component.AppLoadingWheel
import com.quanoria.android.apps.webcam.coredesignsystem.component.SegmentedControl
import com.quanoria.android.apps.webcam.coredesignsystem.component.TopUserAppBarWithMenu
import segment.SegmentDetails
import segmentstate.SegmentContent
import segmentstate.SegmentLoading
import units.format.Display2

/** The segment details' top bar: the signed-in user and the back button, as on the segments screen. */
@Composable
internal fun SegmentDetailsTopBar(state: Any?, onBack: () -> Unit) {
    // The user is null for any state but SegmentContent, so while loading the bar shows no user;
    // only the top safe-drawing inset pads it.
    TopUserAppBarWithMenu(
        user = (state as? SegmentContent)?.user,
        showBackButton = true,
        settingIcon = null,
        listItems = null,
        modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Top)),
        onBack = onBack
    )
}

/** The segment details' body in the ad frame: a spinner while loading, then the segment. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun SegmentDetailsBody(
    modifier: Modifier,
    state: Any?,
    onChartModeSelected: (ChartMode) -> Unit,
    onSelectedTripPointId: (Long) -> Unit,
    onGoToPremium: () -> Unit,
    display: Display2,
    paddingValues: PaddingValues
) {
    // Only the top padding of paddingValues is applied, and consumeWindowInsets marks those insets
    // as used so inner inset paddings do not add them again.
    Box(
        modifier = modifier
            .padding(top = paddingValues.calculateTopPadding())
            .consumeWindowInsets(paddingValues)
            .fillMaxSize()
    ) {
        // The content lambda is cast to a Function2 of Composer and Int, the form in which
        // AdsScreen takes it here, with the current composer passed explicitly.
        AdsKt.AdsScreen(0, 2, currentComposer, null, @Composable {
            // Any state other than loading or content leaves the frame empty.
            when (state) {
                is SegmentLoading -> AppLoadingWheel("", Modifier.fillMaxSize())
                is SegmentContent -> SegmentDetailsScreenKt.SegmentDetailsContent(
                    state.data, onChartModeSelected, onSelectedTripPointId, onGoToPremium, display, null, currentComposer, 0, 0x20
                )
                else -> {}
            }
        } as Function2<Composer, Int, Unit>)
    }
}

/** The segment's chart with its four modes under it, as on the trip's map screen. */
@Composable
internal fun SegmentDetailsChart(
    data: SegmentDetails,
    display: Display2,
    onSelectedTripPointId: (Long) -> Unit,
    onChartModeSelected: (ChartMode) -> Unit
) {
    Column(Modifier.padding(16.dp), Arrangement.spacedBy(12.dp)) {
        // The chart has a fixed 180 dp height and draws in the units held by the segment data;
        // picking a point hands its id to onSelectedTripPointId.
        TrackerChart(data.charData, display, data.elevationUnit, data.distanceUnit, data.speedUnit, Modifier.height(180.dp), onSelectedTripPointId)
        // Four labels, elevation then speed, each against distance then time; a selection goes
        // through BottomSheetChartModeListener to onChartModeSelected.
        SegmentedControl(
            listOf(
                stringResource(R.string.chart_data_elevation_distance),
                stringResource(R.string.chart_data_elevation_time),
                stringResource(R.string.chart_data_speed_distance),
                stringResource(R.string.chart_data_speed_time)
            ),
            onSelect = BottomSheetChartModeListener(onChartModeSelected)
        )
    }
}
