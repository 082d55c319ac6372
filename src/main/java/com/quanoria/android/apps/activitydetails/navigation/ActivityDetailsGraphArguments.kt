package com.quanoria.android.apps.activitydetails.navigation

import f6.g0_2
import f6.i_2

// Builder for the activity details route argument: sets the argument's navigation type.
object ActivityDetailsGraphArguments : Function1<i_2, Unit> {
  override fun invoke(navArgument: i_2): Unit {
    // No other property of the argument is set here.
    navArgument.a(g0_2.o)
    return Unit
  }
}
