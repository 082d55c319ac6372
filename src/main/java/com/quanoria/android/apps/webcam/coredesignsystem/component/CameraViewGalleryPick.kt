/*
 * Forwards a picked image Uri to onImageCaptured with true. A null Uri is ignored.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import android.net.Uri

class CameraViewGalleryPick(private val onImageCaptured: (Uri, Boolean) -> Unit) : (Uri?) -> Unit {
    override fun invoke(it: Uri?) {
        it?.let {
            onImageCaptured(it, true)
        }
    }
}
