/*
 * Passes its fixed Mapbox about page link to onUrlClick on every invoke.
 */
package com.quanoria.android.apps.map

class OpenMapboxAboutAction(
    private val onUrlClick: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onUrlClick("https://www.mapbox.com/about/maps/")
    }
}
