package app.core

import android.content.Context
import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import java.io.File

/** What the camera's controls ask for: a picture, or the other lens. */
sealed class CameraUIAction {
    object onCameraClick : CameraUIAction()
    object ToggleCamera : CameraUIAction()
}

/** Hands a picture written to [photoFile] (or the failure) on to the main thread; false: not picked from the gallery. */
class CameraCaptureCallback(
    private val photoFile: File,
    private val context: Context,
    private val onImageCaptured: (Uri, Boolean) -> Unit,
    private val onError: (ImageCaptureException) -> Unit,
) : ImageCapture.OnImageSavedCallback {
    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        val uri = outputFileResults.savedUri ?: Uri.fromFile(photoFile)
        ContextCompat.getMainExecutor(context).execute { onImageCaptured(uri, false) }
    }

    override fun onError(exception: ImageCaptureException) {
        ContextCompat.getMainExecutor(context).execute { onError.invoke(exception) }
    }
}
