/*
 * Adds a nested navigation graph to the parent builder, with route history_route and start
 * destination history_destination. Its one built-in destination renders HistoryGraphEntry with the
 * given state and callbacks. nestedGraphs then adds further destinations into the same nested
 * graph before it is attached.
 */
package com.quanoria.android.apps.history.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;

import app.navgraph.NavGraphExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public abstract class HistoryNavigationKt {
    public static final void historyGraph(NavGraphBuilder builder, Function1 state, Function0 onBack, Function0 onShowNavMenu, Function0 onFinish, Function1 nestedGraphs) {
        gi.a_2.n(builder, "<this>");
        gi.a_2.n(onShowNavMenu, "onShowNavMenu");
        gi.a_2.n(nestedGraphs, "nestedGraphs");
        NavGraphBuilder graph = new NavGraphBuilder(builder.getProvider(), "history_destination", "history_route");
        HistoryGraphEntry content = new HistoryGraphEntry(state, onBack, onShowNavMenu, onFinish);
        Function4 body = (scope, entry, composer, changed) -> {
            content.invoke((AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) composer, 0);
            return Unit.INSTANCE;
        };
        NavGraphExtensions.composable(graph, "history_destination", null, (Function4) ComposableLambdaKt.composableLambdaInstance(1673764201, true, body), 254);
        // This runs before builder.destination, so destinations added by nestedGraphs are already
        // in the graph when it is attached to the parent.
        nestedGraphs.invoke(graph);
        builder.destination(graph);
    }
}
