/*
 * Turns presenter decisions into dialogs and activity launches for the registration screen. It
 * reaches the screen only through a weakly held activity. Most methods first resolve that
 * reference and do nothing when the activity has already been collected.
 */
package app.dravivia.skitracker.presentation.user.registration

import android.content.Intent
import app.dravivia.skitracker.core.validation.FieldValidatorResponse
import app.dravivia.skitracker.presentation.user.details.UserDetailsActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.quanoria.android.apps.skipal.R
import kotlinx.android.synthetic.main.dialog_content_edit_text.*
import model.UserProfile
import java.lang.ref.WeakReference
import javax.inject.Inject

class UserRegistrationRouter @Inject constructor() {

    /**
     * Injected after construction, since the constructor takes no arguments. Each call must check
     * get() for null.
     */
    @Inject lateinit var activity: WeakReference<UserRegistrationActivity>

    fun showLoginFailedDialog() {
        activity.get()?.let {
            val dialog = MaterialDialog(it)
            dialog.title(R.string.login_failed)
            dialog.message(R.string.wrong_email_or_password)
            dialog.positiveButton(R.string.ok)
            dialog.show()
        }
    }

    fun showValidationError(response: FieldValidatorResponse) {
        activity.get()?.let {
            val dialog = MaterialDialog(it)
            dialog.title(R.string.error)
            when (response) {
                // Responses not listed here still show the error title and an OK button, but no
                // message.
                FieldValidatorResponse.MISSING_FIELDS -> dialog.message(R.string.fill_all_data)
                FieldValidatorResponse.INVALID_EMAIL -> dialog.message(R.string.incorrect_email)
                FieldValidatorResponse.INCORRECT_CONFIRMATION_PASSWORD -> dialog.message(R.string.incorrect_password)
                else -> {}
            }
            dialog.positiveButton(R.string.ok)
            dialog.show()
        }
    }

    fun showForgotPasswordDialog(onReset: (email: String) -> Unit) {
        activity.get()?.let {
            val dialog = MaterialDialog(it)
            dialog.title(R.string.reset_password)
            dialog.message(R.string.send_reset_password_email)
            // The custom layout supplies the edit text that the send button reads.
            dialog.customView(R.layout.dialog_content_edit_text)
            dialog.positiveButton(R.string.send, click = { dialog ->
                val email = dialog.cdv_editText.text.toString()
                onReset(email)
            })
            dialog.negativeButton(R.string.cancel)
            dialog.show()
        }
    }

    /**
     * Both codes must stay different from every other request code the activity uses, because
     * results are told apart only by this number.
     */
    val imagePickRequestCode = 1001
    val permissionRequestCode = 1002

    fun openImagePicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        // If the activity is gone, nothing starts and no result will ever arrive.
        activity.get()?.startActivityForResult(intent, imagePickRequestCode)
    }

    fun showNoInternetDialog() {
        activity.get()?.let {
            val dialog = MaterialDialog(it)
            dialog.title(R.string.error)
            dialog.message(R.string.no_internet_connection)
            dialog.positiveButton(R.string.ok)
            dialog.show()
        }
    }

    fun showNewPasswordSentDialog() {
        activity.get()?.let {
            val dialog = MaterialDialog(it)
            dialog.message(R.string.new_password_sent)
            dialog.positiveButton(R.string.ok)
            dialog.show()
        }
    }

    fun showServerErrorDialog() {
        activity.get()?.let {
            val dialog = MaterialDialog(it)
            dialog.title(R.string.error)
            dialog.message(R.string.server_error)
            dialog.positiveButton(R.string.ok)
            dialog.show()
        }
    }

    fun showUserAlreadyRegisteredDialog() {
        activity.get()?.let {
            val dialog = MaterialDialog(it)
            dialog.title(R.string.error)
            dialog.message(R.string.user_already_registered)
            dialog.positiveButton(R.string.ok)
            dialog.show()
        }
    }

    fun openUserDetails(user: UserProfile) {
        val intent = Intent(activity.get(), UserDetailsActivity::class.java)
        activity.get()?.startActivity(intent)
    }
}
