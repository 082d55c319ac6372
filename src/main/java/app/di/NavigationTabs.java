/*
 * Declares the app's four navigation tabs as one fixed static list, built when the class is first
 * loaded.
 */
package app.di;

import app.icon.DrawableResourceIcon;
import app.util.FlowBuilders;
import com.quanoria.android.apps.skipal.R;
import navigation.NavigationTab;

import java.util.List;

public abstract class NavigationTabs {

    /**
     * Entries run map, activities, settings, resorts. Each gives a route string, a destination
     * string, the same drawable twice and a string resource last. Reordering or adding entries
     * changes each tab's position in the list.
     */
    public static final List<NavigationTab> tabs = FlowBuilders.listOf(new NavigationTab[]{
            new NavigationTab(
                    "main_route",
                    "main_destination",
                    new DrawableResourceIcon(R.drawable.ic_tab_ski),
                    new DrawableResourceIcon(R.drawable.ic_tab_ski),
                    R.string.map
            ),
            new NavigationTab(
                    "history_route",
                    "history_destination",
                    new DrawableResourceIcon(R.drawable.ic_tab_history),
                    new DrawableResourceIcon(R.drawable.ic_tab_history),
                    R.string.activities
            ),
            new NavigationTab(
                    "settings_route",
                    "settings_destination",
                    new DrawableResourceIcon(R.drawable.ic_nav_settings),
                    new DrawableResourceIcon(R.drawable.ic_nav_settings),
                    R.string.settings
            ),
            new NavigationTab(
                    "ski_resorts_route",
                    "ski_resorts_destination",
                    new DrawableResourceIcon(R.drawable.ic_tab_resorts),
                    new DrawableResourceIcon(R.drawable.ic_tab_resorts),
                    R.string.resorts
            )
    });
}
