/*
 * A reusable do-nothing action, used for the app bar's settings callback.
 */
package com.quanoria.android.apps.activitydetailsmap

data object MapDetailsScreenEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
