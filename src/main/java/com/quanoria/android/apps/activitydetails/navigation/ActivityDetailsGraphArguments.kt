package com.quanoria.android.apps.activitydetails.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

// Builder for the activity details route argument: sets the argument's navigation type.
object ActivityDetailsGraphArguments : Function1<NavArgumentBuilder, Unit> {
  override fun invoke(navArgument: NavArgumentBuilder): Unit {
    // No other property of the argument is set here.
    navArgument.type = NavType.StringType
    return Unit
  }
}
