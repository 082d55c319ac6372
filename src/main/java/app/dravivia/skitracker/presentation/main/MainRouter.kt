/*
 * Turns the main screen's requests into screen launches, outside intents and dialogs, and reports
 * the user's choices back through callback lambdas instead of return values. Every method reads
 * the screen through activityRef, which must be assigned before the first call. Most methods do
 * nothing, or return early, once that reference no longer yields an activity. The restore-trip
 * prompt is posted to the main looper with a delay and built by a companion helper that receives
 * the activity explicitly. The two picker dialogs map a clicked position back to a value, so their
 * label and icon arrays must stay in step with their listeners.
 */
package app.dravivia.skitracker.presentation.main

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.dravivia.labtrackercore.core.entities.trip.LABTrip
import app.dravivia.skitracker.presentation.camera.CameraActivity
import app.dravivia.skitracker.presentation.edit.EditActivity
import app.dravivia.skitracker.presentation.intro.IntroActivity
import app.dravivia.skitracker.presentation.map.MapActivity
import app.dravivia.skitracker.presentation.resorts.SkiResortsActivity
import app.dravivia.skitracker.presentation.settings.SettingsActivity
import app.dravivia.skitracker.presentation.user.details.UserDetailsActivity
import app.dravivia.skitracker.presentation.user.registration.UserRegistrationActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.fenvinia.premiumui.model.PremiumConfig
import com.fenvinia.premiumui.model.WebPanelConfig
import com.fenvinia.tripsbusiness.model.ActivityType
import com.quanoria.android.apps.skipal.R
import ids.ViewIds
import java.lang.ref.WeakReference
import picker.IconPickerDialog
import profile.UserProfile

internal class MainRouter {

    /**
     * The weak reference lets this router point at MainActivity without keeping it alive. get()
     * returns null once the activity is collected, and reading the lateinit field before
     * assignment throws.
     */
    lateinit var activityRef: WeakReference<MainActivity>

    companion object {
        // Takes the activity as a parameter rather than reading activityRef, so the delayed
        // runnable shows the dialog on the activity captured when it was posted.
        private fun showTripInProgressDialog(
            activity: MainActivity,
            onResume: () -> Unit,
            onCancel: () -> Unit
        ) {

            try {
                // Turning off cancel and outside-touch dismissal means the dialog only closes
                // through Yes or No, so exactly one of onResume or onCancel runs.
                val dialog: MaterialDialog =
                    MaterialDialog(activity).cancelable(false).cancelOnTouchOutside(false)

                dialog.title(R.string.restore_trip)
                dialog.message(R.string.restore_trip_desc)

                dialog.positiveButton(R.string.yes) { onResume() }
                dialog.negativeButton(R.string.no) { onCancel() }

                // Any exception while building or showing the dialog is swallowed here; in that
                // case neither callback is ever invoked.
                dialog.show()
            } catch (e: Exception) {
                // failing to show the dialog is ignored
            }

        }
    }


    //UI Interaction methods ------------------------------------------------------------------------
    fun showTripInProgressDialogDelayed(
        onResume: () -> Unit,
        onCancel: () -> Unit
    ) {
        try {
            // The activity is resolved now, and the posted runnable keeps a strong reference to it
            // for the 300 ms delay.
            val activity = this.activityRef.get()
            if (activity != null) {

                val handler = Handler(Looper.getMainLooper())
                // Posting to the main looper with a 300 ms delay defers the prompt instead of
                // showing it during the current call. Failures at show time are caught inside
                // showTripInProgressDialog, not by this try.
                handler.postDelayed({
                    showTripInProgressDialog(activity, onResume, onCancel)
                }, 300)
            }
        } catch (e: Exception) {
            // Only failures while resolving the activity or posting reach this catch, for example
            // an unassigned activityRef; the call then ends silently.
            return
        }
    }

    fun startUserScreen(userProfile: UserProfile?) {
        val intent = createUserIntentFor(userProfile)
        activityRef.get()?.startActivity(intent)
    }

    /**
     * Chooses the target from whether a profile exists: a non-null profile opens the details
     * screen, and null opens registration.
     */
    fun createUserIntentFor(
        userProfile: UserProfile?
    ): Intent = Intent(
        activityRef.get(), if (userProfile != null) {
            UserDetailsActivity::class.java
        } else {
            UserRegistrationActivity::class.java
        }
    )

    fun openWebPanel() {
        // Returns without launching anything when the activity is gone.
        val activity = activityRef.get() ?: return

        // The panel is configured with a fixed address and a localized description, then launched
        // from the current activity.
        val wpConfig = WebPanelConfig(
            url = "https://web-panel.example/",
            description = activity.getString (R.string.web_panel_long_desc_2)
        )

        wpConfig.launch(activity)
    }

    fun sendContactEmail() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(activityRef.get()?.getString(R.string.contact_us_mail)))
        // The subject is assembled as the greeting, then in angle brackets the app name, device
        // manufacturer, model, OS release and a fixed build tag. For example: greeting <AppName,
        // Maker Model 14, tag>.
        val subject = (
                activityRef.get()?.getString(R.string.hello_developers) + " <" +
                        activityRef.get()?.getString(R.string.app_name) + ", " +
                        Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE + ", v3.0.4_120>")
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        // The MIME type is set after the extras; the chooser below offers apps that accept this
        // send type.
        intent.type = "text/html"

        // Wrapping in a chooser makes the system ask which app to use each time, titled with the
        // contact_us string.
        activityRef
            .get()
            ?.startActivity(
                Intent.createChooser(
                    intent,
                    activityRef.get()!!.getString(R.string.contact_us)
                )
            )
    }

    /**
     * Shows activity type picker dialog activityPickedCallback is called if user picked ActivityType.
     * In other case callback is not received.
     */
    fun showActivityTypePicker(activityPickedCallback: (ActivityType) -> Unit) {

        //set list of activity buttons
        val btnListIds = intArrayOf(
            R.string.skiing,
            R.string.ski_touring,
            R.string.snowboarding,
            R.string.splitboarding,
            R.string.walking,
            R.string.running
        )

        //set list of activity images
        val imgListIds = intArrayOf(
            R.drawable.act_ski,
            R.drawable.act_skitour,
            R.drawable.act_snowborad,
            R.drawable.act_splitb,
            R.drawable.act_walk,
            R.drawable.act_runn
        )

        val activity = activityRef.get()!!

        val builder = IconPickerDialog.Builder(activity)
        // Label and icon arrays are index-aligned: position i in both is item i.
        // ActivityTypePickListener maps that same position to an ActivityType, so all three orders
        // must change together.
        builder.setTitle(activityRef.get()!!.getString(R.string.activity_type))
            .setColor(Color.BLACK)
            .setItems(btnListIds, imgListIds, ActivityTypePickListener(activityPickedCallback))
            .show()
    }

    /**
     * Converts the clicked row position into an ActivityType before calling the supplied callback.
     */
    class ActivityTypePickListener(private val activityPickedCallback: (ActivityType) -> Unit) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            // Example: which = 2 yields SNOWBOARDING. A position outside 0..5 returns without
            // calling the callback.
            val type = when (which) {
                0 -> ActivityType.SKIING
                1 -> ActivityType.SKITOURING
                2 -> ActivityType.SNOWBOARDING
                3 -> ActivityType.SPLITBOARDING
                4 -> ActivityType.WALKING
                5 -> ActivityType.RUNNING
                else -> return
            }
            activityPickedCallback(type)
        }

    }


    /**
     * Does nothing if the activity is gone. Otherwise it shows a titled dialog with the waypoint
     * layout, whose text field shows descriptionHint.
     */
    fun showAddWaypointDialog(title: String, descriptionHint: String, onAdd: (String) -> Unit) {

        val activity = this.activityRef.get()
        if (activity != null) {
            val dialog: MaterialDialog = MaterialDialog(activity)

            dialog.title(text = title)
            dialog.customView(R.layout.dialog_waypoint)

            val customView = dialog.getCustomView()
            var etDescription: EditText? = null
            if (customView != null) {
                // The field lookup depends on dialogWaypointEt existing inside dialog_waypoint.
                etDescription = customView.findViewById(R.id.dialogWaypointEt)
            }
            etDescription?.setHint(descriptionHint)

            // The text is read when Add is pressed, so it reflects what the user typed, not the
            // empty field at build time.
            dialog.positiveButton(R.string.add) { onAdd(etDescription?.text.toString()) }
            dialog.negativeButton(R.string.cancel)

            dialog.show()
        }
    }

    fun showAreYouSureDeleteDialog(onDelete: () -> Unit) {


        val dialog: MaterialDialog =
            MaterialDialog(this.activityRef.get()!!)

        dialog.title(R.string.delete)
        dialog.message(R.string.do_you_want_to_delete)

        // Hides the neutral slot so only Yes and No are offered.
        dialog.getActionButton(WhichButton.NEUTRAL).visibility = View.GONE
        // onDelete runs before the dialog is dismissed, so the deletion starts while the dialog is
        // still on screen.
        dialog.positiveButton(R.string.yes) {
            onDelete()
            it.dismiss()
        }
        dialog.negativeButton(R.string.no) { it.dismiss() }

        dialog.show()
    }

    fun showBatteryWarning() {

        // Skips the warning when the activity has already been collected.
        if (this.activityRef.get() == null)  {
            return
        }


        val dialog = MaterialDialog(this.activityRef.get()!!)

        dialog.title(R.string.warning)
        dialog.message(R.string.battery_save_warning)
        dialog.positiveButton(R.string.ok)

        dialog.show()
    }

    fun launchImageCapture(uri: Uri?) {
        // Asks a camera app to write the photo to uri. The grant flags give that app read and
        // write access to the uri.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // The result returns to the activity's result handler under request code 10200, which that
        // handler must match to recognise the capture.
        activityRef.get()?.startActivityForResult(intent, 10200)
    }

    fun openCameraScreen(uri: Uri) {
        val intent = Intent(activityRef.get(), CameraActivity::class.java)
        // The uri travels under the "uri" extra key, which the receiving screen must read with the
        // same key.
        intent.putExtra("uri", uri)
        activityRef.get()?.startActivity(intent)
    }

    fun showTripStatePicker(tripStatePickedCallback: (TripStatePickerValues) -> Unit) {

        // Labels and icons are index-aligned. TripStatePickListener treats the clicked position as
        // an ordinal of TripStatePickerValues, so these arrays must follow the enum's declaration
        // order.
        val btnListIds = intArrayOf(R.string.resume, R.string.pause, R.string.save, R.string.delete)

        val imgListIds = intArrayOf(
            R.drawable.state_play,
            R.drawable.state_pause,
            R.drawable.state_save,
            R.drawable.state_delete
        )

        val activity = activityRef.get()!!

        val builder = IconPickerDialog.Builder(activity)
        // Unlike the activity-type picker, this dialog has no title and is explicitly cancelable.
        builder
            .setColor(Color.BLACK)
            .setCancelable(true)
            .setItems(btnListIds, imgListIds, TripStatePickListener(tripStatePickedCallback)).show()
    }

    class TripStatePickListener(private val tripStatePickedCallback: (TripStatePickerValues) -> Unit) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            // picker items are listed in the enum's order
            tripStatePickedCallback(TripStatePickerValues.values()[which])
        }
    }

    fun openIntroScreen() {
        val intent = Intent(activityRef.get(), IntroActivity::class.java)
        activityRef.get()?.startActivity(intent)
    }

    fun openMapScreen() {
        val intent = Intent(activityRef.get(), MapActivity::class.java)
        activityRef.get()?.startActivity(intent)
    }




    fun openAppStoreLink() {
        // The link comes from a string resource. ACTION_VIEW lets the system pick an app that can
        // open it.
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(activityRef.get()?.getString(R.string.apps_link))
        )
        activityRef.get()?.startActivity(intent)
    }

    /**
     * Returns true only when the dialog was shown; it returns false when the activity is gone or
     * showing threw.
     */
    fun showActivityPausedDialog(): Boolean {
        try {
            val activity = this.activityRef.get()
            if (activity != null) {
                val dialog = MaterialDialog(activity)

                dialog.title(R.string.info)
                dialog.message(R.string.activity_paused_cuz_of_battery)
                dialog.positiveButton(R.string.ok)

                dialog.show()
                return true
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }

    fun showPremiumDialog() {
        val activity = this.activityRef.get()
        if (activity != null) {

            // Bundles the app name, header image and six localized selling points. launch then
            // opens the premium screen from this activity.
            val premDialogConfig = PremiumConfig(
                activityName = activity.getString(R.string.app_name),
                headerDrawableId = R.drawable.startup_bg,
                premDrawableId = 2131231002,
                textList = listOf(
                    activity.getString(R.string.premium_text_1),
                    activity.getString(R.string.premium_text_2),
                    activity.getString(R.string.premium_text_3),
                    activity.getString(R.string.premium_text_4),
                    activity.getString(R.string.premium_text_5),
                    activity.getString(R.string.premium_text_6),
                )
            )

            premDialogConfig.launch(activity)
        }
    }

    fun openThisAppLink() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(activityRef.get()?.getString(R.string.this_app_link))
        )
        activityRef.get()?.startActivity(intent)
    }

    fun showRemindSetRescuePhoneNumberDialog(onSet: (String) -> Unit) {

        if (this.activityRef.get() == null) {
            return
        }

        // The null check above ensures the activity exists when the dialog is built here.
        val dialog = MaterialDialog(this.activityRef.get()!!)
        dialog.title(R.string.sos_rescue_phone_number_reminder)
        dialog.message(R.string.sos_rescue_phone_number_reminder_desc)

        dialog.customView(R.layout.dialog_rescue_number)

        // The number is read from rescueNumberEt inside dialog_rescue_number when Set is pressed,
        // and passed to onSet as a plain string.
        dialog.positiveButton(R.string.set) { onSet(dialog.findViewById<EditText>(ViewIds.rescueNumberEt).text.toString()) }
        dialog.negativeButton(R.string.cancel)

        dialog.show()
    }

    fun openTripEdit(trip: LABTrip) {
        // The trip is handed over through EditActivity.setTrip rather than an intent extra. It
        // must be set before the activity starts so the edit screen finds it.
        EditActivity.setTrip(trip)
        val intent = Intent(activityRef.get(), EditActivity::class.java)
        activityRef.get()?.startActivity(intent)
    }

    fun openSettingsScreen() {
        val intent = Intent(activityRef.get(), SettingsActivity::class.java)
        activityRef.get()?.startActivity(intent)
    }

    fun shareApp() {
        // Shares plain text, with the subject and body from string resources, through a chooser
        // titled with the share string.
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            activityRef.get()?.getString(R.string.app_share_title)
        )
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT,
            activityRef.get()?.getString(R.string.app_share_message)
        )
        activityRef.get()?.startActivity(
            Intent.createChooser(
                sharingIntent,
                activityRef.get()?.getString(R.string.share)
            )
        )
    }

    fun openSkiResortsScreen() {
        val intent = Intent(activityRef.get(), SkiResortsActivity::class.java)
        activityRef.get()?.startActivity(intent)
    }

    /**
     * Empty lifecycle hooks: calling them has no effect.
     */
    fun prepareResources() {}

    fun releaseResources() {}

    fun showToast(message: String) {
        // Uses a long display duration so the message stays readable.
        Toast.makeText(activityRef.get(), message, Toast.LENGTH_LONG).show()
    }
}
