package maproute

/** The trip map's route that the navigation host opens. */
object ActivityDetailsMapRoute : routes.RouteProvider {
    override fun getRoutePattern() = "activity_details_map_route/{tripId}"
}
