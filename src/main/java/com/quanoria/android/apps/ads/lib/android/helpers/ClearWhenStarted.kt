/*
 * Suspends until the activity is at least started, then calls session.completion().
 */
package com.quanoria.android.apps.ads.lib.android.helpers

import androidx.fragment.app.FragmentActivity as BillingActivity
import androidx.lifecycle.withStarted

internal suspend fun BillingActivity.clearWhenStarted(
    session: AdSession,
) {
    lifecycle.withStarted {
        session.completion()
    }
}
