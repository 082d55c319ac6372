/*
 * Callback that writes false into the shared Boolean state on each call.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.MutableState

class MapDownloadItemDismissA(
	private val visibleState: MutableState<Boolean>
): () -> Unit {

	override fun invoke() {
		visibleState.value = false
	}
}
