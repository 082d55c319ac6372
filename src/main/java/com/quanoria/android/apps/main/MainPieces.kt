package com.quanoria.android.apps.main

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import com.quanoria.android.apps.skipal.R
import androidx.compose.ui.res.stringResource
import app.trip.ui.TripCardDefaults
import app.user.data.User
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.uitrip.ActivityTypeSelectSheet
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActivityTypeIcon
import com.quanoria.android.apps.webcam.coredesignsystem.component.TopUserTitle

/**
 * The main screen's top bar: [TopUserTitle], the navigation menu's button and the
 * activity type, highlighted while its picker shows, whose tap toggles the picker.
 */
@Composable
fun MainTopBar(
    user: User?,
    onShowUser: () -> Unit,
    onShowNavMenu: () -> Unit,
    isExpanded: Boolean,
    isActivityTypeVisible: Boolean,
    activityType: ActivityType,
    onActivityTypeClick: () -> Unit,
) {
    TopAppBar(
        { TopUserTitle(user, onShowUser) },
        navigationIcon = { IconButton(onShowNavMenu) { Icon(Icons.Filled.Menu, stringResource(R.string.menu)) } },
        actions = { IconButton(onActivityTypeClick) { ActivityTypeIcon(isActivityTypeVisible, true, false, activityType) } },
    )
}

/** The app's activity types in the sheet that picks one. */
@Composable
@Suppress("UNCHECKED_CAST")
fun ActivityTypePicker(visible: Boolean, onSelect: (ActivityType) -> Unit, onDismiss: () -> Unit) =
    ActivityTypeSelectSheet(visible, TripCardDefaults.supportedActivityTypes as List<ActivityType>, onSelect, onDismiss)
