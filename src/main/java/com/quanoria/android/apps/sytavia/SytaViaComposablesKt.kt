/*
 * Builds the Jetpack Compose screens for a trip in progress and chooses one from the view model's
 * display type: a boat dashboard, a map with overlays and an expandable bottom panel, or a grid of
 * large readings. SytaViaRoute gets the view model from Hilt and hands it to SytaViaScreen.
 * SytaViaScreen collects uiState, obtaNo and closeScreen, and routes each user action either to a
 * model method or to the caller's callbacks. The composables below it only draw the UI models they
 * receive and report clicks upward. Remembered local state holds view matters only, such as which
 * sheet or dialog is open and sizes measured for animations. TripStateButtons, GridSingleView and
 * SytaViaGridButtonsView are shared across the modes.
 */
package com.quanoria.android.apps.sytavia

import android.net.Uri
import android.os.Build
import activitytypes.ActivityType
import activitytypes.ActivityTypes
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import colors.AppColors
import com.quanoria.android.apps.sytavia.model.GridItemSize
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.uiads.AdContainer
import com.quanoria.android.apps.uitrip.ActivityTypeSelectSheet as ActivityTypeSheet
import com.quanoria.android.apps.uitrip.getTitle
import com.quanoria.android.apps.webcam.coredesignsystem.component.ConfirmationDialog as ConfirmDialog
import com.quanoria.android.apps.webcam.coredesignsystem.component.VerticalGrid as ItemsGrid
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButton as PrimaryButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.RoundIconButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.SegmentedSelector
import com.quanoria.android.apps.webcam.coredesignsystem.component.TextInputDialog
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import androidx.activity.compose.BackHandler as BackPressHandler
import gpsdetails.emptyGpsDetails
import gridsize.gridFontSize
import icons.AppIcons
import itemmodel.GridItem
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import mapdisplay.MapDisplay
import app.location.PermissionsHandler
import ui.model.BoatUI
import ui.model.GpsDetailsUI
import ui.model.GridAdvancedUI
import ui.model.GridBasicUI
import ui.model.SytaViaUI
import ui.model.ObtaNoUI

/**
 * Slides a sheet of GPS details up from the bottom over a dimming scrim, and slides it back down
 * before it reports dismissal.
 */
@Composable
fun GpsDetailsBottomSheet(
    isExpanded: Boolean,
    dataFlow: Flow<GpsDetailsUI>,
    onDismiss: () -> Unit,
) {
    // The early return skips every remember call below, so that state leaves the composition
    // whenever the sheet is closed. Each reopening therefore measures and animates from scratch.
    // The flow is also collected only while the sheet is shown.
    if (!isExpanded) return

    val context = LocalContext.current
    // Until dataFlow emits, the list shows the rows from emptyGpsDetails.
    val gpsDetails by dataFlow.collectAsStateWithLifecycle(initialValue = emptyGpsDetails(context))
    val scope = rememberCoroutineScope()

    // Holds the measured sheet height in pixels, copied from sheetSize when the slide-in starts.
    // The open position is the container height minus this value.
    val sheetHeight = remember { mutableFloatStateOf(0f) }
    // Top-left offset of the sheet in pixels; only y changes. It starts at (0, 0) and is snapped
    // below the container before the first slide.
    var sheetOffset = remember { Animatable(Offset(0f, 0f), Offset.VectorConverter) }
    // Set by onSizeChanged on the inner content column. It stays zero until that column is
    // measured, and checkSizes waits for it.
    var sheetSize by remember { mutableStateOf(IntSize.Zero) }
    // Set by onSizeChanged on the full-size outer box. It stays zero until that box is measured.
    var containerSize by remember { mutableStateOf(IntSize.Zero) }
    // Set once per opening. After that, a later size change does not move the sheet; the open
    // position stays based on the first measured height.
    var isInitialized by remember { mutableStateOf(false) }
    var isClosing by remember { mutableStateOf(false) }
    var showScrim by remember { mutableStateOf(false) }

    // Scrim opacity eases between 0 and 0.3 over 300 ms, following showScrim. It rises at the
    // start of the slide-in and falls at the start of the slide-out.
    val scrimAlpha by animateFloatAsState(
        targetValue = if (showScrim) 0.3f else 0f,
        animationSpec = tween(durationMillis = 300, easing = FastOutLinearInEasing),
        label = "",
    )

    // Starts the slide-in once both the sheet and its container have been measured.
    fun checkSizes() {
        // Both sizes must be non-zero, because a zero container height would put the start and
        // target positions at the top edge.
        if (sheetSize.height != 0 &&
            containerSize.height != 0 &&
            !isInitialized &&
            !isClosing
        ) {
            isInitialized = true
            sheetHeight.floatValue = sheetSize.height.toFloat()
            // Example: with a 2000 px container and a 600 px sheet, the sheet snaps to y = 2000,
            // just below the visible area, then animates to y = 1400 so its bottom edge meets the
            // container's bottom.
            scope.launch {
                sheetOffset.snapTo(Offset(0f, containerSize.height.toFloat()))
                showScrim = true
                sheetOffset.animateTo(Offset(0f, containerSize.height - sheetHeight.floatValue))
            }
        }
    }

    // Drawn at alpha 0 until the sheet content has a measured height, so the sheet is not seen at
    // its first (0, 0) offset during the first layout pass.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged {
                // Either size callback may arrive first, so both of them call checkSizes.
                containerSize = it
                checkSizes()
            }
            .alpha(if (sheetSize.height == 0) 0f else 1f),
        contentAlignment = Alignment.TopCenter,
    ) {
        // Paired with a null indication so that tapping the scrim shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = scrimAlpha))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                ) {
                    // onDismiss runs only after the slide-out has finished. In SytaViaContent,
                    // onDismiss clears showGpsDetails, which makes isExpanded false; the early
                    // return would then remove the sheet partway through the animation if it were
                    // called first.
                    scope.launch {
                        // The scrim starts fading at the same time the sheet starts moving down.
                        showScrim = false
                        // Animates back to y = container height, which puts the sheet fully below
                        // the visible area.
                        sheetOffset.animateTo(Offset(0f, containerSize.height.toFloat()))
                        onDismiss()
                    }
                },
        )
        // The offset is given as a lambda read during placement, so animation frames move the
        // sheet without recomposing its content.
        Column(
            modifier = Modifier
                .offset { sheetOffset.value.round() }
                .shadow(24.dp)
                .background(
                    MaterialTheme.colorScheme.surface,
                    RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp),
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The height reported here drives both the alpha gate on the outer box and the
            // slide-in target.
            Column(
                modifier = Modifier.onSizeChanged {
                    sheetSize = it
                    checkSizes()
                },
            ) {
                GpsDetailsContent(gpsDetails)
            }
        }
    }
}

/**
 * Shows each entry of data.items as one title and value row. Each entry is destructured into two
 * parts, so its type must provide component1 and component2.
 */
@Composable
fun GpsDetailsContent(
    data: GpsDetailsUI,
    modifier: Modifier = Modifier,
) {
    LazyColumn {
        items(data.items) { (title, value) ->
            GpsDetailsItem(title = title, subtitle = value)
        }
    }
}

/**
 * One row, with the title filling the leftover width on the left and the value on the right.
 */
@Composable
fun GpsDetailsItem(title: String, subtitle: String?, modifier: Modifier = Modifier) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the title only the space left after the value, so a long title wraps
        // while the value keeps its natural width.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge,
        )
        // A null subtitle is shown as "-".
        Text(
            text = subtitle ?: "-",
            modifier = Modifier,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

/**
 * Puts two MEDIUM cells side by side in equal halves, split by a 1 dp gray line that fills the
 * row's height.
 */
@Composable
fun GridDoubleView(
    data: Pair<GridItem, GridItem>,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
    ) {
        GridSingleView(
            data = data.first,
            size = GridItemSize.MEDIUM,
            modifier = Modifier.weight(0.5f),
        )
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp)
                .background(Color.Gray),
        )
        GridSingleView(
            data = data.second,
            size = GridItemSize.MEDIUM,
            modifier = Modifier.weight(0.5f),
        )
    }
}

/**
 * Stacks a label over a value with an optional unit. The value is centered vertically in whatever
 * height the caller's weight gives the cell.
 */
@Composable
fun GridSingleView(
    data: GridItem,
    size: GridItemSize,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(top = 12.dp)
            .fillMaxHeight()
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = data.label,
            style = MaterialTheme.typography.labelLarge,
        )
        // This spacer and the one at the end split the free height evenly, so the value sits
        // midway between the label and the bottom.
        Spacer(modifier = Modifier.weight(1f))
        // Font weight rises with cell size: SMALL gives Medium, MEDIUM gives SemiBold, and both
        // LARGE and HUGE give Bold. The when covers all four sizes.
        val valueWeight = when (size) {
            GridItemSize.SMALL -> FontWeight.Medium
            GridItemSize.MEDIUM -> FontWeight.SemiBold
            GridItemSize.LARGE, GridItemSize.HUGE -> FontWeight.Bold
        }
        val valueStyle = MaterialTheme.typography.titleLarge.copy(
            fontSize = gridFontSize(size),
            fontWeight = valueWeight,
        )
        // The unit is drawn at half the size of the value.
        val unitStyle = MaterialTheme.typography.titleLarge.copy(
            fontSize = gridFontSize(size) * 0.5f,
            fontWeight = FontWeight.Normal,
        )
        // Value and unit are one Text with two span styles, so they stay on one line together.
        // Example: value "12.4" with unit "km" renders as "12.4 km", with the " km" part at half
        // the value's font size. A null unit leaves just "12.4".
        val text = buildAnnotatedString {
            append(AnnotatedString(data.value, valueStyle.toSpanStyle()))
            data.unit?.let {
                append(AnnotatedString(" $it", unitStyle.toSpanStyle()))
            }
        }
        Text(text = text, modifier = Modifier)
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Column of round map action buttons that fades in and out over 150 ms with isVisible. The
 * waypoint name dialog sits outside the animated block, so it stays composed while the buttons are
 * hidden.
 */
@Composable
fun MapButtons(
    isVisible: Boolean,
    isFollowingLocation: Boolean,
    isRouteActive: Boolean,
    onFollowLocation: () -> Unit,
    onSos: () -> Unit,
    onRoute: () -> Unit,
    onImage: (Uri) -> Unit,
    onWaypoint: (String) -> Unit,
    onGetWaypointPoint: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    var photoUri by remember { mutableStateOf<Uri?>(null) }
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) {
            photoUri?.let(onImage)
        }
    }
    var showWaypointDialog by remember { mutableStateOf(false) }

    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = fadeIn(tween(durationMillis = 150, easing = LinearOutSlowInEasing)),
        exit = fadeOut(tween(durationMillis = 150, easing = LinearOutSlowInEasing)),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The follow-location and route buttons show on or off through opacity: full when
            // active, 0.6 otherwise.
            RoundIconButton(
                AppIcons.Location,
                onFollowLocation,
                Modifier.alpha(if (isFollowingLocation) 1f else 0.6f),
            )
            RoundIconButton(
                AppIcons.Route,
                onRoute,
                Modifier.alpha(if (isRouteActive) 1f else 0.6f),
            )
            // SOS and the camera button below are always drawn at full opacity.
            RoundIconButton(AppIcons.Sos, onSos)
            RoundIconButton(
                AppIcons.Waypoint,
                {
                    // onGetWaypointPoint runs before the dialog opens, so its work happens when
                    // the button is pressed, not when the name is confirmed.
                    onGetWaypointPoint()
                    showWaypointDialog = true
                },
            )
            // The camera, as the main screen's map buttons open it, with no photo given.
            RoundIconButton(AppIcons.Camera, { onImage(Uri.EMPTY) })
        }
    }

    // The dialog is shown while showWaypointDialog is true. The entered text goes to onWaypoint,
    // and the last lambda clears the flag to close the dialog.
    TextInputDialog(
        stringResource(R.string.new_waypoint),
        "",
        "",
        stringResource(R.string.add),
        stringResource(R.string.cancel),
        showWaypointDialog,
        onWaypoint,
        { showWaypointDialog = false },
    )
}

/**
 * Boat dashboard: a speed gauge with the current speed in its center, average and top speed below
 * it, a unit selector, then time, distance, heading and wind strips above the trip control
 * buttons.
 */
@Composable
fun SytaViaBoatScreen(
    state: TripState,
    data: BoatUI,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onSave: () -> Unit,
    onDiscard: () -> Unit,
    onMap: () -> Unit,
    onUnitSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Weather strip across the top, with its own 16 dp padding outside the strip's inner 8 dp.
        WeatherStripView(data, Modifier.padding(16.dp))
        // weight(1f) gives the gauge section all the height left after the fixed-height strips and
        // buttons below it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The box is 80% of the width and made square by aspectRatio(1f), so the gauge's
            // height follows the screen width.
            Box(
                modifier = Modifier
                    .padding(top = 36.dp)
                    .fillMaxWidth(0.8f)
                    .aspectRatio(1f),
            ) {
                // A null local speed draws the gauge at 0. The readable speed text is drawn
                // separately, on top, by the column below.
                SpeedGauge(data.speedInLocal ?: 0f, data.maxSpeedSpeedometer, Modifier.fillMaxSize(), false)
                // Equal spacers above and below center the speed and its unit inside the square
                // gauge box.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = data.speedReadable,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.displayLarge,
                    )
                    // The unit label comes from the same speedReadableUnit as the average and top
                    // speeds, so all three values show one unit.
                    Text(
                        text = data.speedReadableUnit.uppercase(Locale.ROOT),
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
            // Shifted up 48 dp to overlap the bottom of the square gauge box. spacedBy puts 48 dp
            // between every pair of neighbors, spacers included, and the weighted spacers center
            // the two columns.
            Row(
                modifier = Modifier
                    .padding(top = 0.dp)
                    .offset(y = (-48).dp),
                horizontalArrangement = Arrangement.spacedBy(48.dp),
            ) {
                Spacer(modifier = Modifier.weight(1f))
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.avg).uppercase(Locale.ROOT),
                        style = MaterialTheme.typography.labelMedium,
                    )
                    Text(
                        text = data.avgSpeed,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.headlineMedium,
                    )
                    Text(
                        text = data.speedReadableUnit.uppercase(Locale.ROOT),
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.top).uppercase(Locale.ROOT),
                        style = MaterialTheme.typography.labelMedium,
                    )
                    Text(
                        text = data.topSpeed,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.headlineMedium,
                    )
                    Text(
                        text = data.speedReadableUnit.uppercase(Locale.ROOT),
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
            }
        }
        // The selected segment is speedUnit.ordinal, and a tap reports the tapped index through
        // onUnitSelected. The labels from speedUnitLabels must therefore follow the enum's order
        // for the highlight and the choice to match.
        SegmentedSelector(
            data.speedUnit.ordinal,
            true,
            speedUnitLabels().toList(),
            { onUnitSelected(it) },
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
        )
        // Time and distance, then heading and wind, both laid out at full width beneath the
        // selector.
        TimeDistanceStrip(data)
        WindStrip(data)
        SytaViaGridButtonsView(
            state = state,
            onPause = onPause,
            onResume = onResume,
            onSave = onSave,
            onDiscard = onDiscard,
            onMap = onMap,
        )
    }
}

/**
 * Map mode: the map fills the screen, with the quick-ride card at the top, map buttons on the
 * right, and a bottom panel whose extra actions list toggles on each tap. The activity type and
 * GPS details sheets open from rows of that list and close through their own dismiss callbacks,
 * which only clear local flags.
 */
@Composable
fun SytaViaContent(
    data: SytaViaUI,
    obtaNo: ObtaNoUI?,
    gpsDetails: Flow<GpsDetailsUI>,
    display: MapDisplay,
    onSos: () -> Unit,
    onMapMove: () -> Unit,
    onFollowLocation: () -> Unit,
    onRoute: () -> Unit,
    onImage: (Uri) -> Unit,
    onWaypoint: (String) -> Unit,
    onActivityType: (ActivityType) -> Unit,
    onDismiss: () -> Unit,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onSave: () -> Unit,
    onDiscard: () -> Unit,
    onGetWaypointPoint: () -> Unit,
    onGoToPremium: () -> Unit,
    onStartObtaNo: () -> Unit,
    onStopObtaNo: () -> Unit,
    permissionsHandler: PermissionsHandler,
    modifier: Modifier = Modifier,
) {
    val sheetOffset = remember { mutableFloatStateOf(0f) }
    val selectedPage = remember { mutableIntStateOf(0) }
    // While true, this also hides MapButtons, so the expanded panel and the buttons are never
    // shown together.
    var isSheetExpanded by remember { mutableStateOf(false) }
    var showActivityTypes by remember { mutableStateOf(false) }
    var showGpsDetails by remember { mutableStateOf(false) }

    Scaffold { innerPadding ->
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(innerPadding),
        ) {
            // The map is the first child of the Box, so the quick-ride card, the buttons and the
            // bottom panel are laid over it.
            display.Content(onMapMove = onMapMove, modifier = Modifier.fillMaxSize())
            ObtaNoView(
                rideInfo = obtaNo,
                onStart = onStartObtaNo,
                onStop = onStopObtaNo,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(16.dp),
            )
            MapButtons(
                isVisible = !isSheetExpanded,
                isFollowingLocation = data.followLocation,
                isRouteActive = data.mapRouteData != null,
                onFollowLocation = onFollowLocation,
                onSos = onSos,
                onRoute = onRoute,
                onImage = onImage,
                onWaypoint = onWaypoint,
                onGetWaypointPoint = onGetWaypointPoint,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(16.dp),
            )
            // A tap on the panel's background or its data grid toggles the list. Taps on the state
            // buttons and the list rows are taken by their own click handlers.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface)
                    .clickable { isSheetExpanded = !isSheetExpanded },
            ) {
                TripData(data = data.tripCardTopData as List<GridItem>)
                TripStateButtons(
                    state = data.state,
                    onPause = onPause,
                    onResume = onResume,
                    onSave = onSave,
                    onDiscard = onDiscard,
                )
                // The list is composed only while expanded, so collapsing removes its rows from
                // the panel and the panel shrinks back.
                if (isSheetExpanded) {
                    SheetList(
                        data = data,
                        onActivityType = { showActivityTypes = true },
                        onSos = onSos,
                        onGpsDetails = { showGpsDetails = true },
                    )
                }
            }
        }
    }

    // Offers every entry of ActivityTypes.ALL while showActivityTypes is true. The chosen type
    // goes to onActivityType, and the last lambda closes the sheet.
    ActivityTypeSheet(
        showActivityTypes,
        ActivityTypes.ALL,
        onActivityType,
        { showActivityTypes = false },
    )

    // Gets the flow itself, not a collected value, so GPS details are collected only while this
    // sheet is open.
    GpsDetailsBottomSheet(
        isExpanded = showGpsDetails,
        dataFlow = gpsDetails,
        onDismiss = { showGpsDetails = false },
    )
}

/**
 * Four bands with fixed shares of the height: each outer row holds two MEDIUM cells and gets 15%,
 * and each middle LARGE row gets 35%, with 1 dp gray dividers between bands. Example: 1003 dp,
 * less three 1 dp dividers, leaves 1000 dp, split 150, 350, 350 and 150.
 */
@Composable
fun SytaViaGridAdvancedView(data: GridAdvancedUI, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxHeight(),
    ) {
        GridDoubleView(data.firstRow, Modifier.weight(0.15f))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.Gray),
        )
        GridSingleView(
            data = data.secondRow,
            size = GridItemSize.LARGE,
            modifier = Modifier.weight(0.35f),
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.Gray),
        )
        GridSingleView(
            data = data.thirdRow,
            size = GridItemSize.LARGE,
            modifier = Modifier.weight(0.35f),
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.Gray),
        )
        GridDoubleView(data.fourthRow, Modifier.weight(0.15f))
    }
}

/**
 * Four weighted spacers share the free width equally. With a same-sized map-button slot on each
 * side, the state buttons end up in the middle of the row.
 */
@Composable
fun SytaViaGridButtonsView(
    state: TripState,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onSave: () -> Unit,
    onDiscard: () -> Unit,
    onMap: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Every gap between the row's items gets the same width, since all spacers have weight 1.
        Spacer(modifier = Modifier.weight(1f))
        // Invisible twin of the map button so the state buttons stay centered.
        RoundIconButton(
            AppIcons.Map,
            {},
            modifier
                .size(42.dp)
                .alpha(1e-8f),
            containerColor = AppColors.Accent,
            contentColor = Color.Black,
        )
        Spacer(modifier = Modifier.weight(1f))
        // The same TripStateButtons as the map panel, so pause, resume, save and delete behave
        // alike in boat and grid mode.
        TripStateButtons(
            state = state,
            onPause = onPause,
            onResume = onResume,
            onSave = onSave,
            onDiscard = onDiscard,
        )
        Spacer(modifier = Modifier.weight(1f))
        // The only working map button in this row; its 42 dp size matches the invisible twin,
        // which keeps the row symmetric.
        RoundIconButton(
            AppIcons.Map,
            onMap,
            modifier.size(42.dp),
            containerColor = AppColors.Accent,
            contentColor = Color.Black,
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Grid mode: the advanced layout is used when its data is present, otherwise the basic one. If
 * both are null, only the buttons are shown, at the top, since nothing fills the weighted space.
 */
@Composable
fun SytaViaGridScreen(
    state: TripState,
    type: TripUIDisplayType,
    advancedData: GridAdvancedUI?,
    simpleData: GridBasicUI?,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onSave: () -> Unit,
    onDiscard: () -> Unit,
    onMap: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AdContainer {
        Column(
            modifier = modifier.fillMaxSize(),
        ) {
            // Which layout to show depends only on which data is non-null; the type parameter
            // plays no part in the choice.
            if (advancedData != null) {
                SytaViaGridAdvancedView(advancedData, Modifier.weight(1f))
            } else if (simpleData != null) {
                SytaViaGridSimpleView(simpleData, Modifier.weight(1f))
            }
            // Drawn below the chosen grid, outside its weighted area, so the buttons keep their
            // own height.
            SytaViaGridButtonsView(
                state = state,
                onPause = onPause,
                onResume = onResume,
                onSave = onSave,
                onDiscard = onDiscard,
                onMap = onMap,
                modifier = Modifier.padding(16.dp),
            )
        }
    }
}

/**
 * Three bands take 30%, 40% and 30% of the height left after the two 1 dp dividers, with the HUGE
 * cell in the middle between two LARGE ones.
 */
@Composable
fun SytaViaGridSimpleView(
    data: GridBasicUI,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxHeight(),
    ) {
        GridSingleView(
            data = data.top,
            size = GridItemSize.LARGE,
            modifier = Modifier.weight(0.3f),
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.Gray),
        )
        GridSingleView(
            data = data.middle,
            size = GridItemSize.HUGE,
            modifier = Modifier.weight(0.4f),
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.Gray),
        )
        GridSingleView(
            data = data.bottom,
            size = GridItemSize.LARGE,
            modifier = Modifier.weight(0.3f),
        )
    }
}

/**
 * Navigation entry point: gets the view model from Hilt, shows SytaViaScreen and, on API 33 and
 * above, asks for the notification permission if it is not yet granted.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SytaViaRoute(
    onImage: (Uri) -> Unit,
    onDismiss: () -> Unit,
    onSave: () -> Unit,
    onGoToPremium: () -> Unit,
    permissionsHandler: PermissionsHandler,
    modifier: Modifier = Modifier,
    model: SytaViaViewModel = hiltViewModel(),
) {
    // The waypoint and speed unit callbacks are bound to the same model instance that
    // SytaViaScreen reads its state from.
    SytaViaScreen(
        onImage = onImage,
        onDismiss = onDismiss,
        onSave = onSave,
        onGoToPremium = onGoToPremium,
        onGetWaypointPoint = model::onGetWaypointPoint,
        onSpeedUnitSelected = model::onSpeedUnitSelected,
        permissionsHandler = permissionsHandler,
        modifier = modifier,
        model = model,
    )
    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
    // request.
    if (Build.VERSION.SDK_INT >= 33) {
        val notificationPermission = rememberPermissionState("android.permission.POST_NOTIFICATIONS")
        // Keyed on the permission state object, so the check runs when the effect enters the
        // composition, not on every recomposition.
        LaunchedEffect(notificationPermission) {
            if (!notificationPermission.status.isGranted) {
                notificationPermission.launchPermissionRequest()
            }
        }
    }
}

/**
 * Collects the view model's streams and picks the layout from uiState.displayType: BOAT, MAP, or
 * the grid branch for every other type.
 */
@Composable
fun SytaViaScreen(
    onImage: (Uri) -> Unit,
    onDismiss: () -> Unit,
    onSave: () -> Unit,
    onGoToPremium: () -> Unit,
    onGetWaypointPoint: () -> Unit,
    onSpeedUnitSelected: (Int) -> Unit,
    permissionsHandler: PermissionsHandler,
    modifier: Modifier = Modifier,
    model: SytaViaViewModel = hiltViewModel(),
) {
    val scope = rememberCoroutineScope()
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes when it returns.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val obtaNo by model.obtaNo.collectAsStateWithLifecycle()
    val closeScreen = model.closeScreen.collectAsStateWithLifecycle()

    // BOAT and the grid layouts are wrapped in their own Scaffold here, while MAP gets its
    // Scaffold inside SytaViaContent. In BOAT and grid mode, discarding also calls onDismiss;
    // in MAP mode only model.onDiscard runs.
    when (uiState.displayType) {
        // BOAT mode passes the raw onSave, while the discard lambda calls the model first and then
        // leaves the screen.
        TripUIDisplayType.BOAT -> {
            Scaffold { innerPadding ->
                SytaViaBoatScreen(
                    state = uiState.state,
                    data = uiState.boatUI,
                    onPause = model::onPause,
                    onResume = model::onResume,
                    onSave = onSave,
                    onDiscard = {
                        model.onDiscard()
                        onDismiss()
                    },
                    onMap = model::onMap,
                    onUnitSelected = onSpeedUnitSelected,
                    modifier = Modifier.padding(innerPadding),
                )
            }
        }
        // MAP mode wires every map action to the model. Only onImage, onGetWaypointPoint and the
        // dismiss, save and premium callbacks come from the caller.
        TripUIDisplayType.MAP -> {
            SytaViaContent(
                data = uiState,
                obtaNo = obtaNo,
                gpsDetails = model.gpsDetails,
                display = model.mapDisplay,
                onSos = model::onSos,
                onMapMove = model::onMapMove,
                onFollowLocation = model::onFollowLocation,
                onRoute = model::onRoute,
                onImage = onImage,
                onWaypoint = model::onWaypoint,
                onActivityType = model::onActivityType,
                onDismiss = { onDismiss() },
                onPause = model::onPause,
                onResume = model::onResume,
                onSave = { onSave() },
                onDiscard = model::onDiscard,
                onGetWaypointPoint = onGetWaypointPoint,
                onGoToPremium = { onGoToPremium() },
                onStartObtaNo = model::onStartObtaNo,
                onStopObtaNo = model::onStopObtaNo,
                permissionsHandler = permissionsHandler,
                modifier = modifier,
            )
        }
        else -> {
            // Any display type other than BOAT and MAP lands here. The grid screen then picks
            // advanced or basic data by which one is non-null.
            Scaffold { innerPadding ->
                SytaViaGridScreen(
                    state = uiState.state,
                    type = uiState.displayType,
                    advancedData = uiState.gridAdvancedUI,
                    simpleData = uiState.gridBasicUI,
                    onPause = model::onPause,
                    onResume = model::onResume,
                    onSave = onSave,
                    onDiscard = {
                        model.onDiscard()
                        onDismiss()
                    },
                    onMap = model::onMap,
                    modifier = Modifier.padding(innerPadding),
                )
            }
        }
    }

    // Runs again each time the closeScreen value changes; only a true value calls onDismiss.
    LaunchedEffect(closeScreen.value) {
        if (closeScreen.value) {
            onDismiss()
        }
    }

    // Handles back presses in every mode. model.onBack runs in a coroutine from the screen's
    // scope, and onDismiss is called after it returns.
    BackPressHandler {
        scope.launch {
            model.onBack()
            onDismiss()
        }
    }
}

/**
 * One statistic: the value with an optional small label in the left half and the uppercase title
 * in the right half, all bottom-aligned, in black, on one line each.
 */
@Composable
fun ObtaNoItem(
    title: String,
    value: String,
    label: String?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Bottom,
    ) {
        Row(
            modifier = Modifier.weight(0.5f),
            verticalAlignment = Alignment.Bottom,
        ) {
            Text(
                text = value,
                color = Color.Black,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
            // A null label, as the time item passes, leaves the value on its own.
            if (label != null) {
                Text(
                    text = label,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .padding(bottom = 2.dp),
                    color = Color.Black,
                    fontSize = 9.sp,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        Text(
            text = title.uppercase(Locale.ROOT),
            modifier = Modifier
                .weight(0.5f)
                .padding(bottom = 2.dp),
            color = Color.Black,
            fontSize = 9.sp,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * Quick-ride card. With no ride data it shows a start pill that calls onStart. With data it shows
 * max and average speed, time and distance, and a stop area that calls onStop.
 */
@Composable
fun ObtaNoView(
    rideInfo: ObtaNoUI?,
    onStart: () -> Unit,
    onStop: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Measured pixel sizes of the two variants. Both start at zero, so the image and stop area
    // that depend on them are 0 dp tall until their layout is measured.
    var startSize by remember { mutableStateOf(IntSize.Zero) }
    var stopSize by remember { mutableStateOf(IntSize.Zero) }
    val density = LocalDensity.current

    Box(modifier = modifier) {
        if (rideInfo == null) {
            Box(
                modifier = Modifier
                    .background(AppColors.ObtaNoBackground, RoundedCornerShape(30))
                    .onSizeChanged { startSize = it }
                    .clickable { onStart() },
            ) {
                // The measured pill height is converted from pixels to dp, so the image spans the
                // pill's full height. At density 2.0, a 96 px pill gives 48 dp.
                Image(
                    painter = painterResource(R.drawable.quick_ride_union),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .height(with(density) { startSize.height.toDp() }),
                    contentScale = ContentScale.FillHeight,
                )
                Text(
                    text = stringResource(R.string.quick_ride).uppercase(Locale.ROOT),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(vertical = 12.dp),
                    color = Color.White,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        } else {
            // The row is clipped to rounded corners before painting, so the cropped background
            // image follows the same corners.
            Row(
                modifier = Modifier
                    .onSizeChanged { stopSize = it }
                    .clip(RoundedCornerShape(15))
                    .paint(painterResource(2131231259), contentScale = ContentScale.Crop),
            ) {
                Column(
                    modifier = Modifier
                        .weight(0.8f)
                        .padding(8.dp),
                ) {
                    Text(
                        text = stringResource(R.string.quick_ride),
                        modifier = Modifier.padding(bottom = 4.dp),
                        color = Color.Black,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // Speeds go in the left half and time and distance in the right half. Each
                    // pair gives the value first and its label second.
                    Row {
                        Column(modifier = Modifier.weight(0.5f)) {
                            ObtaNoItem(
                                stringResource(R.string.max_speed),
                                rideInfo.maxSpeed.first,
                                rideInfo.maxSpeed.second,
                            )
                            ObtaNoItem(
                                stringResource(R.string.avg_speed),
                                rideInfo.avgSpeed.first,
                                rideInfo.avgSpeed.second,
                            )
                        }
                        Column(modifier = Modifier.weight(0.5f)) {
                            ObtaNoItem(stringResource(R.string.time), rideInfo.time, null)
                            ObtaNoItem(
                                stringResource(R.string.distance),
                                rideInfo.distance.first,
                                rideInfo.distance.second,
                            )
                        }
                    }
                }
                // Takes 20% of the row's width, with its height set to the measured row height, so
                // the whole right end of the card responds to a tap.
                Box(
                    modifier = Modifier
                        .weight(0.2f)
                        .height(with(density) { stopSize.height.toDp() })
                        .clickable { onStop() },
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(2131231266),
                        contentDescription = null,
                        modifier = Modifier
                            .size(36.dp)
                            .align(Alignment.Center),
                    )
                }
            }
        }
    }
}

/**
 * Three rows in a fixed order: the current activity type's title, GPS details, and SOS. Each row
 * forwards its click to the matching callback.
 */
@Composable
fun SheetList(
    data: SytaViaUI,
    onActivityType: () -> Unit,
    onSos: () -> Unit,
    onGpsDetails: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        SheetListElement(
            onClick = { onActivityType() },
            content = { Text(text = data.activityType.getTitle(context)) },
        )
        SheetListElement(
            onClick = { onGpsDetails() },
            content = { Text(text = stringResource(R.string.gps_details)) },
        )
        SheetListElement(
            onClick = { onSos() },
            content = { Text(text = stringResource(R.string.sos)) },
        )
    }
}

/**
 * A divider above a row that holds the caller's content across the width and a chevron at the end.
 * Padding comes after clickable, so the touch area includes the padding.
 */
@Composable
fun SheetListElement(onClick: () -> Unit, content: @Composable () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        HorizontalDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(vertical = 12.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(modifier = Modifier.weight(1f)) {
                content()
            }
            Image(
                imageVector = AppIcons.ChevronRight,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground),
            )
        }
    }
}

/**
 * Shows elapsed time and distance, with three weighted spacers giving equal shares of the free
 * width around the two columns. compact picks a black background instead of white, and by default
 * follows the system dark theme.
 */
@Composable
fun TimeDistanceStrip(data: BoatUI, modifier: Modifier = Modifier, compact: Boolean = isSystemInDarkTheme()) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(if (compact) Color.Black else Color.White)
            .padding(vertical = 16.dp),
    ) {
        Spacer(modifier = Modifier.weight(1f))
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.time).uppercase(Locale.ROOT),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelMedium,
            )
            Text(
                text = data.time,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.headlineLarge,
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.distance).uppercase(Locale.ROOT),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelMedium,
            )
            val valueStyle = MaterialTheme.typography.headlineLarge.copy(fontWeight = FontWeight.SemiBold)
            val unitStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal)
            // data.distance is a value and unit pair, so "3.2" and "nm" render as "3.2 nm", with
            // the unit in the smaller body style.
            val distance = buildAnnotatedString {
                append(AnnotatedString(data.distance.first, valueStyle.toSpanStyle()))
                append(AnnotatedString(" " + data.distance.second, unitStyle.toSpanStyle()))
            }
            Text(text = distance)
        }
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Wraps each item in a lambda that draws it as a SMALL GridSingleView and hands the list to
 * ItemsGrid. Six items become six cells.
 */
@Composable
fun TripData(data: List<GridItem>, modifier: Modifier = Modifier) {
    val items = data.map { item ->
        @Composable {
            GridSingleView(data = item, size = GridItemSize.SMALL)
        }
    }
    ItemsGrid(items, 3, modifier)
}

/**
 * A running trip shows one end-trip button that calls onPause. A paused or auto-paused trip shows
 * a delete icon above resume and save buttons, and deleting asks for confirmation first.
 */
@Composable
fun TripStateButtons(
    state: TripState,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onSave: () -> Unit,
    onDiscard: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered outside both branches, so the flag survives a switch between the running and
    // paused layouts.
    var showDeleteDialog by remember { mutableStateOf(false) }

    // Every state other than PAUSED and AUTOPAUSED takes this branch, so ending a trip pauses it
    // and leaves saving or deleting to the paused layout.
    if (state != TripState.PAUSED && state != TripState.AUTOPAUSED) {
        PrimaryButton(
            stringResource(R.string.end_trip),
            { onPause() },
            modifier.padding(vertical = 18.dp),
        )
    } else {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Opens the confirmation dialog instead of discarding directly.
            TextButton(
                onClick = { showDeleteDialog = true },
                modifier = Modifier.height(34.dp),
                colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.onBackground),
            ) {
                Icon(imageVector = Icons.Default.Delete, contentDescription = null)
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                PrimaryButton(stringResource(R.string.resume), { onResume() })
                PrimaryButton(stringResource(R.string.save), { onSave() })
            }
        }
    }

    // Composed in both branches and shown only while showDeleteDialog is true. The first lambda
    // clears the flag before calling onDiscard; the second only clears it.
    ConfirmDialog(
        stringResource(R.string.delete),
        stringResource(R.string.do_you_want_to_delete),
        showDeleteDialog,
        {
            showDeleteDialog = false
            onDiscard()
        },
        { showDeleteDialog = false },
    )
}

/**
 * Weather icon when one is available, then temperature and cloudiness, which a weighted spacer
 * pushes to the right edge.
 */
@Composable
fun WeatherStripView(
    boatUI: BoatUI,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null resource id skips the icon, and the spacer still pushes the readings to the
        // right.
        boatUI.weatherConditionsResId?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(52.dp),
                contentScale = ContentScale.Fit,
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ico_temperature),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                contentScale = ContentScale.Fit,
            )
            Text(
                text = boatUI.temperature,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ico_cloudy),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                contentScale = ContentScale.Fit,
            )
            Text(
                text = boatUI.cloudiness,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Two rows split into equal halves: the heading and true-wind arrows with their labels, then the
 * readable values beneath them.
 */
@Composable
fun WindStrip(
    data: BoatUI,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.gps_heading).uppercase(Locale.ROOT),
                    modifier = Modifier
                        .padding(end = 32.dp)
                        .weight(1f),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelMedium,
                )
                // rotate turns the arrow clockwise about its center by gpsHeading degrees; the
                // wind arrow below is turned by trueWind the same way.
                Image(
                    painter = painterResource(R.drawable.ic_gps_heading),
                    contentDescription = null,
                    modifier = Modifier
                        .rotate(data.gpsHeading)
                        .size(48.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface),
                )
            }
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_wind_direction),
                    contentDescription = null,
                    modifier = Modifier
                        .rotate(data.trueWind)
                        .size(48.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface),
                )
                Text(
                    text = stringResource(R.string.true_wind).uppercase(Locale.ROOT),
                    modifier = Modifier
                        .padding(start = 32.dp)
                        .weight(1f),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
        // Second row, using the same equal split so each value sits under its own arrow.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Center,
            ) {
                val heading = data.gpsHeadingReadable
                // The two parts of the pair are joined by a space; a null pair leaves both parts
                // blank.
                Text(
                    text = (heading?.first ?: "") + " " + (heading?.second ?: ""),
                    modifier = Modifier,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            // The right half is split again into wind speed and wind angle, with half the width
            // each.
            Row(
                modifier = Modifier.weight(1f),
            ) {
                val windSpeed = data.trueWindSpeedReadable
                Text(
                    text = (windSpeed?.first ?: "") + " " + (windSpeed?.second ?: ""),
                    modifier = Modifier.weight(0.5f),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyLarge,
                )
                val windAngle = data.trueWindReadable
                Text(
                    text = (windAngle?.first ?: "") + " " + (windAngle?.second ?: ""),
                    modifier = Modifier.weight(0.5f),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }
    }
}
