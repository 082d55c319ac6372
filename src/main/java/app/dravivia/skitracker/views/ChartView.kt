/*
 * Draws a trip as a line chart of elevation or speed against distance or time, with a grid, axis
 * labels, unit captions, a gradient-filled area under the line and a touch-selected marker with a
 * tooltip. setTripPoints stores the points, derives the totals and computes the value range and
 * colors, and setChartMode recomputes the range when the plotted measure changes. onDraw draws the
 * grid and labels, then the unit captions, then the graph if points exist. A touch maps its x
 * position to a point index, redraws and reports that point to the delegate. drawGraph relies on
 * minValue and maxValue, which are only filled once a non-empty point list has been set.
 */
package app.dravivia.skitracker.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

import app.dravivia.labtrackercore.core.entities.trip.LABTripPoint
import app.dravivia.skitracker.utils.ChartTimeMode
import app.dravivia.skitracker.utils.DisplayUtils
import app.dravivia.skitracker.utils.Unit
import app.dravivia.skitracker.utils.UnitConverter
import app.dravivia.skitracker.utils.UserPreferences

import androidx.core.content.ContextCompat
import com.quanoria.android.apps.skipal.R
import delegates.ChartDelegate
import fonts.FontLoader
import kotlin.math.abs

class ChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * VERTICAL_DIVISIONS must equal verticalDivisions, because drawGraph places values using the
     * constant while drawYAxis labels grid lines using the field.
     */
    companion object {
        /**
         * Smallest span, in elevation units, that computeElevationRange allows between minValue
         * and maxValue, so a flat trip does not fill the whole height with noise.
         */
        private const val CHART_VERTICAL_RANGE = 50.0f
        private const val HORIZONTAL_DIVISIONS = 6
        private const val VERTICAL_DIVISIONS = 6
    }

    private lateinit var pointsCopy: List<LABTripPoint>
    /**
     * Read on every draw to pick the metric or imperial distance, elevation and speed units for
     * labels and captions.
     */
    private val unitSettings = UserPreferences(context)
    private val unitConverter = UnitConverter()

    /**
     * Notified through onPointSelected with the point picked by a touch.
     */
    var delegate: ChartDelegate? = null

    /**
     * Selects what is plotted on each axis; drawing, touch mapping and range computation all
     * switch on it.
     */
    private var chartMode = ChartMode.ELEVATION_OVER_DISTANCE
    /**
     * In time modes, chooses between wall-clock timestamps and the elapsed point time for both x
     * placement and labels.
     */
    private var chartTimeMode = ChartTimeMode.REAL_TIME

    /**
     * Colors stay 0 until computeElevationRange or computeSpeedRange first runs with a non-empty
     * point list.
     */
    private var lineColor: Int = 0
    private var fillColor: Int = 0
    private var markerColor: Int = 0
    private var gradientStartColor: Int = 0
    private var gradientEndColor: Int = 0

    /**
     * Pixel margins between the view edges and the plot area, read once from dimension resources
     * in init.
     */
    private var leftMargin: Float = 0.0f
    private var rightMargin: Float = 0.0f
    private var bottomMargin: Float = 0.0f
    private var topMargin: Float = 0.0f
    private var descriptionPadding: Float = 0.0f
    private var indicatorPadding: Float = 0.0f
    private var markerSize: Float = 0.0f
    private var lineWidth: Float = 0.0f
    private var descriptionTextSize: Float = 0.0f

    /**
     * Null until the first range computation; drawGraph and the y labels use them with non-null
     * assertions.
     */
    private var maxValue: Float? = null
    private var minValue: Float? = null

    /**
     * Reset to HORIZONTAL_DIVISIONS by drawAxes on each draw in every chart mode.
     */
    private var horizontalDivisions = 6
    private var verticalDivisions = 6
    /**
     * Sum of all point distances, used as the denominator for x placement in distance modes and
     * for the x labels.
     */
    private var totalDistance: Float = 0.0f
    /**
     * Elapsed time of the last point; the time-mode denominator when chartTimeMode is not
     * REAL_TIME.
     */
    private var totalTime: Long = 0
    /**
     * Last timestamp minus first timestamp, the time-mode denominator in REAL_TIME mode.
     */
    private var totalRealDuration: Long = 0
    private var startRealTime: Long = 0
    private var endRealTime: Long = 0

    /**
     * Becomes true after the first touch and stays true; setTripPoints then shifts the marker by
     * the list growth instead of pinning it to the last point.
     */
    private var markerTouched: Boolean = false
    /**
     * Index of the point that gets the marker dot and tooltip; -1 matches no index, so nothing is
     * drawn.
     */
    private var markerIndex: Int = -1

    /**
     * When true, no marker bar or tooltip is drawn and touches are not consumed.
     */
    var dontShowMarker: Boolean = false

    private var tripPoints: List<LABTripPoint> = ArrayList()
    /**
     * Point count from the previous setTripPoints call, used to work out how many points were
     * added.
     */
    private var previousSize = 0

    private val displayUtils = DisplayUtils()

    /**
     * Resolves all layout sizes to pixels once, so drawing code can use plain floats.
     */
    init {
        leftMargin = resources.getDimensionPixelSize(R.dimen.chart_values_text_width).toFloat()
        bottomMargin = resources.getDimensionPixelSize(R.dimen.chart_timeline_text_height).toFloat()
        topMargin = resources.getDimensionPixelSize(R.dimen.chart_top_padding_space).toFloat()
        rightMargin = resources.getDimensionPixelSize(R.dimen.chart_right_padding_space).toFloat()
        descriptionPadding =
            resources.getDimensionPixelSize(R.dimen.chart_description_padding).toFloat()
        indicatorPadding =
            resources.getDimensionPixelSize(R.dimen.chart_indicator_padding).toFloat()
        markerSize = resources.getDimensionPixelSize(R.dimen.chart_marker_size).toFloat()
        lineWidth = resources.getDimensionPixelSize(R.dimen.chart_line_width).toFloat()
        descriptionTextSize =
            resources.getDimensionPixelSize(R.dimen.chart_description_text_size).toFloat()
    }

    /**
     * Splits the plot area into equal cells and draws both axes. Example: height 700, topMargin 60
     * and bottomMargin 40 give 600 / 6 = 100 px per row.
     */
    private fun drawAxes(canvas: Canvas) {
        when (chartMode) {
            ChartMode.ELEVATION_OVER_DISTANCE -> horizontalDivisions = HORIZONTAL_DIVISIONS
            ChartMode.ELEVATION_OVER_TIME -> horizontalDivisions = HORIZONTAL_DIVISIONS
            ChartMode.SPEED_OVER_DISTANCE -> horizontalDivisions = HORIZONTAL_DIVISIONS
            ChartMode.SPEED_OVER_TIME -> horizontalDivisions = HORIZONTAL_DIVISIONS
        }
        val verticalDivisionPixels =
            (canvas.height - bottomMargin - topMargin) / verticalDivisions.toFloat()
        val horizontalDivisionPixels =
            (canvas.width - leftMargin - rightMargin) / horizontalDivisions.toFloat()
        drawYAxis(canvas, verticalDivisionPixels)
        drawXAxis(canvas, horizontalDivisionPixels)
    }

    /**
     * Draws the frame, the inner horizontal grid lines and a value label left of each line. The
     * labels follow the same mapping as drawGraph: maxValue sits on the first line below the top
     * and minValue on the last line above the bottom.
     */
    private fun drawYAxis(canvas: Canvas, spacing: Float) {
        val linePaint = Paint()
        linePaint.color = ContextCompat.getColor(context, R.color.colorValueDarkGray)
        linePaint.strokeWidth = 1f
        linePaint.strokeCap = Paint.Cap.ROUND
        linePaint.strokeJoin = Paint.Join.ROUND
        linePaint.style = Paint.Style.STROKE

        val textPaint = Paint()
        textPaint.typeface = FontLoader.getFont(context, R.font.bahnschrift)
        textPaint.textSize =
            resources.getDimensionPixelSize(R.dimen.chart_description_text_size)
                .toFloat()

        val bounds = Rect()
        var value: Float
        val path = Path()
        // The frame path runs down the right edge, along the bottom and up the left edge, leaving
        // the top side open.
        path.moveTo(canvas.width - rightMargin, topMargin)
        path.lineTo(canvas.width - rightMargin, canvas.height - bottomMargin)
        path.lineTo(leftMargin, canvas.height - bottomMargin)
        path.lineTo(leftMargin, topMargin)
        canvas.drawPath(path, linePaint)
        for (y in 1..verticalDivisions - 1) {
            val horLine = Paint()
            horLine.color = ContextCompat.getColor(context, R.color.colorLightGray)
            horLine.strokeWidth = 1f
            horLine.strokeCap = Paint.Cap.ROUND
            horLine.strokeJoin = Paint.Join.ROUND
            horLine.style = Paint.Style.STROKE

            val path1 = Path()
            path1.moveTo(leftMargin, topMargin + y * spacing)
            path1.lineTo(canvas.width - rightMargin, topMargin + y * spacing)
            canvas.drawPath(path1, horLine)

            if (maxValue != null || minValue != null) {
                // Starts from the midpoint so rows 2 and 4 can be derived as quarter points.
                // Example: min 1000 and max 1100 give labels 1100, 1075, 1050, 1025, 1000 for rows
                // 1 to 5.
                value = (maxValue!! + minValue!!) / 2.0f
                when (y) {
                    1 -> {
                        value = maxValue!!
                    }
                    2 -> {
                        value = (value + maxValue!!) / 2.0f
                    }
                    3 -> {
                        // The middle line shows the average of min and max
                    }
                    4 -> {
                        value = (value + minValue!!) / 2.0f
                    }
                    5 -> {
                        value = minValue!!
                    }
                    else -> {
                        value = 0.0f
                    }
                }

                // Elevation modes format values as elevation and speed modes as speed.
                val valueString = when (chartMode) {
                    ChartMode.ELEVATION_OVER_DISTANCE -> displayUtils.displayElevationValue(context, value)
                    ChartMode.ELEVATION_OVER_TIME -> displayUtils.displayElevationValue(context, value)
                    ChartMode.SPEED_OVER_DISTANCE -> displayUtils.displaySpeedValue(context, value)
                    ChartMode.SPEED_OVER_TIME -> displayUtils.displaySpeedValue(context, value)
                }
                // Text bounds let the label end descriptionPadding left of the plot area and sit
                // vertically centered on its grid line.
                textPaint.getTextBounds(valueString, 0, valueString.length, bounds)
                canvas.drawText(
                    valueString,
                    leftMargin - bounds.width() - descriptionPadding,
                    topMargin + y * spacing + bounds.height() / 2f,
                    textPaint
                )
            }
        }
    }

    /**
     * Draws the inner vertical grid lines and a centered label under each, showing the distance or
     * time at that fraction of the x axis.
     */
    private fun drawXAxis(canvas: Canvas, spacing: Float) {
        val linePaint = Paint()
        linePaint.color = ContextCompat.getColor(context, R.color.colorValueDarkGray)
        linePaint.strokeWidth = 1f
        linePaint.strokeCap = Paint.Cap.ROUND
        linePaint.strokeJoin = Paint.Join.ROUND
        linePaint.style = Paint.Style.STROKE

        val textPaint = Paint()
        textPaint.typeface = FontLoader.getFont(context, R.font.bahnschrift)
        textPaint.textSize =
            resources.getDimensionPixelSize(R.dimen.chart_description_text_size).toFloat()

        var totalDistanceInUnits = 0.0f
        var totalMetric = true

        // totalMetric is true when labels are whole meters or feet and false for kilometers or
        // miles, which get two decimals. The same range tests pick the caption in
        // drawDistanceUnit.
        if (unitSettings.getDistanceUnit() == Unit.METRIC) {
            if (unitConverter.isKilometerRange(totalDistance)) {
                // Convert to kilometers
                totalDistanceInUnits = unitConverter.metersToKilometers(totalDistance)
                totalMetric = false
            } else {
                // Display total distance in meters
                totalDistanceInUnits = totalDistance
                totalMetric = true
            }
        } else {
            totalDistanceInUnits = unitConverter.metersToFeet(totalDistance)
            if (unitConverter.isMileRange(totalDistanceInUnits)) {
                // Convert to miles
                totalDistanceInUnits = unitConverter.feetToMiles(totalDistanceInUnits)
                totalMetric = false
            } else {
                // Display total distance in feet
                totalMetric = true
            }
        }

        for (x in 1..horizontalDivisions - 1) {
            val path2 = Path()
            path2.moveTo(leftMargin + x * spacing, topMargin)
            path2.lineTo(leftMargin + x * spacing, canvas.height - bottomMargin)
            canvas.drawPath(path2, linePaint)

            val valueString : String =
                if (chartMode == ChartMode.ELEVATION_OVER_DISTANCE || chartMode == ChartMode.SPEED_OVER_DISTANCE) {
                    if (!totalMetric) {
                        String.format(
                            "%.2f",
                            totalDistanceInUnits * (x / horizontalDivisions.toFloat())
                        )
                    } else {
                        String.format(
                            "%d",
                            ((totalDistanceInUnits * (x / horizontalDivisions.toFloat())).toInt())
                        )
                    }
                } else {
                    // Real-time labels interpolate linearly between the first and last timestamps;
                    // elapsed labels take the same fraction of totalTime.
                    if (chartTimeMode == ChartTimeMode.REAL_TIME) {
                        val realTimeRange = endRealTime - startRealTime
                        val realValue = startRealTime +  (realTimeRange * (x / horizontalDivisions.toFloat())).toLong()
                        displayUtils.displayRealTime(realValue)
                    } else {
                        val pointValue = totalTime.toFloat() * (x / horizontalDivisions.toFloat())
                        displayUtils.displayTime(pointValue.toInt().toLong()).toString()
                    }
                }

            val b = Rect()
            textPaint.getTextBounds(valueString, 0, valueString.length, b)
            // Centers the text on the grid line and puts its baseline one text height plus padding
            // below the plot area.
            val markerX = leftMargin + x * spacing - b.width() / 2.0f
            val markerY = canvas.height - bottomMargin + b.height() + descriptionPadding

            Log.d("DRAW", "Draw vertical " + valueString + " x: " + markerX + ", y: " + markerY)
            canvas.drawText(valueString, markerX, markerY, textPaint)
        }
    }

    /**
     * Draws the distance unit caption in the bottom-right corner of the plot; it uses the same
     * unit choice as the x labels so the two agree.
     */
    private fun drawDistanceUnit(canvas: Canvas) {
        val unit: Int = if (unitSettings.getDistanceUnit() == Unit.METRIC) {
            if (unitConverter.isKilometerRange(totalDistance)) {
                // Display total distance in kilometers
                R.string.unit_km
            } else {
                // Display total distance in meters
                R.string.unit_m
            }
        } else {
            val totalDistanceInFeet = unitConverter.metersToFeet(totalDistance)
            if (unitConverter.isMileRange(totalDistanceInFeet)) {
                // Display total distance in miles
                R.string.unit_mi
            } else {
                // Display total distance in feet
                R.string.unit_ft
            }
        }
        // The unit name is wrapped in square brackets, as in every caption method.
        val unitText = "[${resources.getString(unit)}]"
        // Draw unit in right bottom corner of chart
        val paint = Paint()
        paint.typeface = FontLoader.getFont(context, R.font.bahnschrift)
        paint.textSize =
            resources.getDimensionPixelSize(R.dimen.chart_description_text_size).toFloat()
        paint.color = Color.LTGRAY

        val b = Rect()
        paint.getTextBounds(unitText, 0, unitText.length, b)
        // Right-aligned inside the plot area, with its baseline indicatorPadding above the bottom
        // edge.
        canvas.drawText(
            unitText,
            canvas.width - rightMargin - b.width() - indicatorPadding,
            canvas.height - bottomMargin - indicatorPadding,
            paint
        )
    }

    /**
     * Draws the elevation unit caption inside the top-left corner of the plot, chosen from the
     * elevation unit preference.
     */
    private fun drawElevationUnit(canvas: Canvas) {
        // Draw elevation unit
        val unit: Int = if (unitSettings.getElevationUnit() == Unit.METRIC) {
            R.string.unit_m_amsl
        } else {
            R.string.unit_ft_amsl
        }
        val unitText = "[${resources.getString(unit)}]"
        val paint = Paint()
        paint.typeface = FontLoader.getFont(context, R.font.bahnschrift)
        paint.textSize =
            resources.getDimensionPixelSize(R.dimen.chart_description_text_size).toFloat()
        paint.color = Color.LTGRAY

        // Draw elevation unit in left top corner
        val unitRect = Rect()
        paint.getTextBounds(unitText, 0, unitText.length, unitRect)
        // drawText takes a baseline, so the caption's glyphs rise above topMargin +
        // indicatorPadding.
        canvas.drawText(
            unitText,
            leftMargin + indicatorPadding,
            topMargin + indicatorPadding,
            paint
        )
    }

    /**
     * Places the y-measure caption top-left and the x-measure caption bottom-right, one pair per
     * chart mode.
     */
    private fun drawAxisUnits(canvas: Canvas) {
        when (chartMode) {
            ChartMode.ELEVATION_OVER_DISTANCE -> {
                drawElevationUnit(canvas)
                drawDistanceUnit(canvas)
            }
            ChartMode.ELEVATION_OVER_TIME -> {
                drawElevationUnit(canvas)
                drawTimeUnit(canvas)
            }
            ChartMode.SPEED_OVER_DISTANCE -> {
                drawSpeedUnit(canvas)
                drawDistanceUnit(canvas)
            }
            ChartMode.SPEED_OVER_TIME -> {
                drawSpeedUnit(canvas)
                drawTimeUnit(canvas)
            }
        }
    }

    /**
     * Draws a vertical bar markerSize wide from the bottom of the tooltip down to the bottom of
     * the plot area, in the fill color.
     */
    private fun drawMarker(canvas: Canvas, xPos: Float, point: LABTripPoint) {
        if (dontShowMarker) {
            return
        }

        // The tooltip is drawn first because its returned bottom edge is where the bar begins.
        val markerTop: Float = drawTooltip(canvas, xPos, point)

        val mPath = Path()
        mPath.moveTo(xPos - markerSize / 2, markerTop)
        mPath.lineTo(xPos + markerSize / 2, markerTop)
        mPath.lineTo(xPos + markerSize / 2, canvas.height - bottomMargin.toFloat())

        mPath.lineTo(xPos - markerSize / 2, canvas.height - bottomMargin.toFloat())

        val paint1 = Paint()
        paint1.style = Paint.Style.FILL
        paint1.color = fillColor
        canvas.drawPath(mPath, paint1)
    }

    /**
     * Draws a rounded two-line tooltip centered on xPos at the top of the plot and returns its
     * bottom y. The first line is the plotted value; the second is the distance covered so far or
     * the point's time.
     */
    private fun drawTooltip(canvas: Canvas, xPos: Float, point: LABTripPoint) : Float {

        var valueString = ""
        valueString = when (chartMode) {
            ChartMode.ELEVATION_OVER_DISTANCE -> displayUtils.displayElevation(context, point.elevation)
            ChartMode.ELEVATION_OVER_TIME -> displayUtils.displayElevation(context, point.elevation)
            ChartMode.SPEED_OVER_DISTANCE -> displayUtils.displaySpeed(context, point.averageSpeed).toString()
            else -> displayUtils.displaySpeed(context, point.averageSpeed).toString()
        }

        // Distance is summed from the first point up to and including the first entry equal to
        // point; if none is equal, the whole trip's distance is used.
        var distance = 0.0f

        for (p in tripPoints) {
            distance += p.distance
            if (p == point) {
                break
            }
        }

        // Second tooltip line: distance in distance modes, time in time modes
        var distanceString = ""

        // The second line matches the x axis: distance in distance modes, and wall-clock or
        // elapsed time in time modes.
        when (chartMode) {
            ChartMode.ELEVATION_OVER_DISTANCE -> {
                distanceString = displayUtils.displayDistance(context, distance).toString()
            }
            ChartMode.SPEED_OVER_DISTANCE -> {
                distanceString = displayUtils.displayDistance(context, distance).toString()
            }
            ChartMode.ELEVATION_OVER_TIME -> {
                distanceString = if (chartTimeMode == ChartTimeMode.REAL_TIME) {
                    displayUtils.displayRealTime(point.timestamp)
                } else {
                    displayUtils.displayTime(point.time).toString()
                }
            }
            ChartMode.SPEED_OVER_TIME -> {
                distanceString = if (chartTimeMode == ChartTimeMode.REAL_TIME) {
                    displayUtils.displayRealTime(point.timestamp)
                } else {
                    displayUtils.displayTime(point.time).toString()
                }
            }
        }

        val paint = Paint()
        val bgPaint = Paint()
        val path = Path()
        val boundsValueString = Rect()
        val boundsTimeString = Rect()

        bgPaint.color = fillColor
        // r is the inner padding; every corner radius is r * 1.5, which equals descriptionPadding.
        val r: Float = descriptionPadding / 1.5f
        val cornerRadius = FloatArray(8) { r * 1.5f }

        paint.typeface = FontLoader.getFont(context, R.font.bahnschrift)
        paint.textSize = descriptionTextSize
        paint.getTextBounds(valueString, 0, valueString.length, boundsValueString)
        paint.getTextBounds(distanceString, 0, distanceString.length, boundsTimeString)

        paint.color = Color.WHITE
        val markerTop = topMargin
        // The box width follows the wider of the two strings, plus r on each side.
        val rectLeft = if (boundsValueString.width() > boundsTimeString.width())
            xPos - boundsValueString.width() / 2.0f - r
        else
            xPos - boundsTimeString.width() / 2.0f - r
        val rectRight = if (boundsValueString.width() > boundsTimeString.width())
            xPos + boundsValueString.width() / 2.0f + r
        else
            xPos + boundsTimeString.width() / 2.0f + r
        val rect = RectF()
        rect.left = rectLeft
        rect.top = markerTop
        rect.right = rectRight
        // Height is both text heights plus three paddings: above, between and below the lines.
        rect.bottom =
            markerTop + boundsValueString.height() + boundsTimeString.height() + 3.0f * r

        path.addRoundRect(rect, cornerRadius, Path.Direction.CW)
        canvas.drawPath(path, bgPaint)
        // Each line is centered on xPos on its own; the first baseline is r plus its height below
        // the top.
        canvas.drawText(
            valueString,
            xPos - boundsValueString.width() / 2.0f,
            markerTop + r + boundsValueString.height(),
            paint
        )
        canvas.drawText(
            distanceString,
            xPos - boundsTimeString.width() / 2.0f,
            markerTop + 2.0f * r + boundsValueString.height() + boundsTimeString.height(),
            paint
        )

        // Same value as rect.bottom, so the marker bar starts exactly under the box.
        return markerTop + boundsValueString.height() + boundsTimeString.height() + 3.0f * r
    }

    /**
     * Draws the speed unit caption top-left, in the same spot drawElevationUnit uses, since only
     * one of them is drawn per mode.
     */
    private fun drawSpeedUnit(canvas: Canvas) {
        // Draw speed unit
        val unit: Int = if (unitSettings.getSpeedUnit() == Unit.METRIC) {
            R.string.unit_kmh
        } else {
            R.string.unit_mph
        }
        val unitText = "[${resources.getString(unit)}]"
        val paint = Paint()
        paint.typeface = FontLoader.getFont(context, R.font.bahnschrift)
        paint.textSize =
            resources.getDimensionPixelSize(R.dimen.chart_description_text_size).toFloat()
        paint.color = Color.LTGRAY

        // Draw speed unit in left top corner
        val unitRect = Rect()
        paint.getTextBounds(unitText, 0, unitText.length, unitRect)
        canvas.drawText(
            unitText,
            leftMargin + indicatorPadding,
            topMargin + indicatorPadding,
            paint
        )
    }

    /**
     * Draws the time unit caption bottom-right, in the same spot drawDistanceUnit uses.
     */
    private fun drawTimeUnit(canvas: Canvas) {
        // Draw time unit
        val unitText = "[${resources.getString(R.string.unit_time)}]"
        // Draw unit in right bottom corner of chart
        val paint = Paint()
        paint.typeface = FontLoader.getFont(context, R.font.bahnschrift)
        paint.textSize =
            resources.getDimensionPixelSize(R.dimen.chart_description_text_size).toFloat()
        paint.color = Color.LTGRAY

        // Draw time unit in right bottom corner
        val unitRect = Rect()
        paint.getTextBounds(unitText, 0, unitText.length, unitRect)
        canvas.drawText(
            unitText,
            canvas.width - rightMargin - unitRect.width() - indicatorPadding,
            canvas.height - bottomMargin - indicatorPadding,
            paint
        )
    }

    /**
     * Walks the points once, building a stroked line path and a filled area path that share the
     * same vertices, and draws the marker for markerIndex along the way.
     */
    private fun drawGraph(canvas: Canvas) {
        val paint = Paint()
        paint.color = lineColor
        paint.strokeWidth = lineWidth
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true

        // baseHeight is one row, so minValue lands one row above the bottom edge, on the lowest
        // labeled grid line.
        val baseHeight = (canvas.height - bottomMargin - topMargin) / VERTICAL_DIVISIONS.toFloat()
        // Four rows span minValue to maxValue, so maxValue reaches the highest labeled line.
        // Example: rows of 100 px put a value halfway between min and max at 100 + 0.5 * 400 = 300
        // px above the bottom edge.
        val range = (canvas.height - bottomMargin - topMargin) / VERTICAL_DIVISIONS.toFloat() * 4.0f
        val path = Path()
        val path1 = Path()

        // xPos is cumulative: each point moves it right by its share of pointWidth, so placement
        // depends on point order.
        var xPos = leftMargin
        val pointWidth = canvas.width.toFloat() - xPos - rightMargin

        // The first point's height is computed here only to start both paths; the loop recomputes
        // it and draws the first vertex again.
        var pointHeight = when (chartMode) {
            ChartMode.ELEVATION_OVER_DISTANCE -> tripPoints.first().elevation - minValue!!
            ChartMode.ELEVATION_OVER_TIME -> tripPoints.first().elevation - minValue!!
            else -> tripPoints.first().averageSpeed - minValue!!
        }

        val minMaxRange = maxValue!! - minValue!!
        pointHeight /= minMaxRange
        // A value equal to minValue, or a normalized height of zero, maps to baseHeight.
        pointHeight = if (pointHeight == 0f) baseHeight else baseHeight + pointHeight * range

        // We're doing one roundtrip through all points, to draw the line graph using native Android commands to draw areas
        path1.moveTo(xPos, canvas.height - bottomMargin)
        // The area path begins on the bottom edge, so the fill closes against the axis rather than
        // cutting diagonally.
        path1.lineTo(xPos, canvas.height - bottomMargin - pointHeight)
        path.moveTo(xPos, canvas.height - bottomMargin - pointHeight)
        // The first point adds no x step in time modes, or in distance modes when its distance is
        // zero, so it stays at the left edge.
        tripPoints.forEachIndexed { idx, point ->

            var pointsRatio = 0.0f
            var pointHeight = 0.0f
            when (chartMode) {
                ChartMode.ELEVATION_OVER_DISTANCE -> {
                    // In distance modes a point moves right by its own segment distance as a share
                    // of totalDistance, so the last point reaches the right edge.
                    val previousDistance = point.distance
                    // Example: pointWidth 600 px, totalDistance 3000 m and a 150 m segment move
                    // the point 30 px right. Because totalDistance is the sum of all distances,
                    // non-negative distances end exactly at the right edge.
                    pointsRatio =  if (previousDistance == 0.0f) 0.0f else abs(previousDistance) / totalDistance
                }
                ChartMode.SPEED_OVER_DISTANCE -> {
                    val previousDistance = point.distance
                    pointsRatio =  if (previousDistance == 0.0f) 0.0f else abs(previousDistance) / totalDistance
                }
                ChartMode.ELEVATION_OVER_TIME -> {
                    // In time modes the step is the gap from the previous point over the total
                    // duration; the first point adds nothing.
                    val pointTime = if (chartTimeMode == ChartTimeMode.REAL_TIME)
                        // The gaps add up to last minus first, so in REAL_TIME mode the line ends
                        // at the right edge; elapsed mode ends there only when the first point's
                        // time is zero.
                        if (idx > 0) point.timestamp - tripPoints[idx - 1].timestamp else 0
                    else
                        if (idx > 0) point.time - tripPoints[idx - 1].time else 0
                    val totalTime = if (chartTimeMode == ChartTimeMode.REAL_TIME)
                        totalRealDuration
                    else
                        this.totalTime
                    pointsRatio = pointTime.toFloat() / totalTime.toFloat()
                }
                ChartMode.SPEED_OVER_TIME -> {
                    val pointTime = if (chartTimeMode == ChartTimeMode.REAL_TIME)
                        if (idx > 0) point.timestamp - tripPoints[idx - 1].timestamp else 0
                    else
                        if (idx > 0) point.time - tripPoints[idx - 1].time else 0
                    val totalTime = if (chartTimeMode == ChartTimeMode.REAL_TIME)
                        totalRealDuration
                    else
                        this.totalTime
                    pointsRatio = pointTime.toFloat() / totalTime.toFloat()
                }
            }

            // pointsRatio is a fraction of the plot width, not of the view width.
            xPos += pointsRatio * pointWidth

            pointHeight = when (chartMode) {
                ChartMode.ELEVATION_OVER_DISTANCE -> point.elevation - minValue!!
                ChartMode.ELEVATION_OVER_TIME -> point.elevation - minValue!!
                else -> point.averageSpeed - minValue!!
            }
            pointHeight /= (maxValue!! - minValue!!)
            // Same mapping as for the first point: baseHeight plus the normalized value times four
            // rows.
            pointHeight = if (pointHeight == 0f) baseHeight else baseHeight + pointHeight * range

            path1.lineTo(xPos, canvas.height - bottomMargin - pointHeight)
            path.lineTo(xPos, canvas.height - bottomMargin - pointHeight)

            // The dot is centered on the line vertex; drawMarker then adds the bar and tooltip at
            // the same x.
            if (markerIndex == idx) {
                val paint1 = Paint()
                paint1.style = Paint.Style.FILL
                paint1.color = markerColor
                canvas.drawOval(
                    xPos - markerSize / 2,
                    canvas.height - bottomMargin - pointHeight - markerSize / 2,
                    xPos + markerSize / 2,
                    canvas.height - bottomMargin - pointHeight + markerSize / 2,
                    paint1
                )
                drawMarker(canvas, xPos, point)
            }
        }

        // Drops the area path back to the bottom edge at the last x, so the fill spans exactly the
        // plotted x range.
        path1.lineTo(xPos, canvas.height - bottomMargin)
        val paint1 = Paint()
        paint1.style = Paint.Style.FILL

        // The gradient runs vertically from the top of the view to the bottom of the plot and is
        // clamped beyond those points.
        paint1.shader = LinearGradient(
            0f,
            0f,
            0f,
            canvas.height - bottomMargin,
            gradientStartColor,
            gradientEndColor,
            Shader.TileMode.CLAMP
        )

        // The fill is drawn before the stroke so the line stays visible over the area.
        canvas.drawPath(path1, paint1)
        canvas.drawPath(path, paint)
    }

    /**
     * The grid and captions are always drawn; the graph only when points exist, since drawGraph
     * reads the first point and the range values.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawAxes(canvas)
        drawAxisUnits(canvas)
        if (tripPoints.size > 0) {
            drawGraph(canvas)
        }
    }

    /**
     * Turns a touch x into markerIndex by building each point's cumulative x offset and counting
     * how many offsets lie at or left of the touch.
     */
    private fun handleTouch(event: MotionEvent) {
        val xValues = ArrayList<Float>()
        // x is in view-local coordinates.
        var xPos = event.x - leftMargin
        val rangeWidth = width - leftMargin - rightMargin

        var currentRange = 0.0f
        // The x steps are rebuilt here with the same ratios as drawGraph in distance modes. Time
        // modes use the gap to the next point, with the first and last points adding zero.
        for ((index, point) in tripPoints.withIndex()) {
            val pointsRatio: Float
            when (chartMode) {
                ChartMode.ELEVATION_OVER_DISTANCE -> {
                    val previousDistance = if (point.distance != 0.0f) point.distance else 0.0f
                    pointsRatio = if (previousDistance == 0.0f) 0.0f else abs(previousDistance) / totalDistance
                }
                ChartMode.SPEED_OVER_DISTANCE -> {
                    val previousDistance = if (point.distance != 0.0f) point.distance else 0.0f
                    pointsRatio = if (previousDistance == 0.0f) 0.0f else abs(previousDistance) / totalDistance
                }
                ChartMode.ELEVATION_OVER_TIME -> {
                    val pointTime = if (chartTimeMode == ChartTimeMode.REAL_TIME)
                        if (index == 0 || index >= tripPoints.size - 1) 0 else tripPoints[index + 1].timestamp - point.timestamp
                    else
                        if (index == 0 || index >= tripPoints.size - 1) 0 else tripPoints[index + 1].time - point.time
                    val totalTime = if (chartTimeMode == ChartTimeMode.REAL_TIME)
                        totalRealDuration
                    else
                        this.totalTime
                    pointsRatio = pointTime.toFloat() / totalTime.toFloat()
                }
                ChartMode.SPEED_OVER_TIME -> {
                    val pointTime = if (chartTimeMode == ChartTimeMode.REAL_TIME)
                        if (index == 0 || index >= tripPoints.size - 1) 0 else tripPoints[index + 1].timestamp - point.timestamp
                    else
                        if (index == 0 || index >= tripPoints.size - 1) 0 else tripPoints[index + 1].time - point.time
                    val totalTime = if (chartTimeMode == ChartTimeMode.REAL_TIME)
                        totalRealDuration
                    else
                        this.totalTime
                    pointsRatio = pointTime.toFloat() / totalTime.toFloat()
                }
            }
            // xValues holds one cumulative offset per point, so its size equals tripPoints.size.
            currentRange += pointsRatio * rangeWidth
            xValues.add(currentRange)
        }

        // Only the first size - 1 offsets are tested. Example: offsets [0, 100, 250, 400] and a
        // touch at 120 pass for 0 and 100, giving index 2.
        markerIndex = 0
        val xPointsSize = xValues.size - 1
        if (xPointsSize > 0) {
            for (index in 0 until xPointsSize) {
                if (xPos >= xValues[index]) {
                    markerIndex += 1
                }
            }
        }

        // Clamps the index to the last point if it ever reaches the list size.
        if (markerIndex == xValues.size) {
            markerIndex -= 1
        }
        // Marks the marker as user-placed so later point updates shift it instead of resetting it
        // to the end.
        markerTouched = true
        invalidate()
        // The selected point is passed to the delegate after the redraw is requested, and only if
        // the index lies inside the list.
        if (markerIndex < tripPoints.size) {
            delegate?.onPointSelected(tripPoints[markerIndex])
        }
    }

    /**
     * Loads the elevation palette; it is only called from computeElevationRange, so colors follow
     * the measure whose range was last computed.
     */
    private fun setElevationColors() {
        lineColor = ContextCompat.getColor(context, R.color.colorChartLineElevation)
        fillColor = ContextCompat.getColor(context, R.color.colorChartFillElevation)
        markerColor = ContextCompat.getColor(context, R.color.colorChartLineElevation)
        gradientStartColor = ContextCompat.getColor(context, R.color.colorChartElevationGradientStart)
        gradientEndColor = ContextCompat.getColor(context, R.color.colorChartElevationGradientEnd)
    }

    private fun setSpeedColors() {
        lineColor = ContextCompat.getColor(context, R.color.colorChartLineSpeed)
        fillColor = ContextCompat.getColor(context, R.color.colorChartFillSpeed)
        markerColor = ContextCompat.getColor(context, R.color.colorChartLineSpeed)
        gradientStartColor = ContextCompat.getColor(context, R.color.colorChartSpeedGradientStart)
        gradientEndColor = ContextCompat.getColor(context, R.color.colorChartSpeedGradientEnd)
    }

    /**
     * Sets the value range to the lowest and highest elevation and widens it around its center to
     * at least CHART_VERTICAL_RANGE. With no points it returns early, keeping the old range and
     * colors.
     */
    private fun computeElevationRange() {
        if (tripPoints.size == 0) return

        setElevationColors()
        // Compute min, max values
        minValue = 99999.0f
        maxValue = -99999.0f
        for (point in tripPoints) {
            if (point.elevation > maxValue!!) {
                maxValue = point.elevation
            }
            if (point.elevation < minValue!!) {
                minValue = point.elevation
            }
        }

        // Example: elevations 1000 to 1020 span 20, so 30 is added in two halves of 15, giving 985
        // to 1035.
        if (maxValue!! - minValue!! < CHART_VERTICAL_RANGE) {
            val valuesDiff = CHART_VERTICAL_RANGE - (maxValue!! - minValue!!)
            val offsetHalf = valuesDiff / 2.0f
            maxValue = maxValue!! + offsetHalf
            minValue = minValue!! - offsetHalf
        }
    }

    /**
     * Speed charts always start at zero; the top is the largest average speed, but never below
     * 2.77.
     */
    private fun computeSpeedRange() {
        if (tripPoints.size == 0) return

        setSpeedColors()
        // Compute min, max values
        minValue = 0.0f
        // 2.77 aka 10kmh is minimal vertical range
        maxValue = 2.77f
        for (point in tripPoints) {
            if (point.averageSpeed > maxValue!!) {
                maxValue = point.averageSpeed
            }
        }
    }

    /**
     * Stores both modes and, when points exist, recomputes the range and colors for the plotted
     * measure before redrawing.
     */
    fun setChartMode(mode: ChartMode, timeMode: ChartTimeMode) {
        chartMode = mode
        chartTimeMode = timeMode
        if (tripPoints.size > 0) {
            when (chartMode) {
                ChartMode.ELEVATION_OVER_DISTANCE -> computeElevationRange()
                ChartMode.ELEVATION_OVER_TIME -> computeElevationRange()
                else ->
                    computeSpeedRange()

            }
        }
        invalidate()
    }

    /**
     * Returning false when markers are off lets the touch pass on to other handlers.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (dontShowMarker) {
            return false
        }
        // Stops the parent from taking over the gesture, so dragging along the chart keeps moving
        // the marker.
        parent
            .requestDisallowInterceptTouchEvent(true)
        if (tripPoints.size > 0) {
            handleTouch(event!!)
        }
        return true
    }

    /**
     * Stores a new point list, recomputes totals and range, moves the marker and redraws.
     */
    fun setTripPoints(points: List<LABTripPoint>) {
        // Growth in point count since the last call; it can be negative or zero.
        val diff = points.size - previousSize
        this.tripPoints = points
        this@ChartView.pointsCopy = points.toList()
        previousSize = this.tripPoints.size
        // With an empty list, the totals, range and colors keep their previous values, and onDraw
        // skips the graph.
        if (tripPoints.size > 0) {
            startRealTime = tripPoints.first().timestamp
            endRealTime = tripPoints.last().timestamp
            totalTime = tripPoints.last().time
            // totalRealDuration assumes the list is in timestamp order; the real-time x placement
            // and labels depend on it.
            totalRealDuration = tripPoints.last().timestamp - tripPoints.first().timestamp
            // Reset before summing so repeated calls do not accumulate.
            totalDistance = 0.0f
            points.forEach {
                totalDistance += it.distance
            }
            when (chartMode) {
                ChartMode.ELEVATION_OVER_DISTANCE -> computeElevationRange()
                ChartMode.ELEVATION_OVER_TIME -> computeElevationRange()
                else ->
                    computeSpeedRange()

            }
        }
        // Until the first touch, the marker follows the newest point; an empty list gives -1, so
        // no marker is drawn.
        if (!markerTouched) {
            markerIndex = previousSize - 1
        } else {
            // After a touch, the index moves by the number of added points. Example: 10 points
            // with the marker at 4 becoming 13 points puts it at 7.
            markerIndex += diff
            Log.d("CHART", "MARKER POS: $markerIndex")
        }
        invalidate()
    }
}
