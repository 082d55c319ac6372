package com.quanoria.android.apps.activitydetailsquickrides.navigation;

import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavGraphBuilder;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import qh.g0_2;

public abstract class ActivityDetailsQuickRidesNavigationKt {
    /**
     * Registers the quick-rides details destination; onBackClick is handed to the screen content.
     */
    public static final void activityDetailsQuickRidesGraph(NavGraphBuilder navGraphBuilder, Function0 onBackClick) {
        Intrinsics.checkNotNullParameter(navGraphBuilder, "<this>");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        // The argument name must match the {tripId} placeholder in the route template passed
        // below.
        List arguments = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("tripId",
                ActivityDetailsQuickRidesNavigationKt$activityDetailsQuickRidesGraph$1.INSTANCE));
        ActivityDetailsQuickRidesNavigationKt$activityDetailsQuickRidesGraph$2 content = new ActivityDetailsQuickRidesNavigationKt$activityDetailsQuickRidesGraph$2(onBackClick);
        g0_2.f(navGraphBuilder, "activity_details_quick_rides_route/{tripId}", arguments,
                new androidx.compose.runtime.internal.a_2(211199509, content, true), 252);
    }
}
