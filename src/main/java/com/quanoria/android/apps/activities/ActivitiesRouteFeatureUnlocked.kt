/*
 * Calls the view model's unlock handler only when the reported result is true; a false result is
 * ignored.
 */
package com.quanoria.android.apps.activities

internal class ActivitiesRouteFeatureUnlocked(
    private val model: ActivitiesViewModel,
) : (Boolean) -> Unit {
    override fun invoke(unlocked: Boolean) {
        if (unlocked) {
            model.onFeatureUnlocked()
        }
    }
}
