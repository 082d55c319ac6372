package tabs

import app.di.NavigationTabs
import navigation.NavigationTab

/** The bottom bar's tabs ([NavigationTabs.tabs]) under the name the shell imports. */
val topLevelTabs: List<NavigationTab> get() = NavigationTabs.tabs
