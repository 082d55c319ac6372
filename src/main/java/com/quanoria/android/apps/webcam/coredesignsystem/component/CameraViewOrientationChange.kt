/*
 * Sets each reported orientation as the target rotation of the ImageCapture that cameraRef holds
 * at call time.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.camera.core.ImageCapture
import kotlin.jvm.internal.Ref

class CameraViewOrientationChange(private val cameraRef: Ref.ObjectRef<ImageCapture>) : (Int) -> Unit {
    override fun invoke(orientation: Int) {
        val camera = cameraRef.element
        camera.targetRotation = orientation
    }
}
