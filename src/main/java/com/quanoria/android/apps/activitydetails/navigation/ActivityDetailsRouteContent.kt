package com.quanoria.android.apps.activitydetails.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.quanoria.android.apps.activitydetails.ActivityDetailsRoute
import java.util.UUID

// Destination content of the activity details graph; the remaining parameters of
// activityDetailsRoute keep their default values.
fun activityDetailsRouteContent(
  onNavigateBack: Function0<Unit>,
  onPageClick: Function1<UUID, Unit>,
  onShareClick: Function1<UUID, Unit>,
  onFavoriteClick: Function1<UUID, Unit>,
  onDeleteClick: Function1<UUID, Unit>,
  onRetry: Function0<Unit>,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
  ActivityDetailsRoute(
    onNavigateBack,
    onPageClick,
    onShareClick,
    onFavoriteClick,
    onDeleteClick,
    onRetry,
  )
}
