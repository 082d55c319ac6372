/*
 * Renders PageSOS with the phone number, change callback and modifier captured at construction, so
 * each instance shows a fixed number.
 */
package com.quanoria.android.apps.intro

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class PageSOSWrapper(
    private val phoneNumber: String,
    private val onPhoneChange: (String) -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        PageSOS(
            phoneNumber = phoneNumber,
            onPhoneChange = onPhoneChange,
            modifier = modifier,
        )
    }
}
