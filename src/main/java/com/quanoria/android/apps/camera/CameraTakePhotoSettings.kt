/*
 * Callback that opens the system settings page for this app's package, where a denied permission
 * can be granted by hand, and then clears the denied flag.
 */
package com.quanoria.android.apps.camera

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState

class CameraTakePhotoSettings(
    private val context: Context,
    private val permissionDenied: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        context.startActivity(Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        ))
        // The flag is cleared only after startActivity returns. If startActivity throws, the flag
        // stays true.
        permissionDenied.value = false
    }
}
