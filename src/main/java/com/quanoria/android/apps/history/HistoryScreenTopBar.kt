/*
 * Top app bar of the history screen, built on TopUserAppBarWithMenu. It shows the possibly null
 * user, uses an import icon as the setting action, has no back button and shows the menu. The
 * import action is a ShowImportDialogWithAd over the shared dialog state.
 */
package com.quanoria.android.apps.history

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.webcam.coredesignsystem.component.TopUserAppBarWithMenu
import app.user.data.User

class HistoryScreenTopBar(
    private val historyList: User?,
    private val onShowUser: () -> Unit,
    private val onShowNavMenu: () -> Unit,
    private val showDialogState: MutableState<Boolean>
) {
    /**
     * The import action goes through the interstitial step before the dialog opens; the user's
     * name opens the account, the menu button the navigation menu.
     */
    @Composable
    operator fun invoke() {
        // The modifier pads only for the top safe-drawing inset. The keyless remember keeps one
        // ShowImportDialogWithAd, built from the first showDialogState seen. The callback object
        // therefore stays the same across recompositions, even if a different state is later
        // passed in.
        TopUserAppBarWithMenu(
            user = historyList,
            showBackButton = false,
            settingIcon = painterResource(R.drawable.ic_import),
            listItems = null,
            modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Top)),
            onSettingAction = remember { ShowImportDialogWithAd(showDialogState) },
            showMenu = true,
            onShowNavMenu = onShowNavMenu,
            onShowUser = onShowUser
        )
    }
}
