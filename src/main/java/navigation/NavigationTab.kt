package navigation

import app.icon.DrawableResourceIcon
import destinations.TopLevelDestination

/** A tab of the bottom bar: the graph's [route] and start [destination], its icons and its [label] (a string resource). */
class NavigationTab(
    val route: String,
    val destination: String,
    val selectedIcon: DrawableResourceIcon,
    val unselectedIcon: DrawableResourceIcon,
    val label: Int,
) : TopLevelDestination {
    override fun getRoutePattern(): String = route
}
