/*
 * Paint setup that turns on anti-aliasing and dithering, used for the narrow route line.
 */
package com.quanoria.android.apps.map

import android.graphics.Paint

internal object OSMMapPaintAntiAlias : (Paint) -> Unit {
    override fun invoke(p: Paint) {
        p.isAntiAlias = true
        p.isDither = true
    }
}
