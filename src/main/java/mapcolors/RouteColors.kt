package mapcolors

import theme.HighlightColor

/** A route's colours on the map: its line in the accent colour over a wider, paler band. */
object RouteColors {
    val Primary = HighlightColor
    val Secondary = HighlightColor.copy(alpha = 0.3f)
}
