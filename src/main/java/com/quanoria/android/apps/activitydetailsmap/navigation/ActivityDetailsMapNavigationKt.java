package com.quanoria.android.apps.activitydetailsmap.navigation;

import f6.NavGraphBuilder;

import kotlin.jvm.internal.Intrinsics;

import app.util.FlowBuilders;

import java.util.List;

import qh.NavGraphExtensions;

import app.trips.CoroutineBuilders;

public abstract class ActivityDetailsMapNavigationKt {
    /**
     * Registers the trip map destination. Only the builder and onBackClick are null-checked here;
     * onRetryClick is passed on as given.
     */
    public static final void activityDetailsMapGraph(NavGraphBuilder navGraphBuilder, jn.Function0 onRetryClick, jn.Function0 onBackClick) {
        Intrinsics.checkNotNullParameter(navGraphBuilder, "<this>");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        // The argument name must match the {tripId} placeholder in the route pattern below, or the
        // destination gets no trip identifier.
        List arguments = FlowBuilders.listOf(CoroutineBuilders.navArgument("tripId", ActivityDetailsMapNavigationKt$activityDetailsMapGraph$1.INSTANCE));
        ActivityDetailsMapNavigationKt$activityDetailsMapGraph$2 activityDetailsMapNavigationKt$activityDetailsMapGraph$2 = new ActivityDetailsMapNavigationKt$activityDetailsMapGraph$2(onBackClick, onRetryClick);
        NavGraphExtensions.composable(navGraphBuilder, "activity_details_map_route/{tripId}", arguments, new androidx.compose.runtime.internal.a_2(-2074911253, activityDetailsMapNavigationKt$activityDetailsMapGraph$2, true), 252);
    }
}
