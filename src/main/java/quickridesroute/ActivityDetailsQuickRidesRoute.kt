package quickridesroute

/** The quick rides' route that the navigation host opens. */
object ActivityDetailsQuickRidesRoute : routes.RouteProvider {
    override fun getRoutePattern() = "activity_details_quick_rides_route/{tripId}"
}
