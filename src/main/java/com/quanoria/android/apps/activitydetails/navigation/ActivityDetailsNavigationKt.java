package com.quanoria.android.apps.activitydetails.navigation;

import f6.s_2;

import app.util.j_2;

import java.util.List;

import jn.c_2;

import qh.g0_2;

import app.trips.o_2;

public abstract class ActivityDetailsNavigationKt {
    public static final void activityDetailsGraph(s_2 navGraphBuilder, c_2 onPageClick, c_2 onShareClick, c_2 onFavoriteClick, c_2 onDeleteClick, jn.a_2 onRetry, jn.a_2 onBackClick) {
        gi.a_2.n(navGraphBuilder, "<this>");
        gi.a_2.n(onBackClick, "onBackClick");
        List arguments = j_2.Y(o_2.A("tripId", ActivityDetailsNavigationKt$activityDetailsGraph$1.INSTANCE));
        ActivityDetailsNavigationKt$activityDetailsGraph$2 activityDetailsNavigationKt$activityDetailsGraph$2 = new ActivityDetailsNavigationKt$activityDetailsGraph$2(onBackClick, onPageClick, onShareClick, onFavoriteClick, onDeleteClick, onRetry);
        // The {tripId} placeholder in the route must keep the same name as the "tripId" argument
        // declared above, or the route value cannot bind to it.
        g0_2.f(navGraphBuilder, "activity_details_route/{tripId}", arguments, new androidx.compose.runtime.internal.a_2(257799007, activityDetailsNavigationKt$activityDetailsGraph$2, true), 252);
    }
}
