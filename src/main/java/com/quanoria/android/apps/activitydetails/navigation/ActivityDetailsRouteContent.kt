package com.quanoria.android.apps.activitydetails.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.b_2
import b1.d_2
import com.quanoria.android.apps.activitydetails.activityDetailsRoute

// Destination content of the activity details graph; the remaining parameters of
// activityDetailsRoute keep their default values.
internal fun activityDetailsRouteContent(
  onNavigateBack: Function0<Unit>,
  onPageClick: Function1<Long, Unit>,
  onShareClick: Function1<String, Unit>,
  onFavoriteClick: Function1<String, Unit>,
  onDeleteClick: Function1<String, Unit>,
  onRetry: Function0<Unit>,
): @Composable d_2.(b_2) -> Unit = {
  activityDetailsRoute(
    onNavigateBack,
    onPageClick,
    onShareClick,
    onFavoriteClick,
    onDeleteClick,
    onRetry,
  )
}
