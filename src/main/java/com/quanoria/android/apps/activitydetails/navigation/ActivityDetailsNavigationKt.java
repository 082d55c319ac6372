/*
 * Registers the activity details destination in a navigation graph under a route with a tripId
 * path segment. ActivityDetailsGraphArguments configures that segment. The screen body is built
 * once from the callbacks, and the destination invokes it for each composed back stack entry.
 */
package com.quanoria.android.apps.activitydetails.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavGraphBuilder;

import app.navgraph.NavGraphExtensions;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityDetailsNavigationKt {
    public static final void activityDetailsGraph(NavGraphBuilder navGraphBuilder, Function1 onPageClick, Function1 onShareClick, Function1 onFavoriteClick, Function1 onDeleteClick, Function0 onRetry, Function0 onBackClick) {
        Intrinsics.checkNotNullParameter(navGraphBuilder, "<this>");
        // Only the receiver and onBackClick are null-checked, so the other callbacks reach the
        // content builder unchecked.
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        List arguments = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("tripId", ActivityDetailsGraphArguments.INSTANCE));
        // Built once per graph registration, outside composition, so every entry of this route
        // runs this same content function.
        Function4 content = ActivityDetailsRouteContentKt.activityDetailsRouteContent(onBackClick, onPageClick, onShareClick, onFavoriteClick, onDeleteClick, onRetry);
        Function4 activityDetailsNavigationKt$activityDetailsGraph$2 = (scope, entry, composer, changed) -> {
            // Passes 0 as the changed flags, so the content receives no stability hints from this
            // wrapper.
            content.invoke(scope, entry, (Composer) composer, 0);
            return Unit.INSTANCE;
        };
        NavGraphExtensions.composable(navGraphBuilder, "activity_details_route/{tripId}", arguments, (Function4) ComposableLambdaKt.composableLambdaInstance(257799007, true, activityDetailsNavigationKt$activityDetailsGraph$2), 252);
    }
}
