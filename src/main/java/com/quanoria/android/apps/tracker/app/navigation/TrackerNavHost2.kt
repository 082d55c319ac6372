/*
 * Holds every argument of one trackerNavHost call and replays that call when invoked with a
 * Composer. The suppressed INVISIBLE_MEMBER and INVISIBLE_REFERENCE checks let this file use
 * declarations that would otherwise be hidden from it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.tracker.app.navigation

import app.flow2.AccountRepository
import androidx.compose.runtime.Composer
import app.location.PermissionsHandler
import androidx.navigation.NavHostController
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class TrackerNavHost2(private val loginState: AccountRepository, private val appState: PermissionsHandler, private val navController: NavHostController, private val enableFlag: Boolean, private val navigateTo: (Any, String) -> Unit, private val onBack: () -> Unit, private val onSettings: () -> Unit, private val onHistory: () -> Unit, private val onSaveTrip: () -> Unit, private val onLogin: () -> Unit, private val modifier: Modifier, private val startDestination: String, private val changed: Int, private val changed1: Int, private val defaults: Int) : (Composer, Int) -> Unit {
    /**
     * The force argument is not used. The stored changed value gets its lowest bit set (0b100
     * becomes 0b101), both changed values go through updateChangedFlags, and defaults is passed on
     * as is.
     */
    override fun invoke(composer: Composer, force: Int) {
        TrackerNavHostKt.trackerNavHost(
            loginState,
            appState,
            navController,
            enableFlag,
            navigateTo,
            onBack,
            onSettings,
            onHistory,
            onSaveTrip,
            onLogin,
            modifier,
            startDestination,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            defaults
        )
    }
}
