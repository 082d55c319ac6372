package com.quanoria.android.apps.activitydetailsquickrides

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.state3.Content
import app.state3.UiState
import com.quanoria.android.apps.webcam.coredesignsystem.component.TopUserAppBarWithMenu

/**
 * The user is read only from Content; any other state passes null. Top-only safe-drawing padding
 * keeps the bar clear of the status area; the bar shows the back button and no setting or menu.
 */
@Suppress("FunctionName")
internal fun QuickRidesTopBar(
    state: UiState,
    onBack: () -> Unit
): @Composable () -> Unit = {
    val user = (state as? Content)?.user

    TopUserAppBarWithMenu(
        user = user,
        showBackButton = true,
        settingIcon = null,
        listItems = null,
        modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Top)),
        onSettingAction = ::EmptyAction,
        onBack = onBack
    )
}
