/*
 * Restart lambda that re-runs MapboxAnnotation with the BoxScope receiver, placement, modifier and
 * model captured at construction. The Int the composer passes in is ignored, and the stored
 * $default mask is passed through unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.map

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

private class MapboxAnnotationContent(
    private val `$this_MapboxAnnotation`: androidx.compose.foundation.layout.BoxScope,
    private val placement: MapboxAnnotationPlacement,
    private val modifier: androidx.compose.ui.Modifier,
    private val model: MapboxAnnotationViewModel,
    private val `$changed`: Int,
    private val `$default`: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        ignored: Int,
    ) {
        MapboxAnnotation(
            `$this_MapboxAnnotation`,
            placement,
            modifier,
            model,
            composer,
            updateChangedFlags(`$changed` or 1),
            `$default`,
        )
    }
}
