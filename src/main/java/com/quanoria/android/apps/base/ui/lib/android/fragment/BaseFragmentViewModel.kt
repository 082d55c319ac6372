/*
 * Binds a view model of type T to this fragment's lifecycle. It mirrors start and stop into the
 * model's isStarted flag. When the view is created it subscribes to the model's error, success,
 * info, intent and back-navigation flows, turning each value into a UI action. Then it runs
 * subclass setup and, if no load is counted, calls onViewReady.
 */
package com.quanoria.android.apps.base.ui.lib.android.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.quanoria.android.apps.base.ui.lib.android.util.showFragmentErrorDialog
import com.quanoria.android.apps.base.ui.lib.android.util.showInfoMessage
import com.quanoria.android.apps.base.ui.lib.android.util.showSuccessMessage
import com.quanoria.android.apps.base.ui.lib.android.util.startActivityFromFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseFragmentViewModel<T : BaseViewModel> : BaseFragment() {

    abstract fun getViewModel(): T

    /**
     * Final so subclasses cannot skip the flag update; isStarted is true only between onStart and
     * onStop.
     */
    final override fun onStart() {
        super.onStart()
        getViewModel().isStarted.value = true
    }
    final override fun onStop() {
        super.onStop()
        getViewModel().isStarted.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each collector is registered anew for every created view and paused while the view is
        // below STARTED. A newer value cancels a handler still running for the previous one.
        getViewModel().errors.mCollectLatest { (title, message) ->
            showFragmentErrorDialog(title, message)
        }

        getViewModel().successMessages.mCollectLatest {
            showSuccessMessage(it)
        }

        getViewModel().infoMessages.mCollectLatest {
            showInfoMessage(it)
        }

        getViewModel().intents.mCollectLatest {
            startActivityFromFragment(it)
        }

        getViewModel().navigateBack.mCollectLatest {
            // Only true values act; with no attached activity the back press is dropped.
            if (it) {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

        // Subclass setup runs before onViewReady, so views are prepared before the model is told
        // the view is ready.
        onSetupView(savedInstanceState)
        // Only start when nothing is being loaded yet
        if (getViewModel().loaderChanger.scheduleCount <= 0) getViewModel().onViewReady()
    }

    open fun onSetupView(savedInstanceState: Bundle?) {}

    open fun onBeforeDestroyView() {}

    final override fun onDestroyView() {
        // runCatching drops any exception from the subclass hook, so super.onDestroyView always
        // runs.
        runCatching {
            onBeforeDestroyView()
        }
        super.onDestroyView()
    }

    /** Collects [flow] with [onCollect] while the view is started, as [mCollectLatest] does. */
    fun <R> collectWhileStarted(onCollect: suspend (R) -> Unit, flow: Flow<R>) = flow.mCollectLatest(onCollect)

    /**
     * Must be called once a view exists; the outer job ends with the view's lifecycle scope.
     */
    fun <R> Flow<R>.mCollectLatest(onCollect: suspend (R) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                this@mCollectLatest.collectLatest(onCollect)
            }
        }
    }
}
