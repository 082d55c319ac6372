/*
 * Holds the arguments of a WebCamBackground call so it can be rerun with a later Composer. Here
 * the flag values come first and the Composer sits before modifier and content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class WebCamBackgroundInvoker(
    private val changed: Int,
    private val changed1: Int,
    private val modifier : Modifier,
    private val content : @Composable () -> Unit
) : (Composer, Int) -> Unit {
    /**
     * Only changed gets its lowest bit set, and changed1 is passed as stored.
     */
    override fun invoke(p0: Composer, p1: Int) {
        WebCamBackground(
            updateChangedFlags(changed or 1),
            changed1,
            p0,
            modifier,
            content,
        )
    }
}
