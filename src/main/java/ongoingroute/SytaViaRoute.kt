package ongoingroute

/** The ongoing trip's route that the navigation host opens. */
object SytaViaRoute : routes.RouteProvider {
    override fun getRoutePattern() = "ongoing_trip_route"
}
