/*
 * Sets a navigation argument's type to string by running on the given NavArgumentBuilder.
 */
package com.quanoria.android.apps.camera.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object CameraGraphArgumentBuilder : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder): Unit = builder.run {
        type = NavType.StringType
    }
}
