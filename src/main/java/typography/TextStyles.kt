@file:JvmName("TextStyles")

package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * TextStyle for Java callers, which cannot reach its constructors (value-class parameters): sizes
 * as packed TextUnits; an unspecified letter spacing keeps the default.
 */
@JvmName("of")
fun textStyle(fontSize: TextUnit, fontWeight: FontWeight, fontFamily: FontFamily?, letterSpacing: TextUnit, lineHeight: TextUnit): TextStyle =
    TextStyle(fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily, letterSpacing = letterSpacing, lineHeight = lineHeight)
