/*
 * Registers a navigation destination for the activity-details map screen. The route is
 * "activity_details_map_route/{tripId}" with one tripId argument. Its composable content is built
 * once from the back and retry callbacks and wrapped in a restartable composable lambda.
 */
package com.quanoria.android.apps.activitydetailsmap.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavGraphBuilder;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.util.List;

import app.navgraph.NavGraphExtensions;
import gi.Preconditions;

public abstract class ActivityDetailsMapNavigationKt {
    /**
     * Only the receiver and onBackClick are null-checked, so an unexpected null here fails fast
     * with the parameter's name.
     */
    public static final void activityDetailsMapGraph(NavGraphBuilder navGraphBuilder, Function0 onRetryClick, Function0 onBackClick) {
        Preconditions.checkNotNullParameter(navGraphBuilder, "<this>");
        Preconditions.checkNotNullParameter(onBackClick, "onBackClick");
        // A one-element argument list: "tripId", configured by ActivityDetailsMapNavArgument on
        // the argument builder.
        List arguments = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("tripId", (Function1) builder -> { ActivityDetailsMapNavArgumentKt.ActivityDetailsMapNavArgument((NavArgumentBuilder) builder); return Unit.INSTANCE; }));
        Function4 content = ActivityDetailsMapGraphContentKt.ActivityDetailsMapGraphContent(onBackClick, onRetryClick);
        // Adapts the content to the destination's four-argument shape and always passes 0 as its
        // changed flags, whatever the caller sent.
        Function4 body = (scope, entry, composer, changed) -> {
            content.invoke(scope, entry, (Composer) composer, 0);
            return Unit.INSTANCE;
        };
        NavGraphExtensions.composable(navGraphBuilder, "activity_details_map_route/{tripId}", arguments, (Function4) ComposableLambdaKt.composableLambdaInstance(-2074911253, true, body), 252);
    }
}
