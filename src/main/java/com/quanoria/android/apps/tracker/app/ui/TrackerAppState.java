/*
 * Holds the tracker UI's navigation controller and sends navigation requests through it. navigate
 * wraps each request in a trace section, which is ended on both the normal path and the throwing
 * path. Top-level destinations get options from NavigateOptionsLambda, while other destinations
 * are navigated to with no options. A back press pops the back stack, and going to the root
 * navigates to "main_route" with options from GoToRootOptionsLambda.
 */
package com.quanoria.android.apps.tracker.app.ui;

import android.os.Trace;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilderKt;

import destinations.TopLevelDestination;



import routes.RouteProvider;

public final class TrackerAppState {

    public final NavHostController navController;

    public TrackerAppState(NavHostController navController, WindowSizeClass windowSizeClass) {
        gi.a_2.n(navController, "navController");
        gi.a_2.n(windowSizeClass, "windowSizeClass");
        this.navController = navController;
    }

    /**
     * A non-null route is used as given; in both branches a null route falls back to
     * destination.getRoute().
     */
    public final void navigate(RouteProvider destination, String route) {
        gi.a_2.n(destination, "destination");
        Trace.beginSection("Navigation: " + destination);
        try {
            NavController controller = this.navController;
            if (destination instanceof TopLevelDestination) {
                StringBuilder sb = new StringBuilder("========= nav ");
                String routePattern = destination.getRoutePattern();
                NavDestination currentDestination = controller.getCurrentDestination();
                sb.append(routePattern);
                sb.append(" ");
                sb.append(currentDestination != null ? currentDestination.getRoute() : null);
                // Logs the target pattern and the current route, and the route prints as null when
                // no destination is current yet.
                System.out.println((Object) sb.toString());
                // The current route is compared with the route pattern, not with the filled-in
                // route. A top-level destination that is already shown is therefore skipped even
                // when a different route string was passed.
                NavDestination currentDestination2 = controller.getCurrentDestination();
                // Top-level destinations are not navigated to again while already shown.
                if (!gi.a_2.g(currentDestination2 != null ? currentDestination2.getRoute() : null, destination.getRoutePattern())) {
                    if (route == null) {
                        route = destination.getRoute();
                    }
                    NavigateOptionsLambda navOptionsBuilder = new NavigateOptionsLambda(this);
                    gi.a_2.n(route, "route");
                    controller.navigate(route, NavOptionsBuilderKt.navOptions(navOptionsBuilder), null);
                }
            } else {
                if (route == null) {
                    route = destination.getRoute();
                }
                controller.navigate(route, null, null);
            }
            Trace.endSection();
        } catch (Throwable throwable) {
            Trace.endSection();
            throw throwable;
        }
    }

    /** A tab's destination, opened on its graph's route. */
    public final void navigate(RouteProvider destination) {
        navigate(destination, null);
    }

    public final void onBackClick() {
        // The boolean result of popBackStack is ignored, so a press with nothing to pop has no
        // effect.
        navController.popBackStack();
    }

    /** Back to the start destination, as a tab opens, with the ongoing trip left behind. */
    public final void onGoToRoot() {
        navController.navigate("main_route", NavOptionsBuilderKt.navOptions(new GoToRootOptionsLambda(this)), null);
    }
}
