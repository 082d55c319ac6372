/*
 * Composable top-bar body for the activity details screen. It reads the user from the view state
 * when that state is Content, builds two menu entries (export, then segments) and hands them with
 * onBack to AppTopBar. The export entry only raises the menu flag through an interstitial, and its
 * action object is remembered. The segments entry is rebuilt on every composition with the current
 * view state.
 */
package com.quanoria.android.apps.activitydetails

import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.webcam.coredesignsystem.component.AppTopBar
import helpers.ComposeUtils
import java.util.UUID
import app.ui.state.Content
import app.ui.state.ViewState

internal class ActivityDetailsScreen1(
    val state: ViewState?,
    val onBack: () -> Unit,
    val menuExpanded: MutableState<Boolean>,
    val onShowSegments: (UUID) -> Unit,
) : (Composer?, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer?, i: Int) {
        // Skips the whole body when the flags mark nothing as changed and the composer allows
        // skipping.
        if ((i and 0xb) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            val viewState = state
            // A null state, or any state other than Content, gives a null user.
            val user = (viewState as? Content)?.user
            val firstMenuIcon = ComposeUtils.painterResource(R.drawable.ic_export, composer)
            composer!!.startReplaceGroup(-1377817870)
            // Remembered so the same action instance survives recomposition
            var firstMenuAction = composer.rememberedValue()
            if (firstMenuAction === Composer.Empty) {
                firstMenuAction = ActivityDetailsScreen1ExportAd(menuExpanded)
                composer.updateRememberedValue(firstMenuAction)
            }
            composer.endReplaceGroup()
            // Each entry pairs an icon painter with the action run when it is clicked.
            val menuList = listOf(
                firstMenuIcon to firstMenuAction as () -> Unit,
                ComposeUtils.painterResource(R.drawable.ic_segments, composer) to
                    ActivityDetailsScreen1Segments(viewState, onShowSegments)
            )
            AppTopBar(
                user,
                true,
                menuList,
                null,
                Modifier.windowInsetsPadding(u_2.c(composer).k.only(WindowInsetsSides.Top)),
                null,
                null,
                null,
                onBack,
                false,
                composer,
                3640,
                736
            )
        }
    }
}
