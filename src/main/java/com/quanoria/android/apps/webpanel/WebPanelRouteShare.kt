/*
 * Adapts a view model's onShare to a no-argument function, calling it on each invoke.
 */
package com.quanoria.android.apps.webpanel

internal class WebPanelRouteShare(private val model: WebPanelViewModel) : Function0<Unit> {
  override operator fun invoke() {
    model.onShare()
  }
}
