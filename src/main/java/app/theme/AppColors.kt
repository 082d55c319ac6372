package app.theme

import androidx.compose.ui.graphics.Color
import theme.HighlightColor

/** The app's colours for states that the theme's scheme has no role for. */
object AppColors {
    /** The filter button while a filter is on: the accent colour. */
    val activeFilter = HighlightColor

    /** The follow-location button while it follows, and the ongoing trip's round map buttons. */
    val Accent = HighlightColor

    /** Behind the quick ride's start button. */
    val ObtaNoBackground = Color(0xFF1E88E5)
}
