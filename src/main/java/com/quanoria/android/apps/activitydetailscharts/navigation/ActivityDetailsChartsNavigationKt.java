package com.quanoria.android.apps.activitydetailscharts.navigation;

import navigation.NavGraphBuilder;

import app.util.FlowBuilders;

import java.util.List;

import kotlin.jvm.functions.Function0;

import composehelpers.NavGraphExtensions;

import kotlin.jvm.internal.Intrinsics;

import app.trips.CoroutineBuilders;

public abstract class ActivityDetailsChartsNavigationKt {
    /**
     * Adds the charts destination. The route's "{tripId}" placeholder must keep the same name as
     * the argument declared below, or the argument is not filled from the route.
     */
    public static final void activityDetailsChartsGraph(NavGraphBuilder navGraphBuilder, Function0 onBackClick) {
        Intrinsics.checkNotNullParameter(navGraphBuilder, "<this>");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        List list = FlowBuilders.singletonList(CoroutineBuilders.navArgument(
                "tripId",
                ActivityDetailsChartsNavigationKt$activityDetailsChartsGraph$1.INSTANCE));
        // The screen content is built once per graph build, holding onBackClick.
        ActivityDetailsChartsNavigationKt$activityDetailsChartsGraph$2 content = new ActivityDetailsChartsNavigationKt$activityDetailsChartsGraph$2(onBackClick);
        NavGraphExtensions.composable(
                navGraphBuilder,
                "activity_details_charts_route/{tripId}",
                list,
                new androidx.compose.runtime.internal.a_2(-731484800, content, true),
                252);
    }
}
