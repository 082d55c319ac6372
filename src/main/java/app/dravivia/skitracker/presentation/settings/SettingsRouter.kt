/*
 * Carries out navigation and dialogs for the settings screen. It closes the activity, asks before
 * clearing the map cache or offline maps, opens the details screen or the privacy page, and
 * collects rescue text. Each action reaches the activity through a weak reference. The dialogs
 * report the user's choice only by calling the callback they were given, from the positive button.
 */
package app.dravivia.skitracker.presentation.settings

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import app.dravivia.skitracker.models.core.SettingsItemType
import app.dravivia.skitracker.presentation.settings.details.SettingsDetailsActivity
import com.quanoria.android.apps.skipal.R
import customview.customView
import dialogs.SimpleDialog
import ids.ViewIds
import java.lang.ref.WeakReference

class SettingsRouter {

    /**
     * Must be assigned before any method runs. It is held weakly so the router does not keep a
     * finished activity alive, and each method reads it again with get().
     */
    lateinit var activity: WeakReference<SettingsActivity>

    fun close() {
        // Does nothing when the activity has already been collected.
        val activity = activity.get()
        if (activity != null) {
            activity.finish()
        }
    }

    fun showClearMapsCacheDialog(onClear: () -> Unit) {
        SimpleDialog(activity.get()!!)
            .title(R.string.clear_map_cache)
            .message(R.string.do_you_want_to_clear_cache)
            .positiveButton(R.string.yes) { onClear() }
            .negativeButton(R.string.no)
            .show()
    }

    /**
     * The message joins the description, a blank line, the size label and the caller's size in
     * parentheses; for example, size "120 MB" ends the text with " (120 MB)".
     */
    fun showClearOfflineMapsDialog(size: String, onClear: () -> Unit) {
        SimpleDialog(activity.get()!!)
            .title(R.string.offline_maps)
            .message(
                null,
                (activity.get()!! as SettingsActivity).getString(R.string.delete_downloaded_maps_desc) +
                        "\n\n" +
                        (activity.get()!! as SettingsActivity).getString(R.string.size_of_maps_directory) +
                        " (" + size + ")"
            )
            .positiveButton(R.string.yes) { onClear() }
            .negativeButton(R.string.no)
            .show()
    }

    fun openSettingsDetails(itemType: SettingsItemType) {
        val intent = Intent(activity.get(), SettingsDetailsActivity::class.java)
        // Only the enum ordinal is sent under "settings_item", so the details screen must decode
        // it with the same constant order. The third SettingsItemType constant travels as 2, and
        // reordering the enum changes which screen opens.
        intent.putExtra("settings_item", itemType.ordinal)
        activity.get()?.startActivity(intent)
    }

    fun openPrivacyPolicy() {
        // Returns early when the activity is gone; otherwise the page opens in whichever app
        // handles ACTION_VIEW for the URL.
        if (activity.get() == null)
            return
        val browserIntent = Intent(
            Intent.ACTION_VIEW, Uri.parse("https://app-website.example/privacy_policy.html")
        )
        activity.get()?.startActivity(browserIntent)
    }

    fun showSetRescueMessageDialog(onSet: (rescueMessage: String) -> Unit) {
        if (activity.get() == null)
            return

        val dialog = SimpleDialog(activity.get()!!)
            .title(R.string.rescue_message)
            .message(R.string.rescue_message_desc)

        // This layout must contain a view with id ViewIds.input, because the positive-button
        // callback looks it up on the dialog.
        customView(dialog, R.layout.dialog_rescue_message)

        dialog
            .positiveButton(R.string.set) {
                // Read only when the button is pressed, so the callback gets whatever was typed,
                // including an empty string; nothing is validated here.
                val text = dialog.findViewById<EditText>(ViewIds.input)
                    .text.toString()
                onSet(text)
            }
            .negativeButton(R.string.cancel)
            .show()
    }

    fun showSetRescuePhoneNumberDialog(onSet: (phone: String) -> Unit) {
        if (activity.get() == null)
            return

        val dialog = SimpleDialog(activity.get()!!)
            .title(R.string.sos_rescue_phone_number)
            .message(R.string.sos_rescue_phone_number_desc)

        // As with the rescue message dialog, this layout must supply the ViewIds.input field that
        // the callback reads.
        customView(dialog, R.layout.dialog_rescue_number)

        dialog
            .positiveButton(R.string.set) {
                val text = dialog.findViewById<EditText>(ViewIds.input)
                    .text.toString()
                onSet(text)
            }
            .negativeButton(R.string.cancel)
            .show()
    }
}
