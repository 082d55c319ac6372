/*
 * Shared singleton that gives the navigation pattern "activity_details_route/{tripId}", which has
 * one placeholder, and a fixed destination name.
 */
package navigation.activitydetails;

import navigation.RouteProvider;

public final class ActivityDetailsRoute implements RouteProvider {
    public static final ActivityDetailsRoute INSTANCE = new ActivityDetailsRoute();

    @Override
    public final String getRoutePattern() {
        return "activity_details_route/{tripId}";
    }

    @Override
    public final String getDestinationName() {
        return "activity_details_destination";
    }
}
