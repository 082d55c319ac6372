/*
 * Shows a CameraX preview with a lens switch and a shutter, and sends their taps back to the
 * capture logic. CameraView keeps the chosen lens in state, starting with the back lens, and keeps
 * one ImageCapture in a remembered reference that both of its handlers receive. CameraPreviewView
 * binds the remembered Preview and the given ImageCapture to the screen's lifecycle again each
 * time the lens changes. It also runs the orientation effect for as long as its context stays the
 * same. CameraControls turns taps into CameraUIAction values for onAction.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraFront
import androidx.compose.material.icons.filled.CameraRear
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.core.CameraUIAction
import kotlin.jvm.internal.Ref

// The camera, in the shape of its decompiled pieces (the Camera*.kt files beside this one).

/** The camera's preview with its controls; a picture taken is written to a file and handed to [onImageCaptured]. */
@Composable
fun CameraView(onImageCaptured: (Uri, Boolean) -> Unit, onError: (ImageCaptureException) -> Unit) {
    val context = LocalContext.current
    // intValue is read during composition, so a lens change recomposes CameraPreviewView with the
    // new lens, and that restarts its binding effect.
    val lensFacing = remember { mutableIntStateOf(CameraSelector.LENS_FACING_BACK) }
    // The reference is remembered, so the same ImageCapture survives recomposition; the handlers
    // get the reference, not the object, so they see whatever element holds when they run.
    val cameraRef = remember { Ref.ObjectRef<ImageCapture>().apply { element = ImageCapture.Builder().build() } }
    CameraPreviewView(
        cameraRef.element,
        CameraViewCapture(cameraRef, context, onImageCaptured, onError, lensFacing),
        lensFacing.intValue,
        CameraViewOrientationChange(cameraRef),
    )
}

/**
 * The [lensFacing] lens's preview, bound with [imageCapture] to the screen's lifecycle, under the
 * controls; the device's quarter turns go to [onOrientationChanged].
 */
@Composable
fun CameraPreviewView(
    imageCapture: ImageCapture,
    onAction: (CameraUIAction) -> Unit,
    lensFacing: Int,
    onOrientationChanged: (Int) -> Unit = {},
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val previewView = remember { PreviewView(context) }
    val preview = remember { Preview.Builder().build() }
    val rotation = remember { mutableIntStateOf(0) }
    // Keyed on lensFacing, so each switch cancels the last run and binds again with a new
    // selector; preview and previewView are remembered, so the same objects are rebound.
    LaunchedEffect(lensFacing) {
        val selector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        bindCameraPreview(context, lifecycleOwner, selector, preview, imageCapture, previewView)
    }
    // The rotation state is remembered outside the effect, so its last value outlives a restart of
    // the effect.
    DisposableEffect(context) { CameraPreviewViewEffect(context, onOrientationChanged, rotation)(this) }
    Box(Modifier.fillMaxSize()) {
        AndroidView(CameraPreviewViewFactory(previewView), Modifier.fillMaxSize(), CameraPreviewViewUpdate)
        // Placed after the preview in the same Box, so the controls draw on top of it at the
        // bottom.
        Box(Modifier.align(Alignment.BottomCenter)) { CameraControls(lensFacing, onAction) }
    }
}

/** The lens switch (showing the lens it switches to) and the shutter. */
@Composable
fun CameraControls(lensFacing: Int, onAction: (CameraUIAction) -> Unit) {
    Row(Modifier.padding(24.dp), Arrangement.spacedBy(24.dp), Alignment.CenterVertically) {
        // The icon names the lens a tap switches to: the front-camera icon while the back lens is
        // in use.
        CircleVectorButton(
            if (lensFacing == CameraSelector.LENS_FACING_BACK) Icons.Filled.CameraFront else Icons.Filled.CameraRear,
            CameraControlsDefaultAction(onAction),
            Modifier.size(48.dp),
        )
        // At 72dp the shutter is larger than the 48dp switch, and it takes white-on-black colours
        // the other way round from the default.
        CircleVectorButton(
            Icons.Filled.PhotoCamera,
            CameraControlsCameraAction(onAction),
            Modifier.size(72.dp),
            backgroundColor = Color.White,
            contentColor = Color.Black,
        )
    }
}
