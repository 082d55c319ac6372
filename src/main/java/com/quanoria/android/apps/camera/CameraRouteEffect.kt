/*
 * Suspend step that calls onReady only when the referenced boolean state is true at the moment run
 * executes.
 */
package com.quanoria.android.apps.camera

import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref

class CameraRouteEffect(
    private val ready: Ref.ObjectRef<State<Boolean>>,
    private val onReady: () -> Unit
) {
    suspend fun run() {
        if(ready.element.value) {
          onReady()
        }
    }
}
