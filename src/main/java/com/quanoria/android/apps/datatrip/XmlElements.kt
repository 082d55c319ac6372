/*
 * Adds extension forms of TripXmlUtils' element and attribute writers, so that export code can
 * call element and writeAttribute directly on its XmlSerializer. Each one only passes its
 * arguments on.
 */
package com.quanoria.android.apps.datatrip

import org.xmlpull.v1.XmlSerializer

/** The export writers' element and attribute steps (TripXmlUtils.writeTag/writeElement/writeAttribute). */
internal fun XmlSerializer.element(name: String, init: (XmlSerializer) -> Unit) = TripXmlUtils.writeTag(this, name, init)

internal fun XmlSerializer.element(name: String, content: String) = TripXmlUtils.writeElement(this, name, content)

internal fun XmlSerializer.writeAttribute(name: String, value: String) = TripXmlUtils.writeAttribute(this, name, value)
