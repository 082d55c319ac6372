/*
 * Adds the "ongoing_trip_route" destination to a NavGraphBuilder. The destination renders
 * SytaViaGraphComposable with the navigate and action callbacks and the permissions handler.
 * nestedGraphs then adds further destinations to the same builder. The builder, the handler and
 * nestedGraphs are null-checked before anything is registered.
 */
package com.quanoria.android.apps.sytavia.navigation;

import androidx.navigation.NavGraphBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import app.location.PermissionsHandler;

import checks.Preconditions;

import app.navgraph.NavGraphExtensions;

import androidx.compose.runtime.internal.a_2;

public abstract class SytaViaNavigationKt {
    public static final void sytaViaGraph(NavGraphBuilder navGraphBuilder, Function1 onNavigate, Function0 onPrimaryAction, Function0 onSecondaryAction, Function0 onTertiaryAction, PermissionsHandler permissionsHandler, Function1 nestedGraphs) {
        Preconditions.checkNotNull(navGraphBuilder, "<this>");
        Preconditions.checkNotNull(permissionsHandler, "permissionsHandler");
        Preconditions.checkNotNull(nestedGraphs, "nestedGraphs");
        SytaViaGraphComposable content = new SytaViaGraphComposable(onNavigate, onPrimaryAction, onSecondaryAction, onTertiaryAction, permissionsHandler);
        NavGraphExtensions.composable(navGraphBuilder, "ongoing_trip_route", null, (Function4) new a_2(-246939730, content, true), 254);
        // This runs after the trip destination is registered, so nested destinations are added to
        // the builder after it.
        nestedGraphs.invoke(navGraphBuilder);
    }
}
