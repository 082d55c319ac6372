/*
 * Stateless singleton of type (ImageCaptureException) -> Unit, so one instance can serve every
 * capture error callback.
 */
package com.quanoria.android.apps.camera

import androidx.camera.core.ImageCaptureException

object CameraTakePhotoCaptureError : (ImageCaptureException) -> Unit {
    override fun invoke(it: ImageCaptureException) {
        // Capture errors are ignored.
    }
}
