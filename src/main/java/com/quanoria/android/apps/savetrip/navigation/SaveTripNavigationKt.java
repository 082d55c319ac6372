/*
 * Adds one composable destination with the route "save_route" to the receiving navigation graph
 * builder; its content is a SaveTripGraphLambda holding the permissions handler and dismiss
 * callback passed in.
 */
package com.quanoria.android.apps.savetrip.navigation;

import androidx.navigation.NavGraphBuilder;

import app.location.PermissionsHandler;
import app.navgraph.NavGraphExtensions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public abstract class SaveTripNavigationKt {
    public static final void saveTripGraph(NavGraphBuilder navGraphBuilder, PermissionsHandler permissionsHandler, Function0 onDismiss) {
        gi.a_2.n(navGraphBuilder, "<this>");
        gi.a_2.n(permissionsHandler, "permissionsHandler");
        gi.a_2.n(onDismiss, "onDismiss");
        // The content captures this call's handler and callback, so the route's screen uses
        // exactly these instances.
        SaveTripGraphLambda content = new SaveTripGraphLambda(permissionsHandler, onDismiss);
        NavGraphExtensions.composable(navGraphBuilder, "save_route", null, (Function4) new androidx.compose.runtime.internal.a_2(-588687968, content, true), 254);
    }
}
