/*
 * Registers the activity-details segments screen on a navigation graph under the route
 * "activity_details_segments_route/{tripId}", with tripId as its one declared argument. The screen
 * body is an ActivityDetailsSegmentsGraphLambda2 holding both callbacks, wrapped in a composable
 * lambda that forwards the animated scope and back-stack entry and passes 0 in place of the
 * incoming changed flags.
 */
package com.quanoria.android.apps.activitydetailssegments.navigation;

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
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public abstract class ActivityDetailsSegmentsNavigationKt {
    public static final void activityDetailsSegmentsGraph(NavGraphBuilder graphBuilder, Function2 onSegmentSelected, Function0 onBackClick) {
        // The tripId argument's settings come from the shared ActivityDetailsSegmentsGraphLambda1
        // instance, and the name must match the {tripId} placeholder in the route for the value to
        // bind.
        List arguments = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("tripId", ActivityDetailsSegmentsGraphLambda1.Companion.getInstance()));
        ActivityDetailsSegmentsGraphLambda2 content = new ActivityDetailsSegmentsGraphLambda2(onBackClick,
                onSegmentSelected);
        Function4 body = (scope, entry, composer, changed) -> {
            content.invoke((AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) composer, 0);
            return Unit.INSTANCE;
        };
        NavGraphExtensions.composable(graphBuilder, "activity_details_segments_route/{tripId}", arguments,
                (Function4) ComposableLambdaKt.composableLambdaInstance(-1775027699, true, body), 252);
    }
}
