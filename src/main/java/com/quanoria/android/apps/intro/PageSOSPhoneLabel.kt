/*
 * Stateless composable label showing the localized rescue phone number string resource as plain
 * text.
 */
package com.quanoria.android.apps.intro

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.skipal.R

internal object PageSOSPhoneLabel {
    @Composable
    operator fun invoke() {
        Text(stringResource(R.string.sos_rescue_phone_number))
    }
}
