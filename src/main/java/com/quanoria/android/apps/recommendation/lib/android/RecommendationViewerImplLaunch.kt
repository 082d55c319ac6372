/*
 * Ties recommendation data loading to the process lifecycle: each time it reaches STARTED, the
 * current activity, if there is one, is passed to loadDataIfNeeded.
 */
package com.quanoria.android.apps.recommendation.lib.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.prompt.CountDefaults
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl

public class RecommendationViewerImplLaunch(
  private val owner: CountDefaults,
  private val viewer: RecommendationManager
) {
  public suspend fun run() {
    // Throws ClassCastException unless owner is a LifecycleManagerImpl.
    val lifecycle: Lifecycle = (owner as LifecycleManagerImpl).processLifecycle.lifecycle
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
      val manager = requireNotNull(LifecycleManagerImpl.instance)
      manager.currentActivity?.let { viewer.moreAppsManager.loadDataIfNeeded(it) }
    }
  }
}
