/*
 * Wraps one optional elevation value, tagged with the c_2 name "elevation".
 */
package app.dravivia.skitracker.models.core

import pe.c_2
import java.io.Serializable

data class Elevation(
    @c_2("elevation")
    var elevation: Float? = null
) : Serializable
