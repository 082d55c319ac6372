package graphics

import androidx.compose.ui.graphics.Color

/** Compose's Color for Java callers, which cannot name its value-class members: colours as packed longs. */
object ColorValues {
    @JvmField
    val Unspecified: Long = Color.Unspecified.value.toLong()

    @JvmField
    val black: Long = Color.Black.value.toLong()

    @JvmStatic
    fun isEqual(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

    @JvmStatic
    fun hash(color: Long): Int = Color(color.toULong()).hashCode()

    @JvmStatic
    fun toText(color: Long): String = Color(color.toULong()).toString()
}
