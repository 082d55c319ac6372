/*
 * Builds an AlertDialog-backed DialogFragment from the DialogData a subclass supplies, records
 * which button or list item was clicked, and on dismiss publishes that choice as a fragment result
 * keyed by the tag given to showDialog. showDialog has to run first, since it stores that tag in
 * the arguments that dialogKey reads in onCreate and onDismiss. onClick writes selectedAction and
 * onDismiss reads it, so a dismissal without a click reports Other.
 */
package com.quanoria.android.apps.base.ui.lib.android.dialog

import analytics.AnalyticsProvider
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * A reusable implementation of a simple dialog
 *
 * Features of this implementation:
 * - Uses the current [lifecycleScope]
 * - Logs a screen view to analytics (via [AnalyticsProvider.current]) when enabled in [DialogData]
 * - Delivers the selected [Action] as a fragment result under the dialog key.
 * - Can show multiple items
 * - Can inflate a View
 *
 * To use, implement an extension of this class and override [dialogData] with
 * your desired data and necessary customization. To add data to the result, override
 * [createResultBundle].
 *
 * Then show the dialog by instantiating it and calling [showDialog].
 */
public abstract class BaseDialog: DialogFragment(), DialogInterface.OnClickListener {
    /**
     * Stays Other for back press, outside touch or a programmatic dismiss, because only onClick
     * overwrites it.
     */
    var selectedAction: Action = Action.Other
    abstract val dialogData: DialogData

    open fun inflateView(activity: FragmentActivity): View? = dialogData.viewId?.let {
        activity.layoutInflater.inflate(it, null)
    }

    open fun onDialogShown(dialog: Dialog) {}

    /**
     * By default this returns the arguments bundle itself, so the result also carries the dialog
     * key and onDismiss writes the action into the arguments.
     */
    open fun createResultBundle(action: Action): Bundle = requireArguments()

    fun showDialog(
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        tag: String?
    ) {
        // Avoid showing a dialog if it's already showing and not being removed.
        if (dialog?.isShowing == true && !isRemoving) return
        // An added dialog that is not showing is logged and dismissed rather than shown a second
        // time.
        if (isAdded) {
            val exception = IllegalStateException("Dialog $tag tries to show but already added")
            Log.d("halo_base_ui", exception.toString(), exception)
            dismiss()
            return
        }

        // requireArguments throws if no arguments were set, so a subclass must set a bundle before
        // calling showDialog.
        requireArguments().apply {
            putString("baseDialogDialogKey", tag)
        }.let { arguments = it }

        // withStarted runs the block once the owner is at least STARTED, and it never runs if the
        // owner is destroyed first.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.withStarted {
                show(fragmentManager, tag)
            }
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (dialogData.shouldLogScreenView) {
            // Reads dialogKey, so a null tag passed to showDialog fails here.
            AnalyticsProvider.current.trackScreen(dialogKey, this)
        }
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Captured once so the same action goes to both createResultBundle and the
        // "baseDialogAction" entry.
        val result = selectedAction

        val resultBundle = createResultBundle(result).apply {
            putParcelable("baseDialogAction", result)
        }
        val key = dialogKey
        parentFragmentManager.setFragmentResult(key, resultBundle)
    }

    override fun onResume() {
        super.onResume()

        // Setting isCancelable to false also blocks the back button, not only outside touches.
        if (dialogData.cancelable.not()) {
            dialog?.setCanceledOnTouchOutside(false)
            isCancelable = false
        }
    }

    final override fun dismiss() {
        // Any exception from super.dismiss is swallowed, so calling dismiss never throws.
        runCatching { super.dismiss() }
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val builder = AlertDialog.Builder(activity)
        val data = dialogData

        inflateView(activity)?.also { builder.setView(it) }
        data.title?.also { builder.setTitle(it) }
        data.message?.also { builder.setMessage(it) }
        data.positiveButton?.also { builder.setPositiveButton(it, this) }
        data.negativeButton?.also { builder.setNegativeButton(it, this) }
        data.neutralButton?.also { builder.setNeutralButton(it, this) }
        data.items?.also { builder.setItems(it.toTypedArray(), this) }

        // onDialogShown gets the created dialog once this fragment's own lifecycle reaches
        // STARTED.
        return builder.create().also {
            lifecycleScope.launch {
                lifecycle.withStarted {
                    onDialogShown(it)
                }
            }
        }
    }

    /**
     * Throws IllegalArgumentException with this message when the stored tag is missing or was
     * null.
     */
    val dialogKey: String
        get() = requireNotNull(requireArguments()["baseDialogDialogKey"] as? String) {
            "Bundle.getValue(baseDialogDialogKey) returned null"
        }

    final override fun onClick(dialog: DialogInterface, which: Int) {
        // The button constants are negative, so they never clash with list positions; tapping the
        // third item gives which = 2, which becomes ItemSelected(2).
        selectedAction = when (which) {
            DialogInterface.BUTTON_NEGATIVE -> Action.Negative
            DialogInterface.BUTTON_NEUTRAL -> Action.Neutral
            DialogInterface.BUTTON_POSITIVE -> Action.Positive
            else -> Action.ItemSelected(which)
        }
    }

    /**
     * Each null text field is skipped by onCreateDialog, and viewId names a layout that is
     * inflated without a parent.
     */
    @Parcelize
    public data class DialogData(
        val cancelable: Boolean = true,
        val title: String? = null,
        val message: String? = null,
        val positiveButton: String? = null,
        val negativeButton: String? = null,
        val neutralButton: String? = null,
        val items: List<String>? = null,
        @LayoutRes val viewId: Int? = null,
        val shouldLogScreenView: Boolean = true,
    ) : Parcelable

    /**
     * Parcelable so that onDismiss can store the chosen action in the result bundle.
     */
    sealed interface Action : Parcelable {
        @Parcelize
        data object Positive : Action

        @Parcelize
        data object Negative : Action

        @Parcelize
        data object Neutral : Action

        @Parcelize
        data class ItemSelected(val itemPosition: Int) : Action

        @Parcelize
        data object Other : Action
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
