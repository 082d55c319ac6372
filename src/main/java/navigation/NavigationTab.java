package navigation;

import app.icon.DrawableResourceIcon;

import destinations.TopLevelDestination;

/** A tab of the bottom bar: its graph's route and start destination, its icons and its label (a string resource). */
public final class NavigationTab implements TopLevelDestination {
    public final String route;
    public final String destination;
    public final DrawableResourceIcon selectedIcon;
    public final DrawableResourceIcon unselectedIcon;
    public final int label;

    public NavigationTab(String route, String destination, DrawableResourceIcon selectedIcon, DrawableResourceIcon unselectedIcon, int label) {
        this.route = route;
        this.destination = destination;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
        this.label = label;
    }

    @Override
    public String getRoutePattern() {
        return route;
    }
}
