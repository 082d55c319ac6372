package webpanel

/** The web panel's route that the navigation host opens. */
object WebPanelDestination : routes.RouteProvider {
    override fun getRoutePattern() = "web_panel_route"
}
