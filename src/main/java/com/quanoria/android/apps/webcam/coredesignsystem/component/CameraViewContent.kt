/*
 * Holds the arguments of a CameraView call so Compose can call it again with a Composer. The
 * capture and error callbacks are stored along with the flags. The lowest bit is set on the flags
 * before updateChangedFlags, and the incoming fl argument is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.webcam.coredesignsystem.component

import android.net.Uri
import androidx.camera.core.ImageCaptureException
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class CameraViewContent(private val onImageCaptured: (Uri, Boolean) -> Unit, private val onError: (ImageCaptureException) -> Unit, private val flags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, fl: Int) {
        CameraView(
            onImageCaptured,
            onError,
            composer,
            updateChangedFlags(flags or 1)
        )
    }
}
