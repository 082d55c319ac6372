package offlinemaproute

/** The offline maps' route that the navigation host opens. */
object OfflineMapRoute : routes.RouteProvider {
    override fun getRoutePattern() = "offline_map_route"
}
