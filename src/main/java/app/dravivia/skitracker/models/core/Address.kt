/*
 * Holds the parts of an address, each nullable and null by default so any subset can be set; only
 * locality is mutable and tagged with c_2.
 */
package app.dravivia.skitracker.models.core

import pe.c_2
import java.io.Serializable

data class Address(
    @c_2("locality")
    var locality: String? = null,
    val subLocality: String? = null,
    val thoroughfare: String? = null,
    val subThoroughfare: String? = null,
    val administrativeArea: String? = null,
    val subAdministrativeArea: String? = null,
    val country: String? = null,
    val countryCode: String? = null,
    val postalCode: String? = null
) : Serializable {
}
