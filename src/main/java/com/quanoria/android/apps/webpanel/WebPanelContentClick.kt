/*
 * Wraps a callback as a Function0 that forwards each invoke to it.
 */
package com.quanoria.android.apps.webpanel

internal class WebPanelContentClick(private val onClick: () -> Unit) : Function0<Unit> {
  override operator fun invoke(): Unit = onClick()
}
