/*
 * Drives one map-download progress dialog and separate error dialogs for an activity held through
 * a weak reference. The activity must be assigned before any dialog is shown.
 * showDownloadingMapDialog creates the dialog that the progress, completion and dismiss methods
 * use, and those methods do nothing until it exists. The dialog starts with a spinner, switches to
 * a progress layout, receives progress values posted through the loader view, and ends with a
 * completion message posted through the progress layout.
 */
package app.dravivia.skitracker.presentation.resorts

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import a4.DialogBuilder
import com.quanoria.android.apps.skipal.R
import com.github.ybq.android.spinkit.SpinKitView
import e4.loader
import java.lang.ref.WeakReference

class SkiResortsRouter {

    /**
     * Reading this before it is assigned throws. Once the activity is collected, get() returns
     * null.
     */
    lateinit var activity: WeakReference<SkiResortsActivity>

    private var dialog: DialogBuilder? = null

    fun showDownloadingMapDialog(
        @StringRes title: Int,
        progressMax: Int,
        onSwitchedToBackground: () -> Unit
    ) {
        // Throws if the activity has already been collected.
        val context = activity.get()!!

        val newDialog = DialogBuilder(context)
        // All later progress, completion and dismiss calls act on this instance.
        dialog = newDialog
        newDialog.title(title)
        dialog?.message(R.string.downloading_file)
        dialog?.loader(R.layout.dialog_preparing)
        dialog?.cancelable(false)
        dialog?.negativeButton(R.string.download_in_background) { onSwitchedToBackground() }
        dialog?.show()

        val loader = dialog?.findViewById<SpinKitView>(R.id.dialogLoader)
        val progressLayout = dialog?.findViewById<LinearLayout>(R.id.dialogProgressLayout)
        // The spinner shows while the progress layout is hidden, until progress is reported.
        loader?.visibility = View.VISIBLE
        progressLayout?.visibility = View.GONE
    }

    fun showDownloadingMapDialogDownloadProgressState(onSwitchedToBackground: () -> Unit) {
        // Returns quietly if no dialog has been shown yet.
        val dialog = dialog ?: return

        dialog.message(R.string.downloading_file)
        val loader = dialog.findViewById<SpinKitView>(R.id.dialogLoader)
        val progressLayout = dialog.findViewById<LinearLayout>(R.id.dialogProgressLayout)
        loader?.visibility = View.GONE
        progressLayout?.visibility = View.VISIBLE
        dialog.negativeButton(R.string.download_in_background) { onSwitchedToBackground() }
    }

    fun hideProgressLayout() {
        val layout = dialog?.findViewById<LinearLayout>(R.id.dialogProgressLayout)

        // Posting delays the completion change until after work already queued on the UI thread.
        layout?.post { onDownloadCompleted(layout, this) }
    }

    private fun onDownloadCompleted(layout: LinearLayout?, router: SkiResortsRouter) {
        layout?.visibility = View.GONE
        router.dialog?.message(R.string.map_download_completed)
        // The negative button now only closes the dialog and no longer starts a background
        // download.
        router.dialog?.negativeButton(R.string.close)
    }

    fun updateDownloadProgress(progress: Float, description: String) {
        println("update $progress")
        val loader = dialog?.findViewById<SpinKitView>(R.id.dialogLoader)
        // Example: a progress of 0.42 is shown as 42 on the loader. Posting applies the update on
        // the UI thread.
        loader?.post { updateProgressBar(this, progress, description) }
    }

    private fun updateProgressBar(
        router: SkiResortsRouter,
        progress: Float,
        progressDescription: String
    ) {
        try {
            val progressbar = router.dialog?.findViewById<SpinKitView>(R.id.dialogLoader)
            val tv = router.dialog?.findViewById<TextView>(R.id.progressTv)
            progressbar?.progress = (progress * 100).toInt()
            tv?.text = progressDescription
        } catch (e: Exception) {
        }
    }

    fun showErrorDialog(@StringRes message: Int) {
        // No error dialog is shown once the activity has been collected.
        if (activity.get() == null) return
        try {
            val context = activity.get()!!
            val errorDialog = DialogBuilder(context)
            errorDialog.title(R.string.error)
            errorDialog.message(message)
            errorDialog.positiveButton(R.string.ok)
            errorDialog.show()
        } catch (e: Exception) {
        }
    }

    fun finishActivity() {
        // Does nothing if the activity is already gone.
        activity.get()?.finish()
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }
}
