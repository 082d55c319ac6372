/*
 * Wraps a click handler so that invoking it sends onCameraClick to onAction.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import app.core.CameraUIAction

class CameraControlsCameraAction(private val onAction: (CameraUIAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(CameraUIAction.onCameraClick)
    }
}
