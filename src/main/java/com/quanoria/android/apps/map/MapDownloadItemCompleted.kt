/*
 * Callback object that forwards each call to the view model's onCompleted.
 */
package com.quanoria.android.apps.map

class MapDownloadItemCompleted(
	private val model: MapDownloadItemViewModel
): () -> Unit {
	override fun invoke() {
		model.onCompleted()
	}
}
