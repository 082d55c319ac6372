/*
 * A stateless singleton that writes the fixed colour and width of the track line.
 */
package com.quanoria.android.apps.datatrip

import org.xmlpull.v1.XmlSerializer

internal object KmlLineStyleElement : (XmlSerializer) -> Unit {
	override fun invoke(serializer: XmlSerializer) {
		serializer.element("color", "C81400FF")
		serializer.element("width", "8")
	}
}
