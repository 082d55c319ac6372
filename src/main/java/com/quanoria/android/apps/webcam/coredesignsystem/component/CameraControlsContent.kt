/*
 * Holds the arguments of a CameraControls call so Compose can call it again with a Composer. The
 * lens facing and the action handler are stored, and the fl argument passed in is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.core.CameraUIAction

class CameraControlsContent(private val lensFacing: Int, private val onAction: (CameraUIAction) -> Unit, private val flags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, fl: Int) {
        // The lowest bit is set on the stored flags before updateChangedFlags adjusts them.
        CameraControls(lensFacing, onAction, composer, updateChangedFlags(flags or 1))
    }
}
