/*
 * Re-runs MapboxDialog with the visible flag and both callbacks captured at construction. The Int
 * passed in is ignored, and the stored $changed, with its lowest bit set, is sent through
 * updateChangedFlags to force recomposition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.map

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

private class MapboxDialogContent(
    private val visible: Boolean,
    private val onUrlClick: Function1<String, kotlin.Unit>,
    private val onDismiss: Function0<kotlin.Unit>,
    private val `$changed`: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        ignored: Int,
    ) {
        MapboxDialog(visible, onUrlClick, onDismiss, composer, updateChangedFlags(`$changed` or 1))
    }
}
