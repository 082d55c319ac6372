/*
 * Click action that sets the shared menu flag to true; ActivityDetailsScreen4Hide sets it back to
 * false.
 */
package com.quanoria.android.apps.activitydetails

import androidx.compose.runtime.MutableState

internal class ActivityDetailsScreen1Export(
    val state: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        state.value = true
    }
}
