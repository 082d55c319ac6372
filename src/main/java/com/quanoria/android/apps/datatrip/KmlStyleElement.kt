/*
 * Writes the shared Style element: its id attribute, then the LineStyle child.
 */
package com.quanoria.android.apps.datatrip

import org.xmlpull.v1.XmlSerializer

internal object KmlStyleElement : (XmlSerializer) -> Unit {
	override fun invoke(serializer: XmlSerializer) {
		serializer.writeAttribute("id", "red")
		serializer.element("LineStyle", KmlLineStyleElement)
	}
}
