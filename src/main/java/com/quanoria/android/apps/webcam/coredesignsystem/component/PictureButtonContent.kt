/*
 * Holds the arguments of a PictureButton call so Compose can call it again with a Composer.
 * PictureButton takes the adjusted changed flags, defaultFlags and the Composer first, then
 * modifier, onClick, enabled and userInRequest. The incoming fl is unused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class PictureButtonContent(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val userInRequest: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaultFlags: Int,
): (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, fl: Int) {
        PictureButton(
            updateChangedFlags(changed or 1),
            defaultFlags,
            composer,
            modifier,
            onClick,
            enabled,
            userInRequest
        )
    }

}
