package accountroute

/** The account screen's route that the navigation host opens. */
object AccountRoute : routes.RouteProvider {
    override fun getRoutePattern() = "account_route"
}
