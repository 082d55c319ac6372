/*
 * Suspends the caller until the callback given to LayoutUtils.canShow resumes it, or returns at
 * once when that check yields false.
 */
package com.quanoria.android.apps.ads.lib.android.open

import kotlin.coroutines.resume
import utils.LayoutUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.fragment.app.FragmentActivity as BillingActivity

suspend fun OpenAdController.onAppStart(activity: BillingActivity) =
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = { continuation.resume(Unit) }
        val success = LayoutUtils.canShow(this, callback)
        if (success) {
            showOpenAdIfNeeded(activity, true)
        } else {
            // The isActive check avoids resuming twice if the callback already ran.
            if (continuation.isActive) continuation.resume(Unit)
        }
    }
