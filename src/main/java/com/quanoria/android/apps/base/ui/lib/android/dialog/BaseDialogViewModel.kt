/*
 * Dialog base that, once shown, routes the view model's error, success, info, intent and close
 * flows to actions on this dialog, then starts a load unless one is pending. Each flow goes
 * through mCollectLatest, so it is handled only while the dialog is at least STARTED, and handling
 * resumes after each restart. onStart and onStop copy that state into the view model's isStarted
 * flag.
 */
package com.quanoria.android.apps.base.ui.lib.android.dialog

import android.app.Dialog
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

/**
 * Dialog backed by a [BaseViewModel]. While the dialog is started, it collects the view model's
 * error, message, intent and close events and handles them on this dialog.
 */
abstract class BaseDialogViewModel<T: BaseViewModel>: BaseDialog() {

    
    abstract fun viewModel(): BaseViewModel
    
    /**
     * Each call launches its own coroutine in lifecycleScope. repeatOnLifecycle cancels collection
     * on stop and restarts it on the next start, and collectLatest cancels a still-running action
     * when a newer value arrives.
     */
    fun <T> Flow<T>.mCollectLatest(
        action: suspend (T) -> Unit
    ) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                this@mCollectLatest.collectLatest(action)
            }
        }
    }
    
    /**
     * [dialog] is not used yet.
     */
    override fun onDialogShown(dialog: Dialog) {
        viewModel().errorEvents.mCollectLatest {(message, cause) ->
            showFragmentErrorDialog(this, message, cause)
        }
        viewModel().successMessages.mCollectLatest {
            showSuccessMessage(this, it)
        }
        viewModel().infoMessages.mCollectLatest {
            showInfoMessage(this, it)
        }
        viewModel().intentEvents.mCollectLatest {
            startActivityFromFragment(this, it)
        }
        viewModel().closeRequested.mCollectLatest {
            // Only a true value dismisses; false is ignored.
            if (it) {
                dismiss()
            }
        }
        // Load runs only when the pending count is zero or negative; a count of 1 skips it.
        if(viewModel().pending.count <= 0) {
            viewModel().load()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        viewModel().isStarted.value = true
    }

    override fun onStop() {
        super.onStop()
        viewModel().isStarted.value = false
    }

}
