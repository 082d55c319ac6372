/*
 * Applies the same options as GoToRootOptionsLambda: it pops up to the graph's start destination,
 * keeps it through NavigatePopUpToLambda, and turns on single-top launch and state restore.
 */
package com.quanoria.android.apps.tracker.app.ui

import androidx.navigation.NavGraph.Companion.findStartDestination

import navoptions.NavigateOptions

internal class NavigateOptionsLambda(private val appState: TrackerAppState) : Function1<NavigateOptions, Unit> {
    override fun invoke(p1: NavigateOptions) {
        p1.popUpTo(
            appState.navController.graph.findStartDestination().id,
            NavigatePopUpToLambda
        )
        p1.launchSingleTop = true
        p1.restoreState = true
    }
}
