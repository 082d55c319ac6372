/*
 * Registers one composable destination in a navigation graph under a route with two path
 * arguments, tripId and tripPointId. The screen content comes from segmentDetailsComposable, built
 * from the back and segment callbacks. A wrapper lambda forwards the scope, back stack entry and
 * composer to that content.
 */
package com.quanoria.android.apps.activitydetailssegmentdetails.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavGraphBuilder;
import app.navgraph.NavGraphExtensions;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public abstract class ActivityDetailsSegmentDetailsNavigationKt {
    public static final void activityDetailsSegmentDetailsGraph(NavGraphBuilder navGraphBuilder, Function0 onSegmentClick, Function0 onBackClick) {
        // The callbacks are passed with onBackClick first and onSegmentClick second, which is the
        // parameter order segmentDetailsComposable takes here.
        Function4 content = SegmentDetailsComposableKt.segmentDetailsComposable(onBackClick, onSegmentClick);
        Function4 body = (scope, entry, composer, changed) -> {
            // The incoming change flags are dropped and 0 is passed, so the content always works
            // out its own change state.
            content.invoke(scope, entry, (Composer) composer, 0);
            return Unit.INSTANCE;
        };
        // The two argument names must match the {tripId} and {tripPointId} placeholders in the
        // route string. Each argument's settings come from its getter.
        NavGraphExtensions.composable(navGraphBuilder, "activity_details_segment_details_route/{tripId}/{tripPointId}", CollectionsKt.listOf(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("tripId", (Function1) TripIdNavArgumentKt.getTripIdNavArgument()), NamedNavArgumentKt.navArgument("tripPointId", (Function1) TripPointIdNavArgumentKt.getTripPointIdNavArgument())}), (Function4) ComposableLambdaKt.composableLambdaInstance(-951716098, true, body), 252);
    }
}
