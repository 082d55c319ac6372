package settings

/** The settings tab's destination. */
object SettingsDestination : destinations.TopLevelDestination {
    override fun getRoutePattern() = "settings_route"
}
