/*
 * Draws the map details screen's top app bar, with a back button that calls the supplied action
 * and the user taken from the UI state.
 */
package com.quanoria.android.apps.activitydetailsmap

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.state.ContentState
import app.state.UiState
import com.quanoria.android.apps.webcam.coredesignsystem.component.TopUserAppBarWithMenu

class MapDetailsScreenAppBar(
    private val state: UiState,
    private val onBackClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The user is null for any state that is not a ContentState, such as while loading.
        // Padding covers only the top status-bar inset, and the settings action is a no-op.
        TopUserAppBarWithMenu(
            user = (state as? ContentState)?.user,
            showBackButton = true,
            null,
            null,
            modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars.only(WindowInsetsSides.Top)),
            onSettingAction = MapDetailsScreenEmptyAction,
            onBack = onBackClick,
        )
    }
}
