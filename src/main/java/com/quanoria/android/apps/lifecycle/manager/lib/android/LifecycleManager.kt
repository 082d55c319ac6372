/*
 * Public contract of the app lifecycle library. Callers register app-start listeners with a mode
 * and priority, activity-creation listeners, activity classes excluded from app start, and
 * persisted conditions. The single implementation is reached through instance.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android

import android.content.Context
import androidx.fragment.app.FragmentActivity
import kotlin.reflect.KClass

interface LifecycleManager {
    val appId: String
    val context: Context
    val currentActivity: FragmentActivity?

    fun addOnAppStartListener(onAppStartListener: OnAppStartListener, appStartMode: AppStartMode)
    fun <T: FragmentActivity> disableAppStartForActivity(activityClass: KClass<T>)
    fun addOnActivityCreateListener(onActivityCreateListener: OnActivityCreateListener)

    fun createPersistedCondition(
        key: String,
        timeLimit: Long?,
        count: Int?,
        lastShown: Long?,
    ): PersistedCondition

    fun interface OnAppStartListener {
        /**
         * Receives the app start's finish callback as completion. Returning NoAction passes the
         * turn to the next listener by priority, and any other result stops the chain.
         */
        fun onAppStart(activity: FragmentActivity, completion: () -> Unit): AppStartResult
    }

    fun interface OnActivityCreateListener {
        fun onActivityCreated(activity: FragmentActivity)
    }

    enum class AppStartResult {
        NoAction, DisplayingDataWithPendingResult, DisplayingData
    }

    sealed class AppStartMode {
        object Immediate : AppStartMode()
        data class CallAfterMoreImportantActions(val priority: Double) : AppStartMode()
        data class CallIfNoMoreImportantActions(val priority: Double) : AppStartMode()
    }

    interface PersistedCondition {
        val isMet: Boolean
    }

    companion object {
        /**
         * Throws IllegalArgumentException until LifecycleManagerImpl.instance has been assigned.
         */
        val instance: LifecycleManager
            get() = requireNotNull(LifecycleManagerImpl.instance)
    }
}
