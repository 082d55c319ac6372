/*
 * Passes its fixed Mapbox feedback page link to onUrlClick on each invoke.
 */
package com.quanoria.android.apps.map

class OpenMapboxFeedbackAction(
    private val onUrlClick: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onUrlClick("https://www.mapbox.com/map-feedback/")
    }
}
