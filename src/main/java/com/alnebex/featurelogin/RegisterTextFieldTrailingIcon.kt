/*
 * Renders a show/hide toggle button only for the password and confirm-password fields, and renders
 * nothing for any other field.
 */
package com.alnebex.featurelogin

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.alnebex.featurelogin.model.RegisterField

internal class RegisterTextFieldTrailingIcon(
    val field: RegisterField,
    val passwordState: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (field == RegisterField.PASSWORD || field == RegisterField.CONFIRM_PASSWORD) {
            // The icon and its description are chosen from this value, so they change as
            // passwordState changes and the icon recomposes.
            val visible = passwordState.isPasswordVisible()
            val description = if (visible) "Hide password" else "Show password"
            // remember has no keys, so the lambda built on first composition is kept along with
            // the passwordState it captured. It writes the negation of what isPasswordVisible
            // reports at the moment of the click.
            val onToggle = remember {
                { passwordState.value = !passwordState.isPasswordVisible() }
            }
            IconButton(onClick = onToggle) {
                // Shows the Visibility icon while visible is true and VisibilityOff otherwise.
                Icon(
                    imageVector = if (visible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                    contentDescription = description,
                )
            }
        }
    }
}
