/*
 * Handles camera UI actions. A capture click writes a JPEG through the ImageCapture held in
 * cameraRef, and a toggle flips the lensFacing state between back and front. The ImageCapture and
 * the lens value are read from their holders when the action arrives. The ref must therefore hold
 * an ImageCapture before the first click. Results and errors reach onImageCaptured and onError
 * through CameraCaptureCallback.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import android.content.Context
import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.compose.runtime.MutableIntState
import app.core.CameraCaptureCallback
import app.core.CameraUIAction
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref

class CameraViewCapture(private val cameraRef: Ref.ObjectRef<ImageCapture>, private val context: Context, private val onImageCaptured: (Uri, Boolean) -> Unit, private val onError: (ImageCaptureException) -> Unit, private val lensFacing: MutableIntState) : (CameraUIAction) -> Unit {
    private companion object {
        /**
         * Created once for the class and shared by every instance. Captures from all instances run
         * their callbacks one at a time on this thread.
         */
        val captureExecutor = Executors.newSingleThreadExecutor()
    }

    override fun invoke(event: CameraUIAction) {
        when (event) {
            is CameraUIAction.onCameraClick -> {
                val instache = cameraRef.element
                val lens = lensFacing.intValue
                val ctx = context
                val callback = onImageCaptured
                val error = onError
                // Each click makes a new cache subdirectory named after the current millisecond
                // count.
                val container = File(ctx.cacheDir, "${System.currentTimeMillis()}")
                container.mkdirs()
                // mkdirs also returns false when the directory already exists, so existence is
                // checked instead. If it still does not exist, the photo goes to filesDir.
                val storageDir = if (container.exists()) container else ctx.filesDir
                // The name looks like year-month-day-hour-minute-second-millis.jpg. Locale.US
                // keeps the digits and separators the same on any device locale.
                val photoFile = File(storageDir, "${
                    SimpleDateFormat(
                        "yyyy-MM-dd-HH-mm-ss-SSS",
                        Locale.US
                    ).format(System.currentTimeMillis())
                }.jpg")
                // Front camera photos are mirrored horizontally.
                val metadata = ImageCapture.Metadata().apply {
                    // Only LENS_FACING_FRONT sets the mirror flag. The back lens and any other
                    // value leave it false.
                    isReversedHorizontal = lens == CameraSelector.LENS_FACING_FRONT
                }
                val options = ImageCapture.OutputFileOptions.Builder(photoFile).apply {
                    setMetadata(metadata)
                }
                // All captures share one single-thread executor.
                instache.takePicture(
                    options.build(),
                    captureExecutor,
                    CameraCaptureCallback(photoFile, ctx, callback, error)
                )
            }
            is CameraUIAction.ToggleCamera -> {
                // Only the back value switches to front. Front, or any other value, switches to
                // back.
                lensFacing.intValue =
                    if (lensFacing.intValue != CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_BACK
                    else CameraSelector.LENS_FACING_FRONT
            }
        }
    }
}
