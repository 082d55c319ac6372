/*
 * Shared route provider with two fixed strings for the segment details screen: a route pattern
 * with tripId and tripPointId placeholders, and a destination name.
 */
package app.navigation2;

import navigation.RouteProvider;

public final class ActivityDetailsRoutes implements RouteProvider {
    public static final ActivityDetailsRoutes instance = new ActivityDetailsRoutes();

    @Override // navigation.RouteProvider
    public final String getSegmentDetailsRoute() {
        return "activity_details_segment_details_route/{tripId}/{tripPointId}";
    }

    @Override // navigation.RouteProvider
    public final String getSegmentDestination() {
        return "activity_details_segment_details_destination";
    }
}
