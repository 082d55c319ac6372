/*
 * Starts the system photo picker through the given launcher, asking for images only. The picked
 * result goes to whatever callback the launcher was registered with.
 */
package com.alnebex.featurelogin

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

internal class RegisterPhotoPickerLaunch(
    val launcher: ActivityResultLauncher<PickVisualMediaRequest>,
) : (() -> Unit) {
    override fun invoke() {
        launcher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }
}
