package com.quanoria.android.apps.activitydetailssegments.navigation;

import f6.s_2;

import app.util.j_2;

import java.util.List;

import jn.e_2;

import qh.g0_2;

import app.trips.o_2;

public abstract class ActivityDetailsSegmentsNavigationKt {
    public static final void activityDetailsSegmentsGraph(s_2 graphBuilder, e_2 onSegmentSelected, jn.a_2 onBackClick) {
        // The argument name must match the {tripId} placeholder in the route string, or the trip
        // id is not passed to the screen.
        List arguments = j_2.Y(o_2.A("tripId", ActivityDetailsSegmentsNavigationKt$activityDetailsSegmentsGraph$1.INSTANCE));
        ActivityDetailsSegmentsNavigationKt$activityDetailsSegmentsGraph$2 content = new ActivityDetailsSegmentsNavigationKt$activityDetailsSegmentsGraph$2(onBackClick,
                onSegmentSelected);
        g0_2.f(graphBuilder, "activity_details_segments_route/{tripId}", arguments,
                new androidx.compose.runtime.internal.a_2(-1775027699, content, true), 252);
    }
}
