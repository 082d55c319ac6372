package com.quanoria.android.apps.activitydetailssegmentdetails.navigation;

import app.util.FlowBuilders;
import composeext.NavGraphExtensions;
import kotlin.jvm.functions.Function0;
import app.trips.CoroutineBuilders;
import navgraph.NamedNavArgument;
import navgraph.NavGraphBuilder;

public abstract class ActivityDetailsSegmentDetailsNavigationKt {
    public static final void activityDetailsSegmentDetailsGraph(NavGraphBuilder navGraphBuilder, Function0 onSegmentClick, Function0 onBackClick) {
        // The route carries two path placeholders, tripId and tripPointId; each is declared as a
        // navigation argument under the same name, so renaming one side alone breaks the match.
        NavGraphExtensions.composable(navGraphBuilder, "activity_details_segment_details_route/{tripId}/{tripPointId}", FlowBuilders.listOf(new NamedNavArgument[]{CoroutineBuilders.navArgument("tripId", ActivityDetailsSegmentDetailsNavigationKt$activityDetailsSegmentDetailsGraph$1.INSTANCE), CoroutineBuilders.navArgument("tripPointId", ActivityDetailsSegmentDetailsNavigationKt$activityDetailsSegmentDetailsGraph$2.INSTANCE)}), new androidx.compose.runtime.internal.a_2(-951716098, new ActivityDetailsSegmentDetailsNavigationKt$activityDetailsSegmentDetailsGraph$3(onBackClick, onSegmentClick), true), 252);
    }
}
