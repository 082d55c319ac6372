package chartsroute

/** The trip charts' route that the navigation host opens. */
object ActivityDetailsChartsRoute : routes.RouteProvider {
    override fun getRoutePattern() = "activity_details_charts_route/{tripId}"
}
