/*
 * Follows the same pattern for saving a route: a shared singleton whose two methods return
 * constant route pattern and destination names.
 */
package app.saveroute;

import navigation.RouteProvider;

public final class SaveRouteNames implements RouteProvider {
    public static final SaveRouteNames INSTANCE = new SaveRouteNames();

    @Override
    public final String getRoutePattern() {
        return "save_route";
    }

    @Override
    public final String getDestinationName() {
        return "save_destination";
    }
}
