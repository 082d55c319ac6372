/*
 * A base bottom sheet that wires a BaseViewModel to the UI. The view model's isActive flag follows
 * the sheet's onStart and onStop. Once the view exists, the sheet collects the error, success,
 * info, intent and back flows and turns each value into a dialog, message, activity start or back
 * press. Fragment arguments are passed to the view model only while its createTime is not
 * positive.
 */
package com.quanoria.android.apps.base.ui.lib.android.sheet

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.quanoria.android.apps.base.ui.lib.android.fragment.BaseViewModel
import com.quanoria.android.apps.base.ui.lib.android.util.showFragmentErrorDialog
import com.quanoria.android.apps.base.ui.lib.android.util.showInfoMessage
import com.quanoria.android.apps.base.ui.lib.android.util.showSuccessMessage
import com.quanoria.android.apps.base.ui.lib.android.util.startActivityFromFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseSheetViewModel<T : BaseViewModel> : BaseSheet() {

    abstract val viewModel: T

    /**
     * Collection restarts each time the view lifecycle reaches STARTED and is cancelled on stop.
     * collectLatest cancels a still-running block when a newer value arrives. It must be called
     * once the view exists, because viewLifecycleOwner throws before that.
     */
    fun <T> Flow<T>.mCollectLatest(block: suspend (T) -> Unit) {
        val flow = this
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collectLatest(block)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // isActive is true only between onStart and onStop, so the view model can tell whether the
        // sheet is visible.
        viewModel.isActive.update(true)
    }

    override fun onStop() {
        super.onStop()
        viewModel.isActive.update(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each error value is a pair, and its first and second parts are passed in that order to
        // the error dialog.
        viewModel.errorEventFlow.mCollectLatest {
            this.showFragmentErrorDialog(
                it.first,
                it.second
            )
        }

        viewModel.successEventFlow.mCollectLatest {
            this.showSuccessMessage(
                it
            )
        }
        viewModel.infoEventFlow.mCollectLatest {
            this.showInfoMessage(
                it
            )
        }
        viewModel.startIntentEvents.mCollectLatest {
            this.startActivityFromFragment(
                it
            )
        }


        viewModel.backEvents.mCollectLatest {
            // Only a true value triggers back navigation, and false values are ignored.
            if (it) {
                this.activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }


        // Arguments are consumed only while createTime.value is zero or negative. If it has become
        // positive, a recreated view skips this step.
        if (viewModel.createTime.value <= 0) {
            viewModel.tryToConsumeFragmentArgs()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
