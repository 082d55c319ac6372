/*
 * Suspends until the process camera provider is ready, then binds preview and image capture to the
 * lifecycle. The lens comes from the selector. The preview view's surface is attached last.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun bindCameraPreview(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    selector: CameraSelector,
    preview: Preview,
    imageCapture: ImageCapture,
    previewView: PreviewView
) {
    // The provider future completes on the main thread.
    val provider = suspendCoroutine<ProcessCameraProvider> { continuation ->
        val future = ProcessCameraProvider.getInstance(context)
        // The listener runs only after the future completes, so get() returns at once here.
        future.addListener({ continuation.resume(future.get()) }, ContextCompat.getMainExecutor(context))
    }
    // Clearing earlier bindings first means a repeat call, such as after a lens change, replaces
    // the bound use cases rather than adding to them.
    provider.unbindAll()

    provider.bindToLifecycle(
        lifecycleOwner,
        selector,
        preview,
        imageCapture
    )

    // The surface is attached after binding, so the preview draws into the given view.
    preview.setSurfaceProvider(previewView.surfaceProvider)
}
