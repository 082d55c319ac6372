/*
 * Suspend block whose work depends on the value of showState at the moment it runs.
 */
package com.quanoria.android.apps.savetrip

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.util2.AppUtils

// Once the state is true, calls AppUtils on the hosting activity, waits 500 ms and finishes.
internal class SaveTripRoute6(
    private val showState: State<Boolean>,
    private val context: Context,
    private val onFinish: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        // A false state ends the block immediately.
        if (showState.value) {
            // If context is not an Activity, the as? cast yields null and the review call is
            // skipped, but the delay and onFinish still run.
            val activity: Activity? = context as? Activity
            if (activity != null) {
                AppUtils.maybeRequestReview(activity)
            }
            delay(500L)
            onFinish()
        }
    }
}
