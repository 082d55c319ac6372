/*
 * Supplies fixed route and destination names for offline map navigation through a single shared
 * instance; both methods return constant strings.
 */
package app.offlinemap;

import navigation.RouteProvider;

public final class OfflineMapRouteNames implements RouteProvider {
    public static final OfflineMapRouteNames INSTANCE = new OfflineMapRouteNames();

    @Override
    public final String routeName() {
        return "offline_map_route";
    }

    @Override
    public final String destinationName() {
        return "offline_map_destination";
    }
}
