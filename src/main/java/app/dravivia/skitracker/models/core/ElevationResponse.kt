/*
 * Holds an optional list of Elevation entries, tagged with the c_2 name "results".
 */
package app.dravivia.skitracker.models.core

import pe.c_2
import java.io.Serializable

data class ElevationResponse(
    @c_2("results")
    var elevations: List<Elevation>? = null
) : Serializable
