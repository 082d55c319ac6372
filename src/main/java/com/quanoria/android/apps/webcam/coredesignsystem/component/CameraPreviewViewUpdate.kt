/*
 * Update callback for a PreviewView that only prints a fixed line.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.camera.view.PreviewView

object CameraPreviewViewUpdate : (PreviewView) -> Unit {
    override fun invoke(it: PreviewView) {
        println("================= cam update")
    }
}
