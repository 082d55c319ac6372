/*
 * Paint setup for the wide route line; it sets the same anti-aliasing and dithering flags as
 * OSMMapPaintAntiAlias.
 */
package com.quanoria.android.apps.map

import android.graphics.Paint

internal object OSMMapPaintWide : (Paint) -> Unit {
    override fun invoke(p: Paint) {
        p.isAntiAlias = true
        p.isDither = true
    }
}
