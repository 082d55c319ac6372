/*
 * Runs the default IME behaviour for Next when another field follows and for Done otherwise. For
 * example, hasNextField true moves focus onward, while false ends input on the last field.
 */
package com.alnebex.featurelogin

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.ImeAction

internal class RegisterTextFieldKeyboardActions(
    val hasNextField: Boolean,
) : ((KeyboardActionScope) -> Unit) {
    override fun invoke(scope: KeyboardActionScope) {
        scope.defaultKeyboardAction(
            if (hasNextField) ImeAction.Next else ImeAction.Done,
        )
    }
}
