package forms

import android.util.Patterns
import com.alnebex.featurelogin.model.LoginField

/**
 * The email sign-in form. [isValid] checks it and keeps the fields in error for the screen; once
 * the form has been edited, the view model checks it again on every edit.
 */
class LoginForm {
    var email = ""
        set(value) { field = value; dirty = true }
    var password = ""
        set(value) { field = value; dirty = true }
    var dirty = false
        private set
    var errors = emptySet<LoginField>()
        private set

    /** A well-formed address and a password. */
    fun isValid(): Boolean {
        errors = buildSet {
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) add(LoginField.EMAIL)
            if (password.isEmpty()) add(LoginField.PASSWORD)
        }
        return errors.isEmpty()
    }
}
