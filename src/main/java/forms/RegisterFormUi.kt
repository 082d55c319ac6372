package forms

import android.net.Uri
import android.util.Patterns
import com.alnebex.featurelogin.model.RegisterField
import com.quanoria.android.apps.tracker.coremodel.user.Gender

/**
 * The registration form. [isValid] checks it and keeps the fields in error for the screen; once
 * the form has been edited, the view model checks it again on every edit.
 */
class RegisterFormUi {
    var gender: Gender? = null
    var imageUri: Uri? = null
    var firstName: String? = null
        set(value) { field = value; changed = true }
    var lastName: String? = null
        set(value) { field = value; changed = true }
    var email: String? = null
        set(value) { field = value; changed = true }
    var password: String? = null
        set(value) { field = value; changed = true }
    var confirmPassword: String? = null
        set(value) { field = value; changed = true }
    var changed = false
        private set
    var errors = emptySet<RegisterField>()
        private set

    /** A name, a well-formed address, and a password typed the same twice; the surname may stay empty. */
    fun isValid(): Boolean {
        errors = buildSet {
            if (firstName.isNullOrBlank()) add(RegisterField.NAME)
            if (!Patterns.EMAIL_ADDRESS.matcher(email.orEmpty()).matches()) add(RegisterField.EMAIL)
            if (password.isNullOrEmpty()) add(RegisterField.PASSWORD)
            if (confirmPassword != password) add(RegisterField.CONFIRM_PASSWORD)
        }
        return errors.isEmpty()
    }
}
