/*
 * Registers the charts screen as a composable navigation destination on a NavGraphBuilder. The
 * route "activity_details_charts_route/{tripId}" gets one argument, tripId, set up by
 * getActivityDetailsChartsNavArgs. Its content builds an ActivityDetailsChartsGraphContent around
 * onBackClick and runs it with the animation scope and back stack entry.
 */
package com.quanoria.android.apps.activitydetailscharts.navigation;

import androidx.navigation.NavGraphBuilder;

import java.util.Collections;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.navgraph.NavGraphExtensions;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import checks.Preconditions;


public abstract class ActivityDetailsChartsNavigationKt {
    public static final void activityDetailsChartsGraph(NavGraphBuilder navGraphBuilder, Function0 onBackClick) {
        Preconditions.checkNotNullParameter(navGraphBuilder, "<this>");
        Preconditions.checkNotNullParameter(onBackClick, "onBackClick");
        // The name "tripId" must match the {tripId} placeholder in the route string passed below.
        List list = Collections.singletonList(NamedNavArgumentKt.navArgument(
                "tripId",
                ActivityDetailsChartsNavArgsKt.getActivityDetailsChartsNavArgs()));
        Function4 content = (scope, entry, composer, changed) -> {
            // A new ActivityDetailsChartsGraphContent is built on every call, and changed flags of
            // 0 are always passed on.
            new ActivityDetailsChartsGraphContent(onBackClick).invoke((AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) composer, 0);
            return Unit.INSTANCE;
        };
        NavGraphExtensions.composable(
                navGraphBuilder,
                "activity_details_charts_route/{tripId}",
                list,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-731484800, true, content),
                252);
    }
}
