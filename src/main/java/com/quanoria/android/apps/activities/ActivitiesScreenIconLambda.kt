/*
 * Draws the filled filter-list icon with a null content description, so accessibility services
 * treat it as decorative.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.Composable
import androidx.compose.material3.Icon
import app.icon.FilledIcons

private object ActivitiesScreenIconLambda {
  @Composable
  operator fun invoke() {
    Icon(FilledIcons.FilterList, contentDescription = null)
  }
}
