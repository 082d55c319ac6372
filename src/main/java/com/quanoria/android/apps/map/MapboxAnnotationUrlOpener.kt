/*
 * Sets showState to false first, then has model.uiShare start an ACTION_VIEW intent for the parsed
 * URL string. FLAG_ACTIVITY_NEW_TASK lets that intent start from outside an Activity context.
 */
package com.quanoria.android.apps.map

import android.content.Intent
import android.net.Uri

class MapboxAnnotationUrlOpener(
    private val model: MapboxAnnotationViewModel,
    private val showState: androidx.compose.runtime.MutableState<Boolean>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        showState.value = false
        model.uiShare.startActivitySafely(
            Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(it); addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) },
        )
    }
}
