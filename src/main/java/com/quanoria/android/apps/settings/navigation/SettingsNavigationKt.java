/*
 * Attaches settings as a nested graph under "settings_route": a child builder using the parent's
 * navigator provider gets the settings screen as its start destination, then the caller's
 * destinations, and is added to the parent last.
 */
package com.quanoria.android.apps.settings.navigation;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavGraphBuilder;

import app.navgraph.NavGraphExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public abstract class SettingsNavigationKt {
    public static final void settingsGraph(NavGraphBuilder navGraphBuilder, Function0 function0, Function0 onShowNavMenu, Function0 function02, Function0 function03, Function1 nestedGraphs) {
        gi.a_2.n(navGraphBuilder, "<this>");
        gi.a_2.n(onShowNavMenu, "onShowNavMenu");
        gi.a_2.n(nestedGraphs, "nestedGraphs");
        // The start route given here is the same string registered as a composable below, so the
        // nested graph opens on the settings screen.
        NavGraphBuilder settingsBuilder = new NavGraphBuilder(navGraphBuilder.getProvider(), "settings_destination", "settings_route");
        Function4 content = SettingsGraphContentKt.SettingsGraphContent(onShowNavMenu, function0, function02, function03);
        // Wraps the content from SettingsGraphContent, forwarding scope and back-stack entry but
        // always passing 0 in place of the incoming changed value.
        Function4 body = (scope, entry, composer, changed) -> {
            content.invoke(scope, entry, composer, 0);
            return Unit.INSTANCE;
        };
        NavGraphExtensions.composable(settingsBuilder, "settings_destination", null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(1026939835, true, body), 254);
        // Nested graphs are added to settingsBuilder after the settings destination and before the
        // builder is handed to navGraphBuilder.destination.
        nestedGraphs.invoke(settingsBuilder);
        // Builds the child graph and adds it to the parent, so anything added to settingsBuilder
        // after this point is not part of it.
        navGraphBuilder.destination(settingsBuilder);
    }
}
