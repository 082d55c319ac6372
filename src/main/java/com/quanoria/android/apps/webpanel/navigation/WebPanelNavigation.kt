package com.quanoria.android.apps.webpanel.navigation

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.quanoria.android.apps.webpanel.WebPanelScreenKt

/** Registers the web panel's screen under "web_panel_route", the route the drawer opens. */
fun NavGraphBuilder.webPanelGraph(onBackClick: () -> Unit) {
    composable("web_panel_route") {
        WebPanelScreenKt.WebPanelRoute(onBackClick, Modifier, null, currentComposer, 0, 6)
    }
}
