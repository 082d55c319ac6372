/*
 * Keyboard action handler that runs the default handling for Done, whichever IME action triggered
 * it.
 */
package com.quanoria.android.apps.intro

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.foundation.text.KeyboardActionScope

internal object PageSOSKeyboardActions : Function1<KeyboardActionScope, Unit> {
    override fun invoke(options: KeyboardActionScope) {
        options.defaultKeyboardAction(ImeAction.Done)
    }
}
