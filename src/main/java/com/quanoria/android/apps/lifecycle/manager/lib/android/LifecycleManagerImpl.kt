/*
 * Implements LifecycleManager by tracking activities through application callbacks and running
 * app-start listeners whenever the process lifecycle reaches onStart. Created activities are kept
 * as weak references in creation order, so currentActivity is the newest live FragmentActivity. On
 * each process start, listeners are tried in descending priority until one reports that it is
 * displaying something. If it displays with a pending result, an AppStart gets the lower-priority
 * CallAfterMoreImportantActions listeners, is started, and stays in currentAppStart until its
 * completion clears it.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManager.AppStartMode
import java.lang.ref.WeakReference
import java.util.Date
import java.util.LinkedList
import kotlin.reflect.KClass
import lifecycleutil.SharedPrefsCondition
import lifecycleutil.metaData
import lifecycleutil.priorityOf

internal class LifecycleManagerImpl(application: Application) : LifecycleManager, Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {

    companion object {
        /**
         * Read by LifecycleManager.instance, which throws while this is null.
         */
        var instance: LifecycleManagerImpl? = null
    }

    // region - private properties

    private val appContext = application.applicationContext

    // constructor properties
    override val appId = requireNotNull(
        metaData(
            context,
            "com.quanoria.android.apps.lifecycle.manager.lib.android.APP_ID"
        )
    )

    /**
     * ProcessLifecycleOwner dispatches onStart when the app's first activity starts, so it fires
     * once per move to the foreground and not once per activity.
     */
    val processLifecycle = ProcessLifecycleOwner.get()
    private val appStartListeners = HashSet<Pair<LifecycleManager.OnAppStartListener, AppStartMode>>()
    /**
     * Weak references let destroyed activities be collected, and entries are pruned in
     * onActivityDestroyed.
     */
    private val activityReferences = LinkedList<WeakReference<Activity>>()
    private val activityCreateListeners = HashSet<LifecycleManager.OnActivityCreateListener>()
    /**
     * Matched by exact class, so subclasses of a disabled activity still get app start.
     */
    private val disabledActivities = HashSet<KClass<out FragmentActivity>>()

    // endregion

    // region - own properties

    private var appStartCanceled = false
    /**
     * Set only for a start whose listener returned DisplayingDataWithPendingResult. While its
     * activity is still current, further process starts are skipped.
     */
    private var currentAppStart: AppStart? = null

    // endregion

    init {
        application.registerActivityLifecycleCallbacks(this)
        // Observing the process lifecycle drives onStart below, and the activity callbacks feed
        // activityReferences.
        processLifecycle.lifecycle.addObserver(this)
    }

    // region - LifecycleManager
    override val context: Context
        get() = appContext

    /**
     * The most recently created FragmentActivity still alive; other activity types are skipped.
     */
    override val currentActivity: FragmentActivity?
        get() = activityReferences
            .mapNotNull { it.get() }
            .filterIsInstance<FragmentActivity>()
            .lastOrNull()

    override fun createPersistedCondition(
        key: String,
        timeLimit: Long?,
        count: Int?,
        lastShown: Long?,
    ): LifecycleManager.PersistedCondition {
        // Every condition shares one private preferences file and is told apart only by its key.
        return SharedPrefsCondition(
            appContext.getSharedPreferences("lifecycle-lib-android", Context.MODE_PRIVATE),
            key,
            timeLimit,
            count,
            lastShown
        )
    }

    override fun addOnAppStartListener(onAppStartListener: LifecycleManager.OnAppStartListener, appStartMode: AppStartMode) {
        // The range is inclusive, so a CallAfterMoreImportantActions(1.5) mode fails here with
        // IllegalArgumentException.
        require(priorityOf(appStartMode) in 0.0..1.0) {
            "Priority has to be between 0 and 1"
        }
        appStartListeners.add(OnAppStartListenerAdapter(onAppStartListener) to appStartMode)
    }

    override fun addOnActivityCreateListener(onActivityCreateListener: LifecycleManager.OnActivityCreateListener) {
        activityCreateListeners.add(onActivityCreateListener)
    }

    override fun <T : FragmentActivity> disableAppStartForActivity(activityClass: KClass<T>) {
        disabledActivities.add(activityClass)
    }
    // endregion

    // region - ActivityLifecycleCallbacks

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Added before listeners run, so currentActivity already returns this activity inside
        // onActivityCreated callbacks. Non-Fragment activities are tracked but not reported.
        activityReferences.add(WeakReference(activity))
        (activity as? FragmentActivity)?.let { fragmentActivity ->
            activityCreateListeners.forEach {
                it.onActivityCreated(fragmentActivity)
            }
        }
    }
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // Also drops references whose activity was already collected.
        activityReferences.removeAll { weakActivityReference ->
            val referencedActivity = weakActivityReference.get()
            referencedActivity == null || referencedActivity == activity
        }
    }

    // endregion

    // region - DefaultLifecycleObserver

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // A pending start blocks a new one only while its activity is the current one. If the
        // current activity changed, the old start is discarded and listeners run again.
        val log = if (currentAppStart != null && currentAppStart?.activity == currentActivity) {
            "Not calling app start - previous app start not finished"
        } else {
            currentAppStart = null
            // A cancel suppresses exactly one start and is reset here.
            if (appStartCanceled) {
                appStartCanceled = false
                "Not calling app start - app start canceled"
            } else {
                val activity = currentActivity
                if (activity == null) {
                    "Not calling app start - no current activity"
                } else {
                    if (activity::class !in disabledActivities) {
                        // Equal priorities keep HashSet iteration order, which is unspecified.
                        val sortedListeners = appStartListeners.sortedByDescending { priorityOf(it.second) }
                        var result: Triple<LifecycleManager.OnAppStartListener, LifecycleManager.AppStartResult, AppStart>? = null
                        for (listener in sortedListeners) {
                            // Each listener gets a fresh AppStart and its finishCallback, and only
                            // the AppStart of the listener that stops the loop is kept.
                            val appStart = AppStart(activity)
                            val appStartResult = listener.first.onAppStart(activity, appStart.finishCallback)
                            Log.d("halo_lifecycle_lib", "executing ${listener.first} with result $appStartResult")
                            if (appStartResult != LifecycleManager.AppStartResult.NoAction) {
                                result = Triple(listener.first, appStartResult, appStart)
                                break
                            }
                        }
                        // Example: with B CallAfterMoreImportantActions(0.8), C
                        // CallIfNoMoreImportantActions(0.5) and D
                        // CallAfterMoreImportantActions(0.2), if B returns NoAction and C returns
                        // DisplayingDataWithPendingResult, listenersToWait is [D]. DisplayingData,
                        // or all listeners returning NoAction, leaves currentAppStart null.
                        if (result != null && result.second == LifecycleManager.AppStartResult.DisplayingDataWithPendingResult) {
                            val indexOfShowingListener = sortedListeners.map { it.first }.indexOf(result.first)
                            // lower-priority listeners that still run once the displaying one finishes
                            val listenersToWait = sortedListeners.filter {
                                sortedListeners.map { it.first }.indexOf(it.first) > indexOfShowingListener && it.second is AppStartMode.CallAfterMoreImportantActions
                            }.map { it.first }

                            result.third.apply {
                                // Clearing currentAppStart on completion lets the next process
                                // start run listeners again.
                                completion = {
                                    currentAppStart = null
                                    Date()
                                }
                                this.listenersToCall = ArrayList(listenersToWait)
                                start()
                                currentAppStart = this
                            }
                        } else {
                            Date()
                        }
                        // Returning here skips the log below for every run that reached the
                        // listeners.
                        return
                    } else {
                        "Not calling app start - activity (${activity}) disabled from app start"
                    }
                }
            }
        }
        Log.d("halo_lifecycle_lib", log)
    }

    // endregion
}
