/*
 * Restart callback for UploadingContent that stores just a modifier and the flag values from one
 * call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.savetrip

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Calls UploadingContent again with the saved arguments when its scope recomposes.
internal class UploadingContent2(
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultBits: Int,
) : (Composer?, Int) -> Unit {
    /**
     * The flags parameter is not read. changed is ORed with 1 and normalised, and defaultBits is
     * forwarded as stored.
     */
    override fun invoke(composer: Composer?, flags: Int) {
        UploadingContent(modifier, composer, updateChangedFlags(changed or 1), defaultBits)
    }
}
