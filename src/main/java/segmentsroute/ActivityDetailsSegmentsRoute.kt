package segmentsroute

/** The segments' route that the navigation host opens. */
object ActivityDetailsSegmentsRoute : routes.RouteProvider {
    override fun getRoutePattern() = "activity_details_segments_route/{tripId}"
}
