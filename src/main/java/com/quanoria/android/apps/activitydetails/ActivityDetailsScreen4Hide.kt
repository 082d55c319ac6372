/*
 * Click action that clears the shared menu flag; it is the counterpart of
 * ActivityDetailsScreen1Export.
 */
package com.quanoria.android.apps.activitydetails

import androidx.compose.runtime.MutableState

internal class ActivityDetailsScreen4Hide(
    val state: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        state.value = false
    }
}
