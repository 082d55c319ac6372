package com.quanoria.android.apps.savetrip

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.ImeAction

// Every keyboard action runs the default Done action.
internal object MiddleDataContent111 : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope): Unit {
        // Whatever IME action the key reports, the default Done behaviour runs.
        scope.defaultKeyboardAction(ImeAction.Done)
    }
}
