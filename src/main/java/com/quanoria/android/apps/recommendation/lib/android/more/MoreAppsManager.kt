/*
 * Holds the coroutine bodies that MoreAppsManager launches. One refreshes the recommendation data
 * and only logs failures; the other opens the full-screen recommendation screen.
 */
package com.quanoria.android.apps.recommendation.lib.android.more

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.withResumed
import analytics.AnalyticsProvider
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity
import com.quanoria.android.apps.recommendation.lib.android.view.RecommendationFragment
import androidx.fragment.app.FragmentActivity as BillingActivity
import tracking.AnalyticsTracker

// The suspend bodies of MoreAppsManager's launches.

    suspend fun MoreAppsManager.loadDataIfNeeded() {
        // Only a failure is logged; the true or false outcome is dropped.
        store.loadAppsInfoIfNeeded()
            .onFailure { Log.d("halo_recommendation", it.toString(), it) }
    }

    suspend fun showActivity(activity: BillingActivity, appsInfo: List<AppInfo>) {
        // The event is tracked and the activity started only after the host lifecycle reaches
        // RESUMED.
        activity.lifecycle.withResumed {
            AnalyticsTracker.trackEvent(AnalyticsProvider.current, "ShowRecommendationView")

            activity.startActivity(Intent(activity, FullscreenActivity::class.java)
                .apply {
                    // The list becomes the fragment's arguments under the key appsInfo, wrapped by
                    // createArgs with the fragment class.
                    val bundle: Bundle = bundleOf("appsInfo" to appsInfo)
                    putExtras(
                        FullscreenActivity.createArgs(
                            RecommendationFragment::class, bundle
                        )
                    )
                    // Assigning flags replaces any flags set earlier.
                    flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                })
        }
    }
