/*
 * Builds the app's root Compose UI: a Scaffold whose bottom bar shows the top-level tabs, around a
 * modal navigation drawer that wraps the navigation host, with the intro route emitted after the
 * Scaffold. TrackerAppState owns the NavController and supplies the navigate, back and go-to-root
 * actions. TrackerViewModel supplies the intro and SytaVia visibility flows; the SytaVia flag
 * hides the bottom bar. Clicks in AppDrawer come back to TrackerApp as a DrawerItemType, which
 * then navigates, calls the view model or starts an external activity through the view model's
 * share handler. TrackerAppContent puts everything inside the theme and remembers the app state,
 * and a one-time effect reads the launch intent before synchronizing.
 */
package com.quanoria.android.apps.tracker.app.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.compose.runtime.Composer
import com.quanoria.android.apps.webcam.coredesignsystem.theme.ThemeKt
import account.AccountDestination
import androidx.fragment.app.FragmentActivity as BillingActivity
import com.quanoria.android.apps.intro.IntroScreenKt
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.tracker.app.navigation.TrackerNavHostKt
import com.quanoria.android.apps.tracker.coremodel.base.IntentExtra
import com.quanoria.android.apps.uishare.ShareHandlerImpl
import com.quanoria.android.apps.webcam.coredesignsystem.component.TrackerNavigationBar
import com.quanoria.android.apps.webcam.coredesignsystem.component.TrackerNavigationBarItem
import app.flow2.AccountRepository
import drawer.drawerItems
import drawer.AppDrawerItemInfo
import app.icon.DrawableResourceIcon
import kotlinx.coroutines.launch
import navigation.NavigationTab as NavigationTabs
import sytavia.SytaViaDestination
import app.location.PermissionsHandler
import settings.SettingsDestination
import tabs.topLevelTabs
import app.config.UnitSettings
import webpanel.WebPanelDestination

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TrackerApp(
    accountRepository: AccountRepository,
    permissionsHandler: PermissionsHandler,
    windowSizeClass: WindowSizeClass,
    intent: Intent,
    appState: TrackerAppState,
    viewModel: TrackerViewModel = hiltViewModel(),
) {
    // The drawer starts closed, and this one state is shared with AppDrawer, which closes it after
    // a click, and with the menu callback below, which toggles it.
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    // Both flows are collected with the lifecycle, so they update only while it is at least
    // started; each new value recomposes the intro or the bottom bar.
    val isIntroVisible by viewModel.showIntroState.collectAsStateWithLifecycle()
    val isSytaViaVisible by viewModel.sytaViaVisibleFlow.collectAsStateWithLifecycle()
    // The context is read here, during composition, because the drawer's click lambda is not
    // composable and cannot read LocalContext itself.
    val context = LocalContext.current

    // testTagsAsResourceId exposes Compose test tags as view resource ids, so UI automation tools
    // can find nodes by tag.
    Scaffold(
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        bottomBar = {
            if (!isSytaViaVisible) {
                // The bar is left out entirely while the SytaVia flag is true; the selected tab
                // comes from the currentDestination extension, so it follows the back stack.
                TrackerBottomBar(
                    destinations = topLevelTabs,
                    onNavigateToDestination = appState::navigate,
                    currentDestination = appState.currentDestination,
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.onBackground,
    ) { padding ->
        ModalNavigationDrawer(
            drawerContent = {
                AppDrawer(drawerState, drawerItems) { item ->
                    when (item) {
                        // The destination object and its route string are passed together to
                        // appState.navigate.
                        DrawerItemType.SETTINGS -> appState.navigate(SettingsDestination, "settings_route")
                        // Rate and Premium only act when the context is a FragmentActivity
                        // (imported as BillingActivity); otherwise the safe cast gives null and
                        // the click does nothing. requireNotNull throws IllegalArgumentException
                        // if UnitSettings.instance has not been set.
                        DrawerItemType.RATE_US -> (context as? BillingActivity)?.let {
                            requireNotNull(UnitSettings.instance).rateApp(it)
                        }
                        DrawerItemType.WEB_PANEL -> appState.navigate(WebPanelDestination, "web_panel_route")
                        // As the screens' go-to-premium callbacks do.
                        DrawerItemType.PREMIUM -> (context as? BillingActivity)?.let {
                            requireNotNull(UnitSettings.instance).show(it)
                        }
                        DrawerItemType.CONTACT_US -> viewModel.contactUs()
                        DrawerItemType.SHOW_INTRO -> viewModel.showIntro()
                        // The cast assumes uiShare is a ShareHandlerImpl, and any other
                        // implementation throws ClassCastException. FLAG_ACTIVITY_NEW_TASK lets
                        // the activity start from a context that may not be an activity.
                        DrawerItemType.MORE_APPLICATIONS -> {
                            val uiShare = viewModel.uiShare as ShareHandlerImpl
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data =
                                Uri.parse("https://play.google.com/store/apps/dev?id=7977897144547099958")
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            uiShare.startActivitySafely(intent)
                        }

                        // The market: scheme asks a store app to open the details page for this
                        // package.
                        DrawerItemType.MARKET -> {
                            val uiShare = viewModel.uiShare as ShareHandlerImpl
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data =
                                Uri.parse("market://details?id=com.quanoria.android.apps.skipal")
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            uiShare.startActivitySafely(intent)
                        }

                        DrawerItemType.SHARE_WITH_FRIENDS -> {
                            val uiShare = viewModel.uiShare as ShareHandlerImpl
                            // This context shadows the one read from LocalContext, so the share
                            // strings are loaded from the share handler's own context.
                            val context = uiShare.context
                            val shareTitle = context.getString(R.string.app_share_title)
                            val shareText = context.getString(R.string.app_share_message)
                            val intent = Intent(Intent.ACTION_SEND)
                            intent.type = "text/plain"
                            intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle)
                            intent.putExtra(Intent.EXTRA_TEXT, shareText)
                            // The chooser is created with an empty title, and the flag goes on the
                            // chooser because that is the intent actually started.
                            val chooser = Intent.createChooser(intent, "")
                            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            uiShare.startActivitySafely(chooser)
                        }

                        else -> {}
                    }
                }
            },
            drawerState = drawerState,
            gesturesEnabled = drawerState.currentValue == DrawerValue.Open,
        ) {
            // Swipe gestures are enabled only while the drawer is open, so a swipe can close it
            // but never open it; opening goes through the toggle callback. The host's bottom
            // padding comes from the Scaffold, which keeps content above the bottom bar.
            TrackerNavHostKt.trackerNavHost(
                accountRepository,
                permissionsHandler,
                appState.navController,
                false,
                appState::navigate,
                viewModel::onSytaViaVisible,
                viewModel::onSytaViaNotVisible,
                appState::onBackClick,
                {
                    // Clearing the SytaVia flag before going to root brings the bottom bar back
                    // together with the root screen.
                    viewModel.onSytaViaNotVisible()
                    appState.onGoToRoot()
                },
                {
                    // Toggles the navigation drawer
                    scope.launch {
                        // The state is checked when the coroutine runs; open and close are
                        // suspending animations, which is why they need the scope.
                        if (drawerState.currentValue == DrawerValue.Open) {
                            drawerState.close()
                        } else {
                            drawerState.open()
                        }
                    }
                },
                Modifier.padding(bottom = padding.calculateBottomPadding()), null, currentComposer, 0, 0, 2048,
            )
        }
    }

    // The first callback marks the intro as shown and then opens the account route, while the
    // second only marks it shown.
    IntroScreenKt.IntroRoute(
        isIntroVisible,
        {
            viewModel.introShown()
            appState.navigate(AccountDestination, "account_route")
        },
        viewModel::introShown, null, null, currentComposer, 0, 24,
    )

    // Keyed on Unit, so this runs once when TrackerApp enters composition, not on recomposition or
    // for an intent passed in later. Missing extras give null, which compares as false. With the
    // ongoing flag set, the SytaVia flag is raised before navigating, so the bottom bar is already
    // hidden when the trip screen appears; synchronize runs in every case.
    LaunchedEffect(Unit) {
        // Opened from the ongoing trip notification
        if (intent.extras?.getBoolean(IntentExtra.ONGOING.named, false) == true) {
            viewModel.onSytaViaVisible()
            appState.navigate(SytaViaDestination, "ongoing_trip_route")
        }
        viewModel.synchronize()
    }
}

/**
 * Lists each drawer entry with its title and icon and reports clicks as a DrawerItemType.
 */
@Composable
fun AppDrawer(
    drawerState: DrawerState,
    items: List<AppDrawerItemInfo>,
    onItemClick: (DrawerItemType) -> Unit,
) {
    // Closing the drawer suspends, so AppDrawer keeps its own coroutine scope for it.
    val scope = rememberCoroutineScope()
    ModalDrawerSheet {
        // No entry is ever shown as selected, and the cast of drawerOption to DrawerItemType
        // throws ClassCastException for any other type.
        items.forEach { drawerItem ->
            NavigationDrawerItem(
                selected = false,
                label = { Text(stringResource(drawerItem.title)) },
                onClick = {
                    // The drawer closes while the item's action runs.
                    scope.launch { drawerState.close() }
                    onItemClick(drawerItem.drawerOption as DrawerItemType)
                },
                icon = { Icon(painterResource(drawerItem.drawableId), null, Modifier.size(24.dp)) },
            )
        }
    }
}

/**
 * Shows one item per top-level tab and highlights the tab whose route matches the current
 * destination or one of its parents.
 */
@Composable
fun TrackerBottomBar(
    destinations: List<NavigationTabs>,
    onNavigateToDestination: (NavigationTabs) -> Unit,
    currentDestination: NavDestination?,
) {
    // Padding for the horizontal and bottom safe-drawing insets keeps the items clear of system
    // bars and cutouts.
    TrackerNavigationBar(
        Modifier.windowInsetsPadding(
            WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
        )
    ) {
        // A tab counts as selected when any destination in the current destination's parent chain
        // has the tab's route. For example, a screen nested in a graph routed as the tab's route
        // still highlights that tab, and a null destination selects no tab.
        destinations.forEach { destination: NavigationTabs ->
            val selected = currentDestination?.hierarchy?.any { it.route == destination.route } == true
            TrackerNavigationBarItem(
                selected = selected,
                onClick = { onNavigateToDestination(destination) },
                icon = {
                    val icon = if (selected) destination.selectedIcon else destination.unselectedIcon
                    if (icon is DrawableResourceIcon) {
                        // An icon that is not a DrawableResourceIcon draws nothing, so the item
                        // shows only its label.
                        Icon(
                            painter = painterResource(id = icon.resourceId),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                        )
                    }
                },
                label = { Text(stringResource(destination.label), softWrap = true, maxLines = 1) }
            )
        }
    }
}

/** The app's content: the shell in the app's theme, over the navigation state it remembers. */
@Composable
fun TrackerAppContent(
    accountRepository: AccountRepository,
    permissionsHandler: PermissionsHandler,
    windowSizeClass: WindowSizeClass,
    intent: Intent,
) {
    // The app state is remembered inside the theme's content lambda, so it belongs to the same
    // composition as TrackerApp.
    val content: @Composable () -> Unit = { TrackerApp(accountRepository, permissionsHandler, windowSizeClass, intent, rememberTrackerAppState(windowSizeClass)) }
    // The theme is a Java composable: its view model keeps its default (mask 1).
    @Suppress("UNCHECKED_CAST")
    ThemeKt.TrackerTheme(null, content as Function2<Composer, Int, Unit>, currentComposer, 0, 1)
}

@Composable
fun rememberTrackerAppState(windowSizeClass: WindowSizeClass): TrackerAppState {
    val navController = rememberNavController()
    // Keyed on both inputs, so a change of window size class, for example after a resize, creates
    // a new TrackerAppState around the same NavController, keeping the back stack.
    return remember(navController, windowSizeClass) { TrackerAppState(navController, windowSizeClass) }
}

/** The destination shown, read so that the tabs follow each navigation. */
val TrackerAppState.currentDestination: NavDestination?
    @Composable get() = navController.currentBackStackEntryAsState().value?.destination
