/*
 * Wraps a click handler so that invoking it sends ToggleCamera to onAction.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import app.core.CameraUIAction

class CameraControlsDefaultAction(private val onAction: (CameraUIAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(CameraUIAction.ToggleCamera)
    }
}
