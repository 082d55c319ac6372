package com.quanoria.android.apps.tracker.app.ui;

import android.os.Trace;

import androidx.navigation.d_2;
import androidx.navigation.g_2;

import destinations.TopLevelDestination;

import f6.u_2;

import qh.b0_2;

import routes.RouteProvider;

public final class TrackerAppState {

    public final u_2 navController;

    public TrackerAppState(u_2 navController, d2.b_2 windowSizeClass) {
        gi.a_2.n(navController, "navController");
        gi.a_2.n(windowSizeClass, "windowSizeClass");
        this.navController = navController;
    }

    public final void navigate(RouteProvider destination, String route) {
        gi.a_2.n(destination, "destination");
        // The section is ended on both the normal path and the throwing path.
        Trace.beginSection("Navigation: " + destination);
        try {
            d_2 controller = this.navController;
            // Only top-level destinations get options from TrackerAppState$navigate$1$1; others
            // navigate with none.
            if (destination instanceof TopLevelDestination) {
                StringBuilder sb = new StringBuilder("========= nav ");
                String routePattern = destination.getRoutePattern();
                g_2 currentDestination = controller.g();
                sb.append(routePattern);
                sb.append(" ");
                sb.append(currentDestination != null ? currentDestination.i : null);
                System.out.println((Object) sb.toString());
                g_2 currentDestination2 = controller.g();
                // Top-level destinations are not navigated to again while already shown.
                if (!gi.a_2.g(currentDestination2 != null ? currentDestination2.i : null, destination.getRoutePattern())) {
                    // An explicit route wins over getRoute(), but the check above compares only
                    // route patterns, so a differing route with the same pattern is still skipped.
                    if (route == null) {
                        route = destination.getRoute();
                    }
                    TrackerAppState$navigate$1$1 navOptionsBuilder = new TrackerAppState$navigate$1$1(this);
                    gi.a_2.n(route, "route");
                    d_2.m(controller, route, b0_2.G(navOptionsBuilder), 4);
                }
            } else {
                if (route == null) {
                    route = destination.getRoute();
                }
                // Non-top-level destinations are navigated to even when already shown.
                d_2.m(controller, route, null, 6);
            }
            Trace.endSection();
        } catch (Throwable throwable) {
            Trace.endSection();
            throw throwable;
        }
    }
}
