/*
 * Builds the app's root Compose UI: a modal navigation drawer that wraps the bottom sheet and the
 * navigation host, plus a bottom bar that marks the item matching the current route. Drawer items
 * come from appState.drawerMenuItems. A click closes the drawer in a coroutine without waiting for
 * it and then hands the item to appState.navigate. Because drawer gestures are off, the drawer
 * opens only through the drawerOpener lambda passed into trackerNavHost. Once the root first
 * composes, a one-off effect runs the intro check and acts on the launch intent's extras.
 */
package com.quanoria.android.apps.tracker.app.ui

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.flow2.AccountRepository
import app.location.PermissionsHandler
import app.styles.AppShapes
import com.quanoria.android.apps.webcam.coredesignsystem.theme.TrackerTheme
import drawer.AppDrawerItemInfo
import kotlinx.coroutines.launch

@Composable
fun AppDrawerContent(
  drawerState: DrawerState,
  menuItems: List<AppDrawerItemInfo>,
  onClick: (AppDrawerItemInfo) -> Unit
) {

  // Scope tied to this composition; DrawerState.close is a suspend call, so it must run in a
  // coroutine and is cancelled if the drawer leaves composition.
  val scope = rememberCoroutineScope()
  ModalDrawerSheet(
    drawerContainerColor = MaterialTheme.colorScheme.background
  ) {
    // The close is launched, not awaited, so onClick runs at once while the drawer is still
    // animating shut.
    menuItems.forEach { item ->
      AppDrawerItem(item) { clickedItem ->
        scope.launch {
          drawerState.close()
        }
        onClick(clickedItem)
      }
    }
  }
}

@Composable
fun AppDrawerItem(item: AppDrawerItemInfo, onClick: (AppDrawerItemInfo) -> Unit) {
  Column(modifier = Modifier.fillMaxWidth()) {
    // Surface with onClick makes the whole full-width row one tap target, clipped to the drawer
    // item shape.
    Surface(
      onClick = {
        onClick(item)
      },
      modifier = Modifier.fillMaxWidth(),
      shape = AppShapes.drawerItem,
      color = MaterialTheme.colorScheme.background
    ) {
      Row(
        verticalAlignment = Alignment.CenterVertically
      ) {
        Icon(imageVector = item.icon,
          tint = item.iconColor,
          contentDescription = item.label,
          modifier = Modifier
            .padding(start = 4.dp)
            .size(24.dp)
        )
        Text(
          text = item.label,
          style = MaterialTheme.typography.titleMedium,
          color = item.labelColor,
          modifier = Modifier
            .padding(start = 16.dp, end = 16.dp),
        )
      }
    }
    // The divider sits below the row inside the Column, so it separates this item from the next
    // one only when addDivider is set.
    if (item.addDivider) {
      HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))
    }
  }
}

/**
 * Default arguments give an app state remembered for the given window size class and a Hilt-scoped
 * view model, so callers usually pass only the first four values.
 */
@Composable
fun TrackerApp(
  scopedAccountRepository: AccountRepository,
  permissionsHandler: PermissionsHandler,
  windowSizeClass: WindowSizeClass,
  intent: Intent,
  appState: TrackerAppState = rememberTrackerAppState(windowSizeClass = windowSizeClass),
  model: TrackerViewModel = hiltViewModel<TrackerViewModel>(),
) {
  val scope = rememberCoroutineScope()
  val context = LocalContext.current
  val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)

  // Collection pauses while the lifecycle is below STARTED and resumes with the latest value.
  val state by model.uiShare.collectAsStateWithLifecycle()
  val showIntro by model.showIntroState.collectAsStateWithLifecycle()

  TrackerTheme {
    // With gestures disabled and a transparent scrim, the drawer can't be swiped open and doesn't
    // dim the content behind it.
    ModalNavigationDrawer(drawerContent = {
      AppDrawerContent(drawerState, appState.drawerMenuItems) { clickedItem ->
        scope.launch {
          // The drawer is closed here in its own coroutine, and navigation runs immediately
          // without waiting for the close to finish.
          drawerState.close()
        }
        appState.navigate(clickedItem)
      }
    }, drawerState = drawerState, gesturesEnabled = false, scrimColor = Color.Transparent) {

      appState.BottomSheetContent()

      trackerNavHost(
        navController = appState.navController,
        trackerState = appState,
        drawerOpener = {
          scope.launch {
            // This lambda is the only way the drawer opens, because swipe gestures are turned off
            // above.
            drawerState.open()
          }
        },
        permissionsHandler = permissionsHandler,
        windowSizeClass = windowSizeClass,
        scopedAccountRepository = scopedAccountRepository
      )
    }
  }

  // Keyed on Unit, this runs once when TrackerApp enters composition and is not rerun on
  // recomposition, so later intents are not read here.
  LaunchedEffect(Unit) {
    appState.checkIntroAction()

    val action = intent.getStringExtra(Constants.EXTRA_DEFER_ACTION)
    // Only the exact value "start_observe" starts recording; a missing extra or any other value is
    // ignored.
    if (action == "start_observe") {
      model.tryStartRecording()
    }
    val tripId = intent.getStringExtra(Constants.EXTRA_TRIP_ID)
    // currentTrip?.tripId.toString() yields "null" when there is no current trip, so an intent
    // with tripId "abc" and no current trip navigates, while one matching the current trip's id
    // stays put.
    if (!tripId.isNullOrEmpty() && tripId != appState.currentTrip?.tripId.toString()) {
      appState.navController.navigate(TrackerDestinations.TripDetails.toShow(tripId, "selected"))
    }
  }
}

@Composable
fun TrackerBottomBar(
  items: List<AppDrawerItemInfo>,
  onItemClick: (AppDrawerItemInfo) -> Unit,
  backStackEntry: NavBackStackEntry?
) {
  Surface(
    color = MaterialTheme.colorScheme.surface,
  ) {
    Row {
      items.forEach { item ->
        val isSelected = backStackEntry?.destination?.route == item.route
        NavigationBarItem(selected = isSelected, onClick = { onItemClick(item) }, icon = {
          Icon(
            imageVector = item.icon,
            contentDescription = item.label,
            tint = if (isSelected) item.iconColor else MaterialTheme.colorScheme.onSurfaceVariant
          )
        })
      }
    }
  }
}
