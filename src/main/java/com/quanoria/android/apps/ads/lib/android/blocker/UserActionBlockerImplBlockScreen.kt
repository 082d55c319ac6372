/*
 * After the given delay, opens the block-user screen in a fullscreen activity on top of the
 * current activity, waiting until that activity is started, and logs an analytics event.
 */
package com.quanoria.android.apps.ads.lib.android.blocker

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.withStarted
import analytics.AnalyticsProvider
import tracking.AnalyticsTracker
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import kotlinx.coroutines.delay
import androidx.core.os.bundleOf

internal suspend fun UserActionBlockerImpl.blockScreen(millis: Long) {
    delay(timeMillis = millis)
    // Throws if the lifecycle manager has no instance; with no current activity nothing is shown.
    val manager = requireNotNull(LifecycleManagerImpl.instance)
    val activity = manager.getCurrentActivity() ?: return
    activity.withStarted {
        // Checked only after the delay and start wait, and skipped while the block screen is
        // already up, so repeated calls do not stack it.
        if (shouldBlock() && UserActionBlockerImpl.isBlockUserFragmentShown().not()) {
            AnalyticsTracker.trackEvent(AnalyticsProvider.current, "NoFillUserBlocked")
            val intent = Intent(activity, FullscreenActivity::class.java)
                .apply { putExtras(bundleOf("fragmentClass" to BlockUserFragment::class.java, "arguments" to Bundle(0))) }
            activity.startActivity(intent)
        }
    }
}
