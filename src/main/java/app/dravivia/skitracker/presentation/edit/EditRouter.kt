/*
 * Shows the edit screen's dialogs (a blocking loading dialog, an activity-type picker and a delete
 * confirmation) and can finish the screen. It reaches the screen only through a weak reference, so
 * `activity` must be assigned before any method runs. Only the loading dialog is kept in `dialog`,
 * which lets `dismissDialog` close it later. The picker and delete dialogs report the user's
 * choice back through callbacks.
 */
package app.dravivia.skitracker.presentation.edit

import android.content.DialogInterface
import android.graphics.Color
import android.os.Handler
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.fenvinia.tripsbusiness.model.ActivityType
import com.quanoria.android.apps.skipal.R
import dialogs.ItemsDialog
import java.lang.ref.WeakReference

class EditRouter() {

    /**
     * Weak, so this router does not keep a finished EditActivity alive; calls that use `get()!!`
     * throw once it has been collected.
     */
    lateinit var activity: WeakReference<EditActivity>
    /**
     * Holds only the dialog built by showLoadingDialog; it is not cleared after dismissal.
     */
    var dialog: MaterialDialog? = null

    /**
     * `Handler()` binds to the calling thread's looper, which is the UI thread when reached from
     * showLoading, so the dialog is built on a later main-thread message.
     */
    private fun postShowLoadingDialog(router: EditRouter) {
        Handler().post({ showLoadingDialog(router) })
    }

    /**
     * If the activity has been collected, the `!!` throws and the catch below drops it, so no
     * dialog appears.
     */
    private fun showLoadingDialog(router: EditRouter) {
        try {
            val context = router.activity.get()!!
            router.dialog = MaterialDialog(context)
            router.dialog?.title(R.string.synchronizing)
            router.dialog?.message(R.string.uploading_your_trip)
            // With auto-dismiss, cancel and outside-touch all off and every action button hidden,
            // the user cannot close this dialog; only dismissDialog does.
            router.dialog?.noAutoDismiss()
            router.dialog?.cancelable(false)
            router.dialog?.cancelOnTouchOutside(false)
            router.dialog?.customView(R.layout.dialog_loading)
            router.dialog?.getActionButton(WhichButton.POSITIVE)?.visibility = View.GONE
            router.dialog?.getActionButton(WhichButton.NEGATIVE)?.visibility = View.GONE
            router.dialog?.getActionButton(WhichButton.NEUTRAL)?.visibility = View.GONE
            router.dialog?.show()
        } catch (e: Exception) {

        }
    }

    fun close() {
        activity.get()?.finish()
    }

    fun dismissDialog() {
        // Returns quietly when no loading dialog was ever created, and dismisses only when it is
        // still showing.
        if (dialog != null)
            try {
                if (dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
            } catch (e: Exception) {

            }
    }

    fun showActivityTypePicker(activityPickedCallback: (ActivityType) -> Unit) {

        // The icon order, string order and the `when` below must stay aligned: index 2 gives the
        // snowboard icon, the snowboarding label and SNOWBOARDING.
        val icons =
                intArrayOf(R.drawable.ic_skiing, R.drawable.ic_touring, R.drawable.ic_snowboard,
                        R.drawable.ic_splitboard, R.drawable.ic_walking,
                        R.drawable.ic_running_black_24dp)

        val context = activity.get()!!
        ItemsDialog.MaterialDialogBuilder(context)
                .title(activity.get()!!.getString(R.string.activity_type)).titleColor(Color.BLACK)
                .items(intArrayOf(R.string.skiing, R.string.ski_touring, R.string.snowboarding, R.string.splitboarding,
                        R.string.walking, R.string.running), icons, DialogInterface.OnClickListener { _, which ->
                    activityPickedCallback(
                            when (which) {
                                0 -> ActivityType.SKIING
                                1 -> ActivityType.SKITOURING
                                2 -> ActivityType.SNOWBOARDING
                                3 -> ActivityType.SPLITBOARDING
                                4 -> ActivityType.WALKING
                                5 -> ActivityType.RUNNING
                                else -> return@OnClickListener
                            })
                })
                .show()

    }

    fun showAreYouSureDeleteDialog(onDelete: () -> Unit) {
        val context = activity.get()!!
        val deleteDialog = MaterialDialog(context)
        deleteDialog.title(R.string.delete)
        deleteDialog.message(R.string.do_you_want_to_delete)
        deleteDialog.getActionButton(WhichButton.NEUTRAL).visibility = View.GONE
        // The deletion runs before the dialog closes, so a failure in dismiss cannot stop it.
        deleteDialog.positiveButton(R.string.yes, click = {
            onDelete()
            try {
                deleteDialog.dismiss()
            } catch (e: Exception) {
            }

        })
        deleteDialog.negativeButton(R.string.no, click = {
            try {
                deleteDialog.dismiss()
            } catch (e: Exception) {
            }

        })
        deleteDialog.show()
    }

    /**
     * Does nothing when the activity is already gone; otherwise the dialog is shown on the UI
     * thread.
     */
    fun showLoading() {
        if (activity.get() == null)
            return
        activity.get()?.runOnUiThread({ postShowLoadingDialog(this) })
    }


}
