package app.theme

import theme.HighlightColor

/** The app's colours for states that the theme's scheme has no role for. */
object AppColors {
    /** The filter button while a filter is on: the accent colour. */
    val activeFilter = HighlightColor
}
