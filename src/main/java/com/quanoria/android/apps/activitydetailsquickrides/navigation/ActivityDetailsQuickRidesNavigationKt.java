/*
 * Registers one destination in a navigation graph. The destination has a route with a tripId path
 * placeholder, one named argument for that placeholder, and a composable body that hands each
 * back-stack entry to QuickRidesGraphContent, which holds the back callback.
 */
package com.quanoria.android.apps.activitydetailsquickrides.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;

import app.navgraph.NavGraphExtensions;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityDetailsQuickRidesNavigationKt {
    public static final void activityDetailsQuickRidesGraph(NavGraphBuilder navGraphBuilder, Function0 onBackClick) {
        Intrinsics.checkNotNullParameter(navGraphBuilder, "<this>");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        // The argument name must match the {tripId} placeholder in the route string, or the path
        // value is not bound to this argument.
        List arguments = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("tripId",
                QuickRidesGraphArgs.INSTANCE));
        QuickRidesGraphContent content = new QuickRidesGraphContent(onBackClick);
        // Adapts the untyped four-argument lambda that the graph expects to the content's typed
        // invoke; the incoming changed flags are not forwarded, and 0 is passed instead.
        Function4 body = (scope, entry, composer, changed) -> {
            content.invoke((AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) composer, 0);
            return Unit.INSTANCE;
        };
        NavGraphExtensions.composable(navGraphBuilder, "activity_details_quick_rides_route/{tripId}", arguments,
                (Function4) ComposableLambdaKt.composableLambdaInstance(211199509, true, body), 252);
    }
}
