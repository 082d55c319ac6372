package com.alnebex.featurelogin

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Each run builds a new request for the same media type and passes it to the launcher.
 */
fun launchPhotoPicker(launcher: ActivityResultLauncher<PickVisualMediaRequest>): () -> Unit = {
    val mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
    val request = PickVisualMediaRequest.Builder().setMediaType(mediaType).build()
    launcher.launch(request)
}
