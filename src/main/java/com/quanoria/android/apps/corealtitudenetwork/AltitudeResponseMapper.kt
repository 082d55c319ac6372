/*
 * Takes the first result's altitude, giving null when the response, list or value is missing or
 * the list is empty.
 */
package com.quanoria.android.apps.corealtitudenetwork

import com.quanoria.android.apps.corealtitudenetwork.model.NetworkAltitudes

object AltitudeResponseMapper : (NetworkAltitudes?) -> Float? {
    override fun invoke(`it`: NetworkAltitudes?) : Float? =
        it?.altitudes?.firstOrNull()?.altitude
}
