/*
 * Factory for a view host that returns the PreviewView it was built with, ignoring the given
 * context.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import android.content.Context
import androidx.camera.view.PreviewView

class CameraPreviewViewFactory(private val previewView: PreviewView) : (Context) -> PreviewView {
    override fun invoke(context: Context): PreviewView {
        return previewView
    }
}
