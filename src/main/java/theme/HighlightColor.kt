package theme

import androidx.compose.ui.graphics.Color
import palette.ThemeColors

/** The line under a highlighted run or lift: the app's accent. */
val HighlightColor = Color(ThemeColors.accentColor.toULong())
