/*
 * Builds the main tracking screen in Compose. MainRoute collects the view model's state flows and
 * passes them, with view-model callbacks, to the stateless MainScreen. It also draws the GPS,
 * trip-restore and location-permission dialogs on top. MainScreen places a top bar above
 * MainContent and owns the flag that opens the activity-type picker. MainContent stacks the map,
 * its buttons and the trip button above a bottom panel that shows either Speed or Altitude. The
 * two permission flags are MutableState objects shared by the trip-button action and the dialogs,
 * and location permission is re-checked and the model refreshed on every resume.
 */
package com.quanoria.android.apps.main

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.location.PermissionsHandler

import com.quanoria.android.apps.map.MainMap
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.ConfirmationDialog as ConfirmDialog
import com.quanoria.android.apps.webcam.coredesignsystem.component.IconCircleButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.InfoDialog
import com.quanoria.android.apps.webcam.coredesignsystem.component.TextInputDialog
import com.quanoria.android.apps.webcam.coredesignsystem.component.TitledConfirmDialog
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.projectoutdoor.coreui.extension.OnResumeEffect as OnResume

import icons.AppIcons as FilledIcons

import app.theme.AppColors

import kotlinx.coroutines.launch

import app.trip.MapRouteData

import app.user.data.User

import ui.AverageAltitudeUi
import ui.SpeedUi

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Alignment
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Holds no state except the picker flag: every value comes from the caller and every event goes
 * back through a callback. isExpanded reaches only the top bar. The arguments to MainContent are
 * positional, so MainContent's isExpanded, isVisible and isEnabled receive this function's
 * isEnabled, isLoading and hasBanner.
 */
@Composable
fun MainScreen(
    displayType: TripUIDisplayType,
    isExpanded: Boolean,
    user: User?,
    isEnabled: Boolean,
    isLoading: Boolean,
    altitudeData: AverageAltitudeUi,
    speedData: SpeedUi,
    hasBanner: Boolean,
    locationInfo: MapRouteData?,
    activityType: ActivityType,
    permissionsHandler: PermissionsHandler,
    onFollowLocation: () -> Unit,
    onTripButton: () -> Unit,
    onSetActivityType: (ActivityType) -> Unit,
    onSos: () -> Unit,
    onRoute: () -> Unit,
    onImage: (String) -> Unit,
    onWaypoint: (String) -> Unit,
    onGetWaypointPoint: () -> Unit,
    onMapMove: () -> Unit,
    onShowUser: () -> Unit,
    onShowNavMenu: () -> Unit,
    onGoToPremium: () -> Unit,
    modifier: Modifier = Modifier
) {
    // One flag controls the activity-type picker. The top bar's activity-type click toggles it and
    // also receives it as isActivityTypeVisible. The picker clears it on select or dismiss.
    var isMapVisible by remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            MainTopBar(
                user = user,
                onShowUser = onShowUser,
                onShowNavMenu = onShowNavMenu,
                isExpanded = isExpanded,
                isActivityTypeVisible = isMapVisible,
                activityType = activityType,
                onActivityTypeClick = { isMapVisible = !isMapVisible }
            )
        }
    ) { padding ->
        MainContent(
            displayType,
            isEnabled,
            isLoading,
            altitudeData,
            speedData,
            hasBanner,
            locationInfo,
            permissionsHandler = permissionsHandler,
            onSos = onSos,
            onRoute = onRoute,
            onImage = onImage,
            onWaypoint = onWaypoint,
            onGetWaypointPoint = onGetWaypointPoint,
            onTripButton = onTripButton,
            onMapMove = onMapMove,
            onFollowLocation = onFollowLocation,
            onGoToPremium = onGoToPremium,
            modifier = modifier.padding(padding)
        )
        // Selecting reports the new type first and then closes the picker. Dismissing only closes
        // it.
        ActivityTypePicker(
            visible = isMapVisible,
            onSelect = {
                onSetActivityType(it)
                isMapVisible = false
            },
            onDismiss = { isMapVisible = false }
        )
    }
}

/**
 * Connects MainViewModel, obtained from Hilt unless one is passed in, to MainScreen and owns all
 * the system-facing dialogs. Every flow is collected with lifecycle awareness, so collection
 * pauses while the lifecycle is below STARTED.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun MainRoute(
    permissionsHandler: PermissionsHandler,
    onImage: (String) -> Unit,
    onShowSytaVia: () -> Unit,
    onShowUser: () -> Unit,
    onShowNavMenu: () -> Unit,
    onGoToPremium: () -> Unit,
    modifier: Modifier = Modifier,
    model: MainViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val user by model.user.collectAsStateWithLifecycle()
    val displayType by model.displayType.collectAsStateWithLifecycle()
    // The names change on the way to MainScreen. hasActiveTrip becomes isEnabled, mapState becomes
    // the altitude data, routeState the speed data, boatState hasBanner, and isFollowingLocation
    // isLoading.
    val isEnabled by model.hasActiveTrip.collectAsStateWithLifecycle()
    val altitude by model.mapState.collectAsStateWithLifecycle()
    val speed by model.routeState.collectAsStateWithLifecycle()
    val hasBanner by model.boatState.collectAsStateWithLifecycle()
    val locationInfo by model.mapRouteData.collectAsStateWithLifecycle()
    val isLoading by model.isFollowingLocation.collectAsStateWithLifecycle()
    val activityType by model.activityType.collectAsStateWithLifecycle()
    val tripToRestore by model.tripSelection.collectAsStateWithLifecycle()
    var gpsEnabled = model.gpsEnabled.collectAsStateWithLifecycle()
    var isPermissionInfoVisible by remember { mutableStateOf(false) }
    rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION)
    // These are kept as MutableState objects rather than delegates because the same objects are
    // also handed to TripButtonAction. That action and the two permission dialogs below therefore
    // share one flag each.
    val permissionDialog = remember { mutableStateOf(false) }
    val preciseLocationDialog = remember { mutableStateOf(false) }
    // These are property delegates over the same two state objects, so writing
    // locationPermissionDenied changes permissionDialog, and the reverse.
    var locationPermissionDenied by permissionDialog
    var locationPermissionAsked by preciseLocationDialog

    // onShowUser and onGoToPremium are wrapped in lambdas. The trip-button callback is built by
    // TripButtonAction from the model and both shared permission flags, and the waypoint-point
    // callback by GetWaypointPointAction from the model.
    MainScreen(
        displayType = displayType,
        isExpanded = true,
        user = user,
        isEnabled = isEnabled,
        isLoading = isLoading,
        altitudeData = altitude,
        speedData = speed,
        hasBanner = hasBanner,
        locationInfo = locationInfo,
        activityType = activityType,
        permissionsHandler = permissionsHandler,
        onFollowLocation = model::onFollowLocation,
        onTripButton = TripButtonAction(context, model, onShowSytaVia, permissionDialog, preciseLocationDialog),
        onSetActivityType = model::onActivityType,
        onSos = model::onSos,
        onRoute = model::onRoute,
        onImage = onImage,
        onWaypoint = model::onWaypoint,
        onGetWaypointPoint = GetWaypointPointAction(model),
        onMapMove = model::onMapMove,
        onShowUser = { onShowUser() },
        onShowNavMenu = onShowNavMenu,
        onGoToPremium = { onGoToPremium() },
        modifier = modifier
    )

    // Set to true each time gpsEnabled changes to false. The effect also runs on first
    // composition, so GPS that is already off opens the dialog at once. Only the dialog's two
    // callbacks clear it.
    var gpsState by remember { mutableStateOf(false) }
    LaunchedEffect(gpsEnabled.value) {
        if (gpsEnabled.value == false) {
            gpsState = true
        }
    }
    ConfirmDialog(
        stringResource(R.string.gps_off_info),
        gpsState,
        {
            // Opens the system location settings. When the user returns, the OnResume blocks below
            // run again.
            context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            gpsState = false
        },
        { gpsState = false }
    )

    // Visible exactly while tripToRestore is non-null. The message is its second element, a blank
    // line, then the description string. Confirm passes the first element to restoreTrip, and
    // dismiss calls cancelRestore.
    TitledConfirmDialog(
        stringResource(R.string.restore_trip),
        "${tripToRestore?.second}\n\n ${stringResource(R.string.restore_trip_desc)}",
        tripToRestore != null,
        { tripToRestore?.let { model.restoreTrip(it.first) } },
        { model.cancelRestore() }
    )
    LaunchedEffect(Unit) {
    }

    // The launcher callback sets this, and the two dialogs clear it just before they relaunch the
    // request, so a fresh answer is awaited each time.
    var permissionRequested by remember { mutableStateOf(false) }
    val requestPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        permissionRequested = true
        // The result map has one entry per requested permission, keyed by permission name, with
        // true for granted. It goes to the model along with the context.
        model.onLocationPermissionResult(context, result)
    }

    // Denied dialog: confirm clears this flag and permissionRequested and then relaunches the
    // request. Dismiss only hides it.
    ConfirmDialog(
        stringResource(R.string.location_denied),
        locationPermissionDenied,
        {
            permissionRequested = false
            locationPermissionDenied = false
            requestPermissionLauncher.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        },
        { locationPermissionDenied = false }
    )

    // Works like the denied dialog but is driven by the precise-location flag. Both dialogs
    // request fine and coarse location together, as recent Android versions require when fine
    // location is requested.
    ConfirmDialog(
        stringResource(R.string.location_not_precise),
        locationPermissionAsked,
        {
            permissionRequested = false
            locationPermissionAsked = false
            requestPermissionLauncher.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        },
        { locationPermissionAsked = false }
    )

    // Runs on every resume, so coming back from settings re-evaluates the dialogs. Without any
    // location grant the request is launched unless the latest request has already answered. With
    // a grant, the denied dialog is cleared and the precise dialog shows only while location is
    // still imprecise.
    OnResume {
        // Example: on first launch with nothing granted, permissionRequested is false, so the
        // request is launched. Once the result arrives it is true, and later resumes launch
        // nothing until one of the dialogs resets it.
        if (!model.hasLocationPermission(context)) {
            if (!permissionRequested) {
                requestPermissionLauncher.launch(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                )
            }
        } else {
            locationPermissionDenied = false
            // Reopens the precise dialog on each resume for as long as hasPreciseLocation reports
            // false, and closes it once it reports true.
            locationPermissionAsked = !model.hasPreciseLocation(context)
        }
    }

    // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, no request is made.
    if (Build.VERSION.SDK_INT >= 33) {
        val notificationPermissionState = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)
        // Keyed on the remembered state object, so the check runs when this block enters
        // composition rather than on every recomposition. It asks only while the permission is not
        // granted.
        LaunchedEffect(notificationPermissionState) {
            if (!notificationPermissionState.status.isGranted) {
                notificationPermissionState.launchPermissionRequest()
            }
        }
    }

    // The launch uses the composition's coroutine scope, which is cancelled if MainRoute leaves
    // composition.
    OnResume {
        coroutineScope.launch {
            model.refresh()
        }
    }
}

/**
 * Lays out the map area above a bottom panel. As wired from MainRoute, isExpanded is
 * hasActiveTrip, isVisible is isFollowingLocation and isEnabled is boatState.
 */
@Composable
fun MainContent(
    displayType: TripUIDisplayType,
    isExpanded: Boolean,
    isVisible: Boolean,
    altitudeData: AverageAltitudeUi,
    speedData: SpeedUi,
    isEnabled: Boolean,
    locationInfo: MapRouteData?,
    permissionsHandler: PermissionsHandler,
    onSos: () -> Unit,
    onRoute: () -> Unit,
    onImage: (String) -> Unit,
    onWaypoint: (String) -> Unit,
    onGetWaypointPoint: () -> Unit,
    onTripButton: () -> Unit,
    onMapMove: () -> Unit,
    onFollowLocation: () -> Unit,
    onGoToPremium: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxSize()) {
        // weight(1f) gives the map box all the height the bottom panel leaves free. clipToBounds
        // keeps the map and the buttons laid over it from drawing past the box.
        Box(modifier = Modifier.weight(1f).clipToBounds()) {
            // isVisible drives isCentered, and onGoToPremium is passed as the map's click handler.
            MainMap(
                modifier = Modifier.clipToBounds(),
                isMainScreen = true,
                isCentered = isVisible,
                isClicked = onGoToPremium,
                onMapMove = onMapMove,
                routeData = locationInfo,
                isTrackerInBg = true,
            )
            // The full button column appears only when the display type is neither MAP nor BOAT
            // and isExpanded is true. For example, MAP with an active trip still gets only the
            // single location button.
            if (displayType != TripUIDisplayType.MAP && displayType != TripUIDisplayType.BOAT && isExpanded) {
                // The camera and waypoint buttons follow whether locationInfo is non-null, not
                // this function's isEnabled.
                MapButtons(
                    isExpanded = true,
                    isVisible = isVisible,
                    isEnabled = locationInfo != null,
                    onFollowLocation = onFollowLocation,
                    onSos = onSos,
                    onRoute = onRoute,
                    onImage = onImage,
                    onWaypoint = onWaypoint,
                    onGetWaypointPoint = onGetWaypointPoint,
                    modifier = Modifier.align(Alignment.CenterEnd).padding(24.dp)
                )
            } else {
                // Fallback location button, tinted Accent while isVisible is true and white
                // otherwise.
                IconCircleButton(
                    FilledIcons.Location,
                    { onFollowLocation() },
                    Modifier.padding(24.dp).size(42.dp).align(Alignment.CenterEnd),
                    true,
                    if (isVisible) AppColors.Accent else Color.White,
                    Color.DarkGray
                )
            }
            // Always drawn bottom-centre over the map, whichever button branch ran.
            TripButton(
                isExpanded,
                { onTripButton() },
                Modifier.align(Alignment.BottomCenter).padding(bottom = 24.dp)
            )
        }
        // With MainRoute's wiring this is boatState: true shows Speed built from routeState, and
        // false shows Altitude built from mapState.
        if (isEnabled) {
            Speed(speedData)
        } else {
            Altitude(altitudeData)
        }
    }
}

/**
 * Shows the value over its unit, both centred. The value is shown through toString, so its
 * formatting is whatever its type produces.
 */
@Composable
fun Speed(data: SpeedUi, modifier: Modifier = Modifier) {
    Surface(modifier = modifier.fillMaxWidth()) {
        Column {
            Text(
                text = data.value.toString(),
                fontSize = 30.sp,
                textAlign = TextAlign.Center
            )
            Text(
                text = data.unitReadable,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * The label depends on isExpanded: back_to_trip when it is true, which from MainRoute means an
 * active trip, and start_trip otherwise. The click is forwarded unchanged.
 */
@Composable
fun TripButton(
    isExpanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ActionButton(
        buttonString = stringResource(if (isExpanded) R.string.back_to_trip else R.string.start_trip),
        onClick = onClick,
        modifier = modifier
    )
}

/**
 * Shows a vertical column of five round buttons plus the waypoint-name dialog. The dialog sits
 * outside AnimatedVisibility, so it is composed whatever isExpanded is.
 */
@Composable
fun MapButtons(
    isExpanded: Boolean,
    isVisible: Boolean,
    isEnabled: Boolean,
    onFollowLocation: () -> Unit,
    onSos: () -> Unit,
    onRoute: () -> Unit,
    onImage: (String) -> Unit,
    onWaypoint: (String) -> Unit,
    onGetWaypointPoint: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    var imageUri: Uri? by remember { mutableStateOf(null) }
    // After a successful capture, reports imageUri as a string through onImage if it is set. A
    // cancelled or failed capture reports nothing.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) {
            imageUri?.let { onImage(it.toString()) }
        }
    }
    // Visibility of the waypoint-name dialog. Only the waypoint button opens it.
    var addPictureVisible: Boolean by remember { mutableStateOf(false) }

    AnimatedVisibility(
        visible = isExpanded,
        modifier = modifier,
        enter = fadeIn(tween(150, easing = FastOutSlowInEasing)),
        exit = fadeOut(tween(150, easing = FastOutSlowInEasing))
    ) {
        Column {
            // The fourth argument follows isVisible for the location button and isEnabled for the
            // camera and waypoint buttons. The SOS and route buttons always pass true.
            IconCircleButton(FilledIcons.Location, onFollowLocation, Modifier, isVisible, null, null)
            IconCircleButton(FilledIcons.Camera, { onImage("") }, Modifier, isEnabled, null, null)
            IconCircleButton(
                FilledIcons.Waypoint,
                {
                    // The handler checks isEnabled again, so a tap while locationInfo is null does
                    // nothing. The point is requested at tap time, before the name is typed.
                    if (isEnabled) {
                        onGetWaypointPoint()
                        addPictureVisible = true
                    }
                },
                Modifier,
                isEnabled,
                null,
                null
            )
            IconCircleButton(FilledIcons.Sos, onSos, Modifier, true, null, null)
            IconCircleButton(FilledIcons.Route, onRoute, Modifier, true, null, null)
        }
    }
    // The dialog starts empty each time. onAdd hands the typed name to onWaypoint and closes the
    // dialog, and cancel only closes it.
    TextInputDialog(
        title = stringResource(R.string.new_waypoint),
        description = "",
        text = "",
        addLabel = stringResource(R.string.add),
        cancelLabel = stringResource(R.string.cancel),
        isVisible = addPictureVisible,
        onAdd = {
            onWaypoint(it)
            addPictureVisible = false
        },
        onCancel = { addPictureVisible = false },
    )
}

/**
 * Same value-over-unit layout as Speed, but tapping it opens an info dialog.
 */
@Composable
fun Altitude(data: AverageAltitudeUi, modifier: Modifier = Modifier) {
    var isClicked by remember { mutableStateOf<String?>(null) }
    Surface(modifier = modifier.fillMaxWidth()) {
        // A tap stores a message built from data's toString. A non-null message is what makes the
        // dialog visible.
        Column(modifier = Modifier.clickable { isClicked = "Altitude info: ${data}" }) {
            Text(
                text = data.value.toString(),
                fontSize = 30.sp,
                textAlign = TextAlign.Center
            )
            Text(
                text = data.unitReadable,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
    }
    // When isClicked is null the dialog is hidden, so the empty fallback text is never displayed.
    InfoDialog(
        title = stringResource(R.string.altitude_source),
        text = isClicked ?: "",
        showDialog = isClicked != null,
        onDismiss = { isClicked = null }
    )
}
