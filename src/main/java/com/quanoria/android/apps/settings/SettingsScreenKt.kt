/*
 * Builds the settings screen in Compose: SettingsRoute reads the view model's state,
 * SettingsScreen wraps it in a surface, and SettingsContent lists the sections and owns one
 * remembered flag per dialog. The lazy list's content builder is handed those state holders. A
 * holder set to true or non-null makes its picker, confirmation or text dialog appear below the
 * list, and that dialog's dismiss resets it. Pickers report the chosen option as an Int index or
 * ordinal, which SettingsRoute turns back into an enum with values()[index], so each picker's
 * option order must match its enum's declaration order. On every resume the route logs a screen
 * event and asks the model to refresh the Garmin link.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.quanoria.android.apps.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanoria.android.apps.settings.model.SettingsItem
import com.quanoria.android.apps.settings.model.UnitType
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.coremodel.base.Unit as TrackerUnit
import com.quanoria.android.apps.webcam.coredesignsystem.component.AppSurface
import com.quanoria.android.apps.webcam.coredesignsystem.component.ConfirmationDialog as showConfirmationDialog
import com.quanoria.android.apps.webcam.coredesignsystem.component.TextFieldDialog
import com.quanoria.android.apps.corelocation.model.LocationFetchType
import com.quanoria.android.apps.tracker.coremodel.AudioCuesDistance
import com.quanoria.android.apps.tracker.coremodel.AudioCuesTime
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode
import com.quanoria.android.apps.tracker.coremodel.ThemeMode
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat
import com.quanoria.android.apps.uitrip.FeatureLockedDialog
import com.projectoutdoor.coreui.extension.OnResumeEffect
import analytics.AnalyticsProvider
import tracking.AnalyticsTracker
import app.settings.ui.SettingsItemUI
import app.settings.ui.SettingsSectionUI
import app.settings.ui.SettingsUI
import app.user.data.User
import settingsswitch.ContentState

/**
 * Picker for audio cue distance steps, titled with the distance unit's toString(). The tapped
 * option's index goes to onSet, and SettingsRoute reads it back as
 * AudioCuesDistance.values()[index].
 */
@Composable
public fun AudioCuesDistancePickerDialog(
    distanceUnit: TrackerUnit,
    onSet: (Int) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
): Unit {
  BasicAlertDialog(
    onDismissRequest = { onDismiss() },
    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
      .background(MaterialTheme.colorScheme.background, RoundedCornerShape(12.dp)),
  ) {
    // Both label lists hold eight entries with none first, so an index picks the same
    // AudioCuesDistance ordinal in either unit. For example, index 3 reads every 500 m in metric
    // and every 1500 ft otherwise.
    Column(Modifier.padding(16.dp)) {
      Text(
        text = distanceUnit.toString(),
        style = MaterialTheme.typography.titleLarge,
      )
      // The steps are stored in metres; their labels follow the distance unit.
      PickerOptions(if (distanceUnit == TrackerUnit.METRIC) listOf(R.string.none, R.string.every_100_m, R.string.every_200_m,
          R.string.every_500_m, R.string.every_1_km, R.string.every_2_km, R.string.every_5_km, R.string.every_10_km)
        else listOf(R.string.none, R.string.every_300_ft, R.string.every_600_ft, R.string.every_1500_ft, R.string.every_3000_ft,
          R.string.every_1_mile, R.string.every_2_miles, R.string.every_5_miles), onSet, onDismiss)
    }
  }
}

/**
 * onSet receives the ordinal of the value the content reports, and SettingsRoute reads it back as
 * AudioCuesTime.values()[ordinal], so the content's option order has to match that enum.
 */
@Composable
public fun AudioCuesTimePickerDialog(
    onSet: (Int) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
): Unit {
  BasicAlertDialog(
    onDismissRequest = { onDismiss() },
    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
      .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp)),
  ) {
    AudioCuesTimePickerContent(onDismiss) { onSet(it.ordinal) }()
  }
}

/**
 * Two options: index 0 is real chart time and index 1 is activity time, read back in SettingsRoute
 * as ChartTimeMode.values()[index].
 */
@Composable
public fun ChartTimeModePickerDialog(
    onSet: (Int) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
): Unit {
  BasicAlertDialog(
    onDismissRequest = { onDismiss() },
    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
      .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp)),
  ) {
    PickerOptions(listOf(R.string.chart_real_time, R.string.activity_time), onSet, onDismiss)
  }
}

/**
 * Five coordinate formats; the tapped index becomes CoordinatesDisplayFormat.values()[index] in
 * SettingsRoute. A new format needs its label here in the same position it has in the enum.
 */
@Composable
public fun CoordinatesFormatPickerDialog(
    onSet: (Int) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
): Unit {
  BasicAlertDialog(
    onDismissRequest = { onDismiss() },
    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
      .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp)),
  ) {
    PickerOptions(listOf(R.string.coordinatesType1, R.string.coordinatesType2, R.string.coordinatesType3, R.string.coordinatesType4, R.string.coordinatesType5), onSet, onDismiss)
  }
}

/**
 * The Set button hands onSet the value held in the remembered int state and only then closes, the
 * reverse of the order PickerOptions uses.
 */
@Composable
public fun DisplayPickerDialog(
    onSet: (Int) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
): Unit {
  BasicAlertDialog(
    onDismissRequest = { onDismiss() },
    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
      .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp)),
  ) {
    val value = remember { mutableIntStateOf(0) }
    Button(
        onClick = { onSet(value.intValue); onDismiss() },
        modifier = Modifier.padding(4.dp),
    ) { Text(stringResource(R.string.set),) }
  }
}

/**
 * The reported value's ordinal is read back in SettingsRoute as
 * LocationFetchType.values()[ordinal], so both orders must agree.
 */
@Composable
public fun GpsIntervalPickerDialog(
    onSet: (Int) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
): Unit {
  BasicAlertDialog(
    onDismissRequest = { onDismiss() },
    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
      .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp)),
  ) {
    GpsIntervalPickerDialogContent(onDismiss) { onSet(it.ordinal) }()
  }
}

/**
 * Index 0 is Wi-Fi and cellular and index 1 is Wi-Fi only, read back as
 * MapDownloadMode.values()[index].
 */
@Composable
public fun MapDownloadModePickerDialog(
    onSet: (Int) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
): Unit {
  BasicAlertDialog(
    onDismissRequest = { onDismiss() },
    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
      .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp)),
  ) {
    PickerOptions(listOf(R.string.wifi_and_cellular, R.string.wifi_only), onSet, onDismiss)
  }
}

/** A picker's options, one button each: a tap closes the picker and hands the option's index. */
@Composable
private fun PickerOptions(labels: List<Int>, onSet: (Int) -> Unit, onDismiss: () -> Unit) {
  Column(Modifier.padding(16.dp)) {
    // The index is the label's position in the list, so callers must list labels in their enum's
    // declaration order. onDismiss runs before onSet; in SettingsContent it clears the dialog's
    // flag, which removes the dialog on the next recomposition while onSet still runs within the
    // same click.
    labels.forEachIndexed { index, label ->
      TextButton(onClick = { onDismiss(); onSet(index) }, modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(label), style = MaterialTheme.typography.bodyLarge)
      }
    }
  }
}

@Composable
public fun MenuAction(content: @Composable () -> Unit, modifier: Modifier = Modifier):
    Unit {
  // A fixed 64 dp square centres the trailing action, so actions of different sizes line up across
  // rows.
  Box(modifier.size(64.dp), contentAlignment = Alignment.Center) {
    content()
  }
}

@Composable
public fun MenuItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    icon: ImageVector? = null,
    content: (@Composable () -> Unit)? = null,
    onClick: () -> Unit = {},
): Unit {
  // The whole row is the click target, including the trailing action area; a toggle drawn there
  // without its own handler changes only through this onClick.
  Row(modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal=24.dp),
      verticalAlignment = Alignment.CenterVertically) {
    // Without an icon the texts start right after the 24 dp side padding; with one, a 24 dp gap
    // separates icon and texts.
    if(icon != null)  {
      Icon(icon, contentDescription = null)
      Spacer(Modifier.width(24.dp))
    }

    // weight(1f) gives the texts all width left over by the icon and the action, which pushes the
    // action to the row's end.
    Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
      MenuItemTexts(title = title, subtitle = subtitle)
    }

    if(content != null)  {
      MenuAction(content = { content() })
    }
  }
}

@Composable
public fun MenuItemTexts(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
): Unit {
  // The 8 dp spacing applies only between children, so a null subtitle leaves just the title
  // inside the 16 dp vertical padding.
  Column(modifier.padding(vertical=16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
    Text(text = title, style = MaterialTheme.typography.bodyLarge,)
    if(subtitle != null)  {
      Text(text = subtitle, style = MaterialTheme.typography.labelMedium,)
    }
  }
}

/**
 * Lays out the settings list and hosts every dialog the list can open, all composed after the list
 * in the same scope. Each dialog is driven by one remembered state holder, so an open dialog stays
 * open across recompositions.
 */
@Composable
fun SettingsContent(
    data: SettingsUI,
    user: User?,
    onGarminConnect: () -> Unit,
    onGarminDisconnect: () -> Unit,
    onGarminRefresh: () -> Unit,
    onGoToPremium: () -> Unit,
    onGoToLogin: () -> Unit,
    onUnitSet: (UnitType, Int) -> Unit,
    onThemeSet: (Int) -> Unit,
    onDisplaySet: (Int) -> Unit,
    onCoordinatesFormatSet: (Int) -> Unit,
    onChartTimeModeSet: (Int) -> Unit,
    onAudioCuesByTimeSet: (Int) -> Unit,
    onAudioCuesByDistanceSet: (Int) -> Unit,
    onGpsIntervalSet: (Int) -> Unit,
    onMapDownloadModeSet: (Int) -> Unit,
    onSosNumberSet: (String) -> Unit,
    onSosTextSet: (String) -> Unit,
    onItemClicked: (SettingsItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current

    // A non-null value opens the unit picker for that UnitType and selects its title; dismissing
    // sets it back to null.
    val unitState = remember { mutableStateOf<UnitType?>(null) }
    var unit: UnitType? by unitState
    // Each Boolean flag shows one dialog while true and is cleared by that dialog's dismiss
    // callback.
    val coordinatesFormat = remember { mutableStateOf(false) }
    val sosNumber = remember { mutableStateOf(false) }
    val sosText = remember { mutableStateOf(false) }
    val chartTimeMode = remember { mutableStateOf(false) }
    val audioCuesTime = remember { mutableStateOf(false) }
    val audioCuesDistance = remember { mutableStateOf(false) }
    val gpsInterval = remember { mutableStateOf(false) }
    val mapDownloadMode = remember { mutableStateOf(false) }
    val theme = remember { mutableStateOf(false) }
    val display = remember { mutableStateOf(false) }
    // garminNoSettings drives the feature-locked dialog, garminConnectione the confirmation whose
    // confirm goes to login, and garminConnected the one whose confirm disconnects.
    val garminNoSettings = remember { mutableStateOf(false) }
    val garminConnectione = remember { mutableStateOf(false) }
    val garminConnected = remember { mutableStateOf(false) }

    // Each section is one lazy item. A click opens the item's picker or dialog, or reports the
    // item's SettingsItem type rather than the UI object.
    LazyColumn (
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = SettingsContentBuilder(data, user, onGarminConnect, onGarminDisconnect, onItemClicked, theme, display,
            unitState, coordinatesFormat, sosNumber, sosText, chartTimeMode, audioCuesTime, audioCuesDistance, gpsInterval,
            mapDownloadMode, garminConnectione, garminConnected, garminNoSettings),
    )

    // onSet forwards both the unit type and the option index, so one dialog serves elevation,
    // distance and speed; the when needs a branch for every UnitType.
    unit?.let { unitType ->
        UnitPickerDialog(
            title = when (unitType) {
                UnitType.ELEVATION -> stringResource(R.string.elevation_unit)
                UnitType.DISTANCE -> stringResource(R.string.distance_unit)
                UnitType.SPEED -> stringResource(R.string.speed_unit)
            },
            onSet = { onUnitSet(unitType, it) },
            onDismiss = { unit = null },
        )
    }

    // Both buttons clear the flag; only confirm also calls onGoToLogin.
    showConfirmationDialog(
        stringResource(R.string.garmin_connect),
        stringResource(R.string.garmin_connect_login),
        garminConnectione.value,
        { garminConnectione.value = false; onGoToLogin() },
        { garminConnectione.value = false },
    )
    // Same pattern for an existing link: confirm clears the flag and calls onGarminDisconnect,
    // cancel only clears it.
    showConfirmationDialog(
        stringResource(R.string.garmin_connect),
        stringResource(R.string.garmin_connect_disconnect),
        garminConnected.value,
        { garminConnected.value = false; onGarminDisconnect() },
        { garminConnected.value = false },
    )

    // The third lambda resets garminNoSettings; onGoToPremium is passed through unchanged from the
    // caller.
    FeatureLockedDialog(
        garminNoSettings.value,
        onGoToPremium,
        {
            garminNoSettings.value = false
        }
    )

    // takeIf yields null while the flag is false, so the picker is not composed at all, and any
    // state remembered inside it is gone when it reopens.
    theme.value.takeIf{ it }?.run { ThemePickerDialog(onThemeSet, onDismiss = { theme.value = false }) }

    display.value.takeIf{ it }?.run { DisplayPickerDialog(onDisplaySet, onDismiss = { display.value = false }) }

    coordinatesFormat.value.takeIf{ it }?.run { CoordinatesFormatPickerDialog(onCoordinatesFormatSet, onDismiss = { coordinatesFormat.value = false }) }

    chartTimeMode.value.takeIf{ it }?.run { ChartTimeModePickerDialog(onChartTimeModeSet, onDismiss = { chartTimeMode.value = false }) }

    audioCuesTime.value.takeIf{ it }?.run { AudioCuesTimePickerDialog(onAudioCuesByTimeSet, onDismiss = { audioCuesTime.value = false }) }

    // The current distance unit from data decides which label list the picker shows.
    audioCuesDistance.value.takeIf{ it }?.run { AudioCuesDistancePickerDialog(data.distanceUnit, onAudioCuesByDistanceSet, onDismiss = { audioCuesDistance.value = false }) }

    gpsInterval.value.takeIf{ it }?.run { GpsIntervalPickerDialog(onGpsIntervalSet, onDismiss = { gpsInterval.value = false }) }

    mapDownloadMode.value.takeIf{ it }?.run { MapDownloadModePickerDialog(onMapDownloadModeSet, onDismiss = { mapDownloadMode.value = false }) }

    // Unlike the pickers, the text dialogs stay composed and take the flag as visible. A null
    // sosNumber is passed as an empty string, and the entered text goes straight to
    // onSosNumberSet.
    TextFieldDialog(title = stringResource(R.string.sos_rescue_phone_number), label = "", initialValue = data.sosNumber ?: "", confirmText = stringResource(R.string.set), dismissText = stringResource(R.string.cancel), visible = sosNumber.value, onConfirm = onSosNumberSet, onDismiss = { sosNumber.value = false })

    // Same as above for the rescue message, seeded from data.sosText and reported through
    // onSosTextSet.
    TextFieldDialog(title = stringResource(R.string.rescue_message), label = "", initialValue = data.sosText ?: "", confirmText = stringResource(R.string.set), dismissText = stringResource(R.string.cancel), visible = sosText.value, onConfirm = onSosTextSet, onDismiss = { sosText.value = false })
}

/**
 * Connects the screen to a SettingsViewModel obtained through Hilt. It reads data and user from
 * the collected state as a ContentState and turns every picker index into the matching enum before
 * calling the model.
 */
@Composable
public fun SettingsRoute(
    onShowNavMenu: () -> Unit,
    onShowUser: () -> Unit,
    onShowOfflineMaps: () -> Unit,
    onGoToPremium: () -> Unit,
    modifier: Modifier = Modifier,
    model: SettingsViewModel = hiltViewModel(),
) {

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
    // recomposes the screen on each new state.
    val uiState by model.uiState.collectAsStateWithLifecycle()

    // Each values()[index] lookup needs the index to lie inside its enum. For example,
    // ChartTimeModePickerDialog's second option gives index 1, so ChartTimeMode.values()[1]; a
    // picker with more options than its enum would throw here.
    SettingsScreen(
        data = (uiState as ContentState).data,
        user = (uiState as ContentState).user,
        onGarminConnect = { model.onGarminConnect() },
        onGarminDisconnect = { model.onGarminDisconnect() },
        onGarminRefresh = { model.onGarminRefresh() },
        onGoToPremium = onGoToPremium,
        onGoToLogin = onShowUser,
        // The pickers hand the index of the chosen option.
        onUnitSet = { type, value -> model.onUnitSet(type, TrackerUnit.values()[value]) },
        onThemeSet = { model.onThemeSet(ThemeMode.values()[it]) },
        onDisplaySet = { model.onDisplaySet(TripUIDisplayType.values()[it]) },
        onCoordinatesFormatSet = { model.onCoordinatesFormatSet(CoordinatesDisplayFormat.values()[it]) },
        onChartTimeModeSet = { model.onChartTimeModeSet(ChartTimeMode.values()[it]) },
        onSosNumberSet = { model.onSosNumber(it) },
        onSosTextSet = { model.onSosText(it) },
        onAudioCuesByTimeSet = { model.onAudioCuesByTimeSet(AudioCuesTime.values()[it]) },
        onAudioCuesByDistanceSet = { model.onAudioCuesByDistanceSet(AudioCuesDistance.values()[it]) },
        onGpsIntervalSet = { model.onGpsIntervalSet(LocationFetchType.values()[it]) },
        onMapDownloadModeSet = { model.onMapDownloadModeSet(MapDownloadMode.values()[it]) },
        onItemClicked = { model.onItemClicked(it, onShowOfflineMaps) },
        onShowUser = onShowUser,
        onShowNavMenu = onShowNavMenu,
        modifier = modifier,
    )

    // Logs the screen view and refreshes the Garmin link through OnResumeEffect, so this screen's
    // data is refreshed when it resumes.
    OnResumeEffect {
        AnalyticsTracker.trackEvent(AnalyticsProvider.current, "TrackerAndroid_Screen_Settings")
        model.onGarminRefresh()
    }
}

/**
 * Places SettingsContent inside AppSurface and a Box that carries the modifier; SettingsContent
 * itself gets its default modifier.
 */
@Composable
fun SettingsScreen(
    data: SettingsUI,
    user: User?,
    onGarminConnect: () -> Unit,
    onGarminDisconnect: () -> Unit,
    onGarminRefresh: () -> Unit,
    onGoToPremium: () -> Unit,
    onGoToLogin: () -> Unit,
    onUnitSet: (UnitType, Int) -> Unit,
    onThemeSet: (Int) -> Unit,
    onDisplaySet: (Int) -> Unit,
    onCoordinatesFormatSet: (Int) -> Unit,
    onChartTimeModeSet: (Int) -> Unit,
    onSosNumberSet: (String) -> Unit,
    onSosTextSet: (String) -> Unit,
    onAudioCuesByTimeSet: (Int) -> Unit,
    onAudioCuesByDistanceSet: (Int) -> Unit,
    onGpsIntervalSet: (Int) -> Unit,
    onMapDownloadModeSet: (Int) -> Unit,
    onItemClicked: (SettingsItem) -> Unit,
    onShowUser: () -> Unit,
    onShowNavMenu: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AppSurface {
        Box (
            modifier = modifier,
        ) {

            // Arguments are positional and many share the type (Int) -> Unit. They must follow
            // SettingsContent's order, which puts the audio cue, GPS and map callbacks before the
            // SOS ones, unlike this function's own parameter list. A swap would still compile and
            // wire the wrong setting.
            SettingsContent(data,
                user,
                onGarminConnect,
                onGarminDisconnect,
                onGarminRefresh,
                onGoToPremium,
                onGoToLogin,
                onUnitSet,
                onThemeSet,
                onDisplaySet,
                onCoordinatesFormatSet,
                onChartTimeModeSet,
                onAudioCuesByTimeSet,
                onAudioCuesByDistanceSet,
                onGpsIntervalSet,
                onMapDownloadModeSet,
                onSosNumberSet,
                onSosTextSet,
                onItemClicked,
            )

        }
    }
}

/**
 * Renders one section: its title, then one MenuItem per entry, each reporting the clicked
 * SettingsItemUI to onClick.
 */
@Composable
fun SettingsSectionItem(
    item: SettingsSectionUI,
    onClick: (SettingsItemUI) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column (modifier = modifier) {
        // Every entry of item.items is treated as a SettingsItemUI, so the section must hold only
        // those.
        Text(item.title, Modifier.padding(16.dp), style = MaterialTheme.typography.labelLarge,)
        (item.items as List<SettingsItemUI>).forEach { settingsItem ->
            // Only these items show an on/off toggle next to the title.
            val hasToggle = settingsItem.type == SettingsItem.AUTOPAUSE
                || settingsItem.type == SettingsItem.PHOTO_ADDRESS
                || settingsItem.type == SettingsItem.PHOTO_ALTITUDE
                || settingsItem.type == SettingsItem.PHOTO_DISTANCE
                || settingsItem.type == SettingsItem.PHOTO_AVG_SPEED
                || settingsItem.type == SettingsItem.PHOTO_PACE
                || settingsItem.type == SettingsItem.PHOTO_ELEVATION_GAIN
                || settingsItem.type == SettingsItem.PHOTO_MAX_SPEED
                || settingsItem.type == SettingsItem.PHOTO_SKI_DISTANCE
                || settingsItem.type == SettingsItem.PAUSE_TRIP_LOW_BATTERY
            // The Switch has no onCheckedChange, so it only shows isOn, with null counted as off.
            // Any change goes through the row's onClick.
            MenuItem(
                modifier = modifier,
                title = settingsItem.title,
                subtitle = settingsItem.description,
                icon = settingsItem.icon,
                content = if (hasToggle) { { Switch(checked = settingsItem.isOn == true, onCheckedChange = null) } } else null,
                onClick = { onClick(settingsItem) }
            )
        }
    }
}

/**
 * onSet receives the ordinal of the value the content reports, which SettingsRoute reads back as
 * ThemeMode.values()[ordinal].
 */
@Composable
fun ThemePickerDialog(
    onSet: (Int) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BasicAlertDialog(
        onDismissRequest = { onDismiss() },
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp)),
    ) {
        ThemePickerDialogContent(onDismiss) { onSet(it.ordinal) }
    }
}

/**
 * The title comes from SettingsContent's UnitType. The reported value's ordinal is read back in
 * SettingsRoute as TrackerUnit.values()[ordinal], whichever of the three unit types is being set.
 */
@Composable
fun UnitPickerDialog(
    title: String,
    onSet: (Int) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BasicAlertDialog(
        onDismissRequest = { onDismiss() },
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp)),
    ) {
        UnitPickerDialogContent(onDismiss) { onSet(it.ordinal) }
    }
}
