/*
 * Holds the arguments of a PictureActions call so Compose can call it again with a Composer. The
 * content color, both click handlers, the modifier and the flag values are stored. The lowest bit
 * is set on changed before updateChangedFlags, and fl is unused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class PictureActionsContent(
    val contentColor: Int,
    val onCaptureClick: () -> Unit,
    val onGalleryClick: () -> Unit,
    val modifier: Modifier,
    private val changed: Int,
    private val defaultFlags: Int
    ): (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, fl: Int){
        PictureActions(
            contentColor,
            onCaptureClick,
            onGalleryClick,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            defaultFlags
        )
    }
}
