package com.quanoria.android.apps.lifecycle.manager.lib.android

import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.prompt.DisplayingDataState
import app.prompt.DisplayingDataWithPendingResultState
import app.prompt.LowPriorityAction
import app.prompt.NoActionState
import app.prompt.PrioritizedAction
import app.prompt.ResultProducer
import java.lang.ref.WeakReference
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The app-start work of one process start (LifecycleManagerImpl$onStart$1): asks the app-start
 * listeners in priority order, highest first, until one displays something. A listener whose
 * display has a pending result is awaited; after it, only the listeners that asked to be called
 * after more important actions (LowPriorityAction) still run.
 */
internal class AppStartRun(
    private val manager: LifecycleManagerImpl,
    private val activity: FragmentActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        manager.currentActivityRef = WeakReference(activity)
        @Suppress("UNCHECKED_CAST")
        val listeners = synchronized(manager.lock) {
            (manager.priorityListeners as Map<ResultProducer, PrioritizedAction>).entries.map { it.key to it.value }
        }.sortedByDescending { it.second.priority }
        var afterPendingResult = false
        for ((listener, action) in listeners) {
            if (afterPendingResult && action !is LowPriorityAction) continue
            val state = listener.produce(activity)
            Log.d("halo_lifecycle_lib", "executing $listener with result $state")
            when (state) {
                is NoActionState -> continue
                is DisplayingDataState -> {
                    state.task.invoke()
                    return
                }
                is DisplayingDataWithPendingResultState -> {
                    suspendCoroutineUninterceptedOrReturn<Any?> { state.task.invoke(it) }
                    afterPendingResult = true
                }
            }
        }
    }
}
