/*
 * Builds a nested ski resorts navigation graph and adds it to the parent builder. The nested
 * builder shares the parent's navigator provider, starts at "ski_resorts_destination", is reached
 * by "ski_resorts_route", and has one composable destination drawn from the three callbacks.
 */
package com.quanoria.android.apps.skiresorts.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavGraphBuilder;

import app.navgraph.NavGraphExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public abstract class SkiResortsNavigationKt {
    public static final void skiResortsGraph(NavGraphBuilder navGraphBuilder, Function0 onShowNavMenu, Function0 onShowDownloadMap, Function0 onNavigateToLogin, Function1 nestedGraphs) {
        gi.a_2.n(navGraphBuilder, "<this>");
        gi.a_2.n(onShowNavMenu, "onShowNavMenu");
        gi.a_2.n(nestedGraphs, "nestedGraphs");
        NavGraphBuilder navGraphBuilder2 = new NavGraphBuilder(navGraphBuilder.getProvider(), "ski_resorts_destination", "ski_resorts_route");
        Function4 content = SkiResortsGraphContentKt.SkiResortsGraphContent(onShowNavMenu, onShowDownloadMap, onNavigateToLogin);
        Function4 body = (scope, entry, composer, changed) -> {
            // The incoming changed flags are dropped and 0 is passed in their place.
            content.invoke(scope, entry, (Composer) composer, 0);
            return Unit.INSTANCE;
        };
        NavGraphExtensions.composable(navGraphBuilder2, "ski_resorts_destination", null, (Function4) ComposableLambdaKt.composableLambdaInstance(-569947519, true, body), 254);
        // This runs before the graph is added on the next line, so destinations added here become
        // part of the built graph.
        nestedGraphs.invoke(navGraphBuilder2);
        navGraphBuilder.destination(navGraphBuilder2);
    }
}
