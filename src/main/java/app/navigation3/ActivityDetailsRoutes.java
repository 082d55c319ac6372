/*
 * A singleton route provider that gives a route pattern with a tripId placeholder and a fixed
 * destination name for the activity details segments screen.
 */
package app.navigation3;

import routing.RouteProvider;

/**
 * Activity details route parameters
 */
public final class ActivityDetailsRoutes implements RouteProvider {
    
    public static final ActivityDetailsRoutes INSTANCE = new ActivityDetailsRoutes();
    
    @Override
    public String getRoute() {
        return "activity_details_segments_route/{tripId}";
    }
    
    @Override
    public String getDestination() {
        return "activity_details_segments_destination";
    }
}
