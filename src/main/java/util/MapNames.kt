package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Names of offline maps. */
object MapNames {
    /** The name of a map saved without one: "Map" and the minute it was saved. */
    fun generateName(): String = "Map " + SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(Date())
}
