/*
 * Adapts a (Uri, Boolean) capture callback to a Uri-only one: it passes the Uri on and drops the
 * Boolean.
 */
package com.quanoria.android.apps.camera

import android.net.Uri

class CameraTakePhotoCaptureLambda(
    private val onCaptured: (Uri) -> Unit
) :  (Uri, Boolean) -> Unit {
    override fun invoke(uri: Uri, p2: Boolean) {
        onCaptured(uri)
    }
}
