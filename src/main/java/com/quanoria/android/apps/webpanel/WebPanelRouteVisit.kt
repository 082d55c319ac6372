/*
 * Adapts a view model's onVisit to a no-argument function, calling it on each invoke.
 */
package com.quanoria.android.apps.webpanel

internal class WebPanelRouteVisit(private val model: WebPanelViewModel) : Function0<Unit> {
  override operator fun invoke() {
    model.onVisit()
  }
}
