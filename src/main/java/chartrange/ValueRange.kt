package chartrange

/** The span of a chart axis: its lowest and highest value and the value the axis is centred on. */
data class ValueRange(val max: Float, val min: Float, val longest: Float)
