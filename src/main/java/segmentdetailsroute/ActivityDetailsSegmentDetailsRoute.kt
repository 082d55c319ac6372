package segmentdetailsroute

/** The segment details' route that the navigation host opens. */
object ActivityDetailsSegmentDetailsRoute : routes.RouteProvider {
    override fun getRoutePattern() = "activity_details_segment_details_route/{tripId}/{tripPointId}"
}
