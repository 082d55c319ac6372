/*
 * Maps the symbol element to a nullable text name and an integer code, both defaulting to null.
 */
package app.dravivia.skitracker.core.weather

import androidx.annotation.Keep

import org.simpleframework.xml.Root
import org.simpleframework.xml.a_2

@Keep
@Root(name = "symbol", strict = false)
internal data class SymbolEntity(
    @field:a_2
    val name: String? = null,
    @field:a_2
    val code: Int? = null
)
