/*
 * Holds the arguments of a CameraPreviewView call so Compose can call it again with a Composer.
 * The ImageCapture, the action and orientation callbacks and both flag values are stored, and the
 * incoming fl argument is not used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.camera.core.ImageCapture
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.core.CameraUIAction

class CameraPreviewViewContent(
    private val cameraState: ImageCapture,
    private val onAction: (CameraUIAction) -> Unit,
    private val flags: Int,
    private val onOrientationChanged: (Int) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, fl: Int) {
        // The argument order matches the CameraPreviewView signature. Only the changed value gets
        // its lowest bit set and passes through updateChangedFlags.
        CameraPreviewView(
            cameraState,
            onAction,
            flags,
            onOrientationChanged,
            composer,
            updateChangedFlags(changed or 1),
            defaultFlags,
        )
    }
}
