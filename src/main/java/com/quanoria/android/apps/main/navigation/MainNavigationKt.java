/*
 * Adds a nested navigation graph to the given builder. A child NavGraphBuilder is created with
 * start destination "main_destination" and route "main_route". It gets one composable destination
 * built from MainNavigationRoute and the passed callbacks, then the caller's nestedGraphs. The
 * finished child graph is then attached to the parent.
 */
package com.quanoria.android.apps.main.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import intrinsics.Preconditions;

import androidx.navigation.NavGraphBuilder;

import app.location.PermissionsHandler;

import app.navgraph.NavGraphExtensions;

import kotlin.jvm.functions.Function4;

public abstract class MainNavigationKt {
    public static final void mainGraph(NavGraphBuilder navGraphBuilder, PermissionsHandler permissionsHandler, Function0 onPrimaryAction, Function0 onSecondaryAction, Function0 onShowNavMenu, Function0 onExtraAction, Function1 onEvent, Function1 nestedGraphs) {
        // Only the receiver, permissionsHandler, onShowNavMenu and nestedGraphs are null-checked;
        // the other callbacks are forwarded unchecked.
        Preconditions.checkNotNullParameter(navGraphBuilder, "<this>");
        Preconditions.checkNotNullParameter(permissionsHandler, "permissionsHandler");
        Preconditions.checkNotNullParameter(onShowNavMenu, "onShowNavMenu");
        Preconditions.checkNotNullParameter(nestedGraphs, "nestedGraphs");
        NavGraphBuilder mainGraphBuilder = new NavGraphBuilder(navGraphBuilder.getProvider(), "main_destination", "main_route");
        Function4 content = MainNavigationRouteKt.MainNavigationRoute(permissionsHandler, onEvent, onPrimaryAction, onSecondaryAction, onShowNavMenu, onExtraAction);
        NavGraphExtensions.composable(mainGraphBuilder, "main_destination", null, (Function4) new androidx.compose.runtime.internal.a_2(363871696, content, true), 254);
        // Let the caller attach its own graphs below the main route.
        nestedGraphs.invoke(mainGraphBuilder);
        // destination() builds the child graph, so everything nestedGraphs adds must already be in
        // place before this call.
        navGraphBuilder.destination(mainGraphBuilder);
    }
}
