/*
 * Disposable effect body that creates an OrientationListener for the context, callback and
 * rotation state. It enables the listener when the device can detect orientation, and otherwise
 * prints a line.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import app.core.OrientationListener

class CameraPreviewViewEffect(private val context: Context, private val onOrientationChanged: (Int) -> Unit, private val rotationTarget: MutableIntState) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val orientationListener = OrientationListener(
            context,
            onOrientationChanged,
            rotationTarget
        )

        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable()
        } else {
            println("============ camera cant")
        }
        // The returned handle disables the listener when the effect is disposed, whether or not it
        // was enabled.
        return disposableEffectScope.onDispose { orientationListener.disable() }
    }
}
