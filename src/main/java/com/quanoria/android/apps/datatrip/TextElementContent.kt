/*
 * Writes the given string as an element's text content through XmlSerializer.text.
 */
package com.quanoria.android.apps.datatrip

import org.xmlpull.v1.XmlSerializer

class TextElementContent(
	private val text: String,
) : (XmlSerializer) -> Unit {
	override fun invoke(serializer: XmlSerializer) {
		serializer.text(text)
	}
}
