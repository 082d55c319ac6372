/*
 * Callback object that forwards each call to the view model's onCancel.
 */
package com.quanoria.android.apps.map

class MapDownloadItemCancel(
	private val model: MapDownloadItemViewModel
) : () -> Unit {

	override fun invoke() {
		model.onCancel()
	}
}
