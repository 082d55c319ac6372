/*
 * A result callback that forwards a Uri only when it is non-null. On a null result onImageSelected
 * is not called.
 */
package com.alnebex.featurelogin

import android.net.Uri

internal class RegisterScreenCameraLaunch(
    val onImageSelected: (Uri) -> Unit
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri != null) onImageSelected(uri)
    }
}
