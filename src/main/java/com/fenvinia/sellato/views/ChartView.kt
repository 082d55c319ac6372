/*
 * Draws a trip's points as a profile of elevation or average speed against cumulative distance or
 * time. The view adds a framed grid, axis value labels, unit captions and a marker for the
 * selected point. Callers set the mode with setChartModes and the data with setTripPoints; both
 * recompute the value range and colors and then invalidate. setTripPoints also derives the time
 * spans, the total distance and the fixed time window for MAIN_SCREEN_ELEVATION. onDraw draws the
 * grid, labels and captions, and draws the profile and marker only when points exist. A touch
 * rebuilds the same horizontal layout to find a point index, stores it with the finger position,
 * redraws and reports the point to delegate.
 */
package com.fenvinia.sellato.views

import android.annotation.SuppressLint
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
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.dravivia.labtrackercore.core.entities.trip.LABTripPoint
import com.fenvinia.tripsbusiness.model.Unit
import java.util.Date
import k5.ColorUtils
import kotlin.math.abs
import l4.Display
import m5.SellaToComponentProvider
import p4.UnitConverter
import p5.TripPointSelectionListener
import uf.R
import v4.Preferences

/**
 * Plots trip points as an elevation or speed profile against distance or time. preferences and
 * display are lateinit and injected in init, so the application context must implement
 * SellaToComponentProvider or construction fails with a ClassCastException.
 */
class ChartView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr) {

    lateinit var preferences: Preferences
    lateinit var display: Display

    // Margins
    private val leftMargin: Float
    private val rightMargin: Float
    private val topMargin: Float
    private val bottomMargin: Float

    // Label, marker and grid sizes
    private val labelPadding: Float
    private val unitPadding: Float
    private val markerWidth: Float
    private val lineWidth: Float
    private val labelTextSize: Float
    /**
     * Horizontal inset inside the margins where the profile starts and ends. It is read from the
     * topMargin dimension, and the grid lines and the clamped touch position also begin at
     * leftMargin + plotInset.
     */
    private var plotInset: Float
    /**
     * Reset on every drawGrid call: 5 for the MIN_5 and MIN_15 windows of MAIN_SCREEN_ELEVATION, 6
     * otherwise. The x-axis labels are drawn at divisions 1 to xDivisions - 1.
     */
    private var xDivisions: Int
    /**
     * Always 6 here, so drawYAxis draws five grid lines, i = 1 to 5, which are exactly the cases
     * its value table labels.
     */
    private var yDivisions: Int

    // Selection helpers
    private var selectedIndex = 0
    /**
     * Screen x where the marker bar is drawn. It follows the touch position, not the x of the
     * selected point, and starts at the left edge of the plot area.
     */
    private var selectedX: Float

    /**
     * Bounds of the plotted value, null until setTripPoints or setChartModes runs with at least
     * one point. drawProfile divides by maxValue - minValue, which the range updaters keep above
     * zero: at least 50 for elevation and at least 2.77 for speed.
     */
    private var minValue: Float?
    private var maxValue: Float?
    private var totalDistance = 0f
    /**
     * Last minus first value of the points' time field. It scales time-mode x positions when
     * chartTimeMode is not REAL_TIME, and it scales the MIN_OVER_60 window.
     */
    private var totalTimeSpan: Long = 0
    /**
     * Span of the points' timestamp field, used instead of totalTimeSpan when chartTimeMode is
     * REAL_TIME.
     */
    private var totalRealTimeSpan: Long = 0
    /**
     * First and last timestamps; the real-time x-axis labels interpolate linearly between them.
     */
    private var startRealTime: Long = 0
    private var endRealTime: Long = 0
    /**
     * Time of the first point, subtracted in the marker label so elapsed time starts at zero.
     */
    private var startTime: Long = 0

    /**
     * Chooses the plotted value (elevation or averageSpeed), the x axis (distance or time) and
     * which unit captions are drawn. It changes only through setChartModes.
     */
    private var chartMode = ChartMode.ELEVATION_OVER_DISTANCE
    /**
     * Read only in the time-mode branches of drawing and in the non-distance case of handleTouch.
     */
    private var chartTimeMode = ChartTimeMode.REAL_TIME

    // Touch helpers
    private var userSelected = false
    /**
     * Holds the same list object passed to setTripPoints. Totals, spans and ranges are computed
     * only in that call, not on each draw.
     */
    private var tripPoints: List<LABTripPoint> = ArrayList()
    private var tripPointsSnapshot: List<LABTripPoint>? = null
    /**
     * Size of the last list passed to setTripPoints; the difference to the next list's size shifts
     * a user-made selection.
     */
    private var previousPointCount = 0

    // Marker enabling/disabling
    var dontShowMarker = false

    // Colors
    private var primaryColor = 0
    private var secondaryColor = 0
    private var lineColor = 0
    private var markerColor = 0
    private var highlightColor = 0
    private var gradientStartColor = 0
    private var gradientEndColor = 0

    // Delegate
    var delegate: TripPointSelectionListener? = null
    /**
     * Fixed-length window for MAIN_SCREEN_ELEVATION, picked in setTripPoints from totalTimeSpan.
     * It sets xDivisions, the x labels and how far each time gap moves x.
     */
    private var elevationChartTimeMode = ElevationChartTimeMode.MIN_60

    /**
     * Constructor used for XML inflation; it passes defStyleAttr 0 to the primary constructor,
     * where init runs.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Reads every size from dimension resources as floats, then injects preferences and display,
     * then reads the XML attributes. Nothing here draws; the injected fields are first used from
     * onDraw and the setters.
     */
    init {
        val resources = resources
        leftMargin = resources.getDimensionPixelSize(R.dimen.leftMargin).toFloat()
        bottomMargin = resources.getDimensionPixelSize(R.dimen.bottomMargin).toFloat()
        topMargin = resources.getDimensionPixelSize(R.dimen.topMargin).toFloat()
        rightMargin = resources.getDimensionPixelSize(R.dimen.rightMargin).toFloat()
        labelPadding = resources.getDimensionPixelSize(R.dimen.labelPadding).toFloat()
        unitPadding = resources.getDimensionPixelSize(R.dimen.unitPadding).toFloat()
        markerWidth = resources.getDimensionPixelSize(R.dimen.markerWidth).toFloat()
        // Read but not used
        resources.getDimensionPixelSize(R.dimen.markerSpacing)
        lineWidth = resources.getDimensionPixelSize(R.dimen.lineWidth).toFloat()
        labelTextSize = resources.getDimensionPixelSize(R.dimen.labelTextSize).toFloat()
        plotInset = resources.getDimensionPixelSize(R.dimen.topMargin).toFloat()
        xDivisions = 6
        yDivisions = 6
        // -1 selects no point, so drawProfile draws no marker until setTripPoints or a touch sets
        // an index.
        selectedIndex = -1
        selectedX = leftMargin + plotInset

        minValue = null
        maxValue = null

        tripPoints = ArrayList()
        tripPointsSnapshot = ArrayList()
        elevationChartTimeMode = ElevationChartTimeMode.MIN_60

        (context.applicationContext as SellaToComponentProvider).chartViewComponent().inject(this)
        readAttributes(attrs)
    }

    /**
     * Works out the division count for the current mode, then derives the pixel spacing of the
     * grid from the canvas size minus margins. For example, a 600 px high canvas with 50 px top
     * and bottom margins gives yStep = 500 / 6, about 83.3.
     */
    private fun drawGrid(canvas: Canvas) {
        when (chartMode) {
            ChartMode.SPEED_OVER_TIME,
            ChartMode.SPEED_OVER_DISTANCE,
            ChartMode.ELEVATION_OVER_DISTANCE,
            ChartMode.ELEVATION_OVER_TIME -> {
                xDivisions = 6
            }

            ChartMode.MAIN_SCREEN_ELEVATION -> {
                when (elevationChartTimeMode) {
                    ElevationChartTimeMode.MIN_5,
                    ElevationChartTimeMode.MIN_15 -> xDivisions = 5

                    ElevationChartTimeMode.MIN_30,
                    ElevationChartTimeMode.MIN_60,
                    ElevationChartTimeMode.MIN_OVER_60 -> xDivisions = 6
                }
            }
        }
        val yStep = (canvas.height - bottomMargin - topMargin) / yDivisions
        val xStep = (canvas.width - leftMargin - rightMargin) / xDivisions

        drawYAxis(canvas, yStep)
        drawXAxisLabels(canvas, xStep)
    }

    /**
     * Draws the frame and the horizontal grid, and labels each grid line with a value from the
     * current range, converted through display into the user's elevation or speed unit.
     */
    private fun drawYAxis(canvas: Canvas, yStep: Float) {
        val axisPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.axis)
            strokeWidth = 1f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            style = Paint.Style.STROKE
        }

        val textPaint = Paint().apply {
            typeface = ResourcesCompat.getFont(context, R.font.main)
            textSize = resources.getDimensionPixelSize(R.dimen.labelTextSize).toFloat()
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.axis)
        }

        // Open path along the right, bottom and left edges of the plot area; the top edge is not
        // drawn.
        val path = Path().apply {
            moveTo(canvas.width.toFloat() - rightMargin, topMargin)
            lineTo(canvas.width.toFloat() - rightMargin, canvas.height.toFloat() - bottomMargin)
            lineTo(leftMargin, canvas.height.toFloat() - bottomMargin)
            lineTo(leftMargin, topMargin)
        }

        axisPaint.apply {
            color = ContextCompat.getColor(context, R.color.axis)
            strokeWidth = 2f
        }
        canvas.drawPath(path, axisPaint)

        axisPaint.apply {
            color = ContextCompat.getColor(context, R.color.axis)
            strokeWidth = 1f
        }

        // Line i sits i * yStep below topMargin. drawProfile maps maxValue to the line at i = 1
        // and minValue to the line at i = 5, so these labels line up with the curve.
        for (i in 1 until yDivisions) {
            val linePaint = Paint().apply {
                color = ContextCompat.getColor(context, R.color.grid)
                strokeWidth = 1f
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND
                style = Paint.Style.STROKE
            }
            val linePath = Path().apply {
                moveTo(leftMargin + plotInset, topMargin + (i.toFloat() * yStep))
                lineTo(canvas.width - rightMargin, topMargin + (i.toFloat() * yStep))
            }
            canvas.drawPath(linePath, linePaint)

            if (maxValue != null || minValue != null) {
                // Five evenly spaced values: min at 5, the midpoint at 3 and quarter points at 4
                // and 2. Example: min 80 and max 200 give 80, 110, 140, 170 and 200 from bottom to
                // top.
                val value = when (i) {
                    5 -> minValue!!
                    4 -> (minValue!! + (maxValue!! + minValue!!) / 2f) / 2f
                    3 -> (maxValue!! + minValue!!) / 2f
                    2 -> (maxValue!! + (maxValue!! + minValue!!) / 2f) / 2f
                    1 -> maxValue!!
                    else -> 0f
                }

                // MAIN_SCREEN_ELEVATION counts as elevation here, formatted with baseDistance
                // rather than the altitude call the marker label uses.
                val valueText = if (chartMode == ChartMode.MAIN_SCREEN_ELEVATION ||
                    chartMode == ChartMode.ELEVATION_OVER_DISTANCE ||
                    chartMode == ChartMode.ELEVATION_OVER_TIME
                ) {
                    display.baseDistance(value, preferences.getElevationUnit()).toString()
                } else {
                    display.speed(value, preferences.getSpeedUnit()).toString()
                }

                val rcBounds = Rect()
                // The measured text bounds right-align the label labelPadding to the left of the
                // plot and centre it vertically on its grid line.
                textPaint.getTextBounds(valueText, 0, valueText.length, rcBounds)
                canvas.drawText(
                    valueText,
                    leftMargin - rcBounds.width() - labelPadding,
                    topMargin + (i.toFloat() * yStep) + rcBounds.height() / 2f,
                    textPaint
                )
            }
        }
    }

    /**
     * Labels the interior x divisions with distance, elapsed time or date, depending on chartMode.
     * Label i is centred at leftMargin + i * xStep.
     */
    private fun drawXAxisLabels(canvas: Canvas, xStep: Float) {
        val axisPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.axis)
            strokeWidth = 1f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            style = Paint.Style.STROKE
        }

        val textPaint = Paint().apply {
            typeface = ResourcesCompat.getFont(context, R.font.main)
            textSize = resources.getDimensionPixelSize(R.dimen.labelTextSize).toFloat()
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.axis)
        }

        // Local copy converted to the display unit; the field stays in the base unit that
        // drawProfile and handleTouch use.
        var totalDistance: Float = totalDistance
        // Set when the total is shown in the larger unit, kilometers or miles. It switches the
        // labels from whole numbers to two decimals.
        var inKilometers = false

        // Imperial totals go through toImperialDistance first, and the long-distance test is made
        // on that converted value.
        if (preferences.getDistanceUnit() === Unit.metric) {
            if (UnitConverter.shouldUseKilometers(totalDistance)) {
                totalDistance = UnitConverter.toKilometers(totalDistance)
                inKilometers = true
            }
        } else {
            var totalDistance2 = UnitConverter.toImperialDistance(totalDistance)
            if (UnitConverter.isLongDistanceImperial(totalDistance2)) {
                totalDistance2 = UnitConverter.toMiles(totalDistance2)
                inKilometers = true
            }
            totalDistance = totalDistance2
        }

        for (i in 1 until xDivisions) {
            val xValue = when (chartMode) {
                ChartMode.SPEED_OVER_DISTANCE,
                ChartMode.ELEVATION_OVER_DISTANCE -> {
                    // Each label is the fraction i / xDivisions of the total. With a 12.6 km total
                    // and 6 divisions, label 2 reads 4.20.
                    if (inKilometers) String.format("%.2f", (totalDistance * (i.toFloat() / xDivisions.toFloat()))) else String.format(
                        "%d",
                        (totalDistance * (i.toFloat() / xDivisions.toFloat())).toInt()
                    )
                }

                ChartMode.SPEED_OVER_TIME,
                ChartMode.ELEVATION_OVER_TIME -> {
                    if (chartTimeMode == ChartTimeMode.REAL_TIME) {
                        // Interpolates a wall-clock instant. With start 0 and end 60000, division
                        // 2 of 6 gives 20000, which display.date then formats.
                        val timeValue =
                            startRealTime + ((endRealTime - startRealTime).toFloat() * (i.toFloat() / xDivisions.toFloat())).toLong()
                        display.date(Date(timeValue))
                    } else {
                        // Elapsed-time label: the same fraction of totalTimeSpan, truncated to Int
                        // before display.time.
                        display.time((totalTimeSpan * (i.toFloat() / xDivisions.toFloat())).toInt().toLong(), true).toString()
                    }
                }

                ChartMode.MAIN_SCREEN_ELEVATION -> {
                    // The fixed windows ignore the data span and pass i times a per-window step to
                    // display.time; for MIN_60, label 3 passes 30000. Only MIN_OVER_60 scales
                    // totalTimeSpan like the other time modes.
                    when (elevationChartTimeMode) {
                        ElevationChartTimeMode.MIN_5 -> display.time((1000 * i).toLong(), true).toString()
                        ElevationChartTimeMode.MIN_15 -> display.time((3000 * i).toLong(), true).toString()
                        ElevationChartTimeMode.MIN_30 -> display.time((5000 * i).toLong(), true).toString()
                        ElevationChartTimeMode.MIN_60 -> display.time((10000 * i).toLong(), true).toString()
                        ElevationChartTimeMode.MIN_OVER_60 -> {
                            val timeMin = (totalTimeSpan * (i.toFloat() / xDivisions.toFloat())).toInt()
                            display.time(timeMin.toLong(), true).toString()
                        }
                    }
                }
            }

            val rcBounds = Rect()
            textPaint.getTextBounds(xValue, 0, xValue.length, rcBounds)
            canvas.drawText(
                xValue,
                leftMargin + i.toFloat() * xStep - rcBounds.width() / 2f,
                canvas.height.toFloat() - bottomMargin + rcBounds.height() + labelPadding,
                textPaint
            )
        }
    }

    /**
     * Draws the distance unit in the bottom-right corner of the plot. It repeats the unit choice
     * of drawXAxisLabels from the same totalDistance, so the bracketed unit matches the axis
     * numbers.
     */
    private fun drawYUnit(canvas: Canvas) {

        val unitString =
            if (preferences.getDistanceUnit() === Unit.metric) {
                if (UnitConverter.shouldUseKilometers(totalDistance)) {
                    "[" + resources.getString(R.string.kilometersUnit) + "]"
                } else {
                    "[" + resources.getString(R.string.metersUnit) + "]"
                }
            } else {
                if (UnitConverter.isLongDistanceImperial(
                        UnitConverter.toImperialDistance(
                            totalDistance
                        )
                    )
                ) {
                    "[" + resources.getString(R.string.milesUnit) + "]"
                } else {
                    "[" + resources.getString(R.string.feetUnit) + "]"
                }
            }

        val textPaint = Paint().apply {
            typeface = ResourcesCompat.getFont(context, R.font.main)
            textSize = resources.getDimensionPixelSize(R.dimen.labelTextSize).toFloat()
            color = Color.LTGRAY
            isAntiAlias = true
        }
        val rcBounds = Rect()
        textPaint.getTextBounds(unitString, 0, unitString.length, rcBounds)
        canvas.drawText(
            unitString,
            canvas.width.toFloat() - rightMargin - rcBounds.width() - unitPadding,
            canvas.height.toFloat() - bottomMargin - unitPadding,
            textPaint
        )
    }

    /**
     * Top-left caption for the vertical axis, chosen only by the elevation unit preference.
     */
    private fun drawElevationUnit(canvas: Canvas) {
        val unitString =
            if (preferences.getElevationUnit() === Unit.metric) {
                "[" + resources.getString(R.string.elevationMetersUnit) + "]"
            } else {
                "[" + resources.getString(R.string.elevationFeetUnit) + "]"
            }
        val textPaint = Paint().apply {
            typeface = ResourcesCompat.getFont(context, R.font.main)
            textSize = resources.getDimensionPixelSize(R.dimen.labelTextSize).toFloat()
            color = Color.LTGRAY
            isAntiAlias = true
        }
        val rcBounds = Rect()
        textPaint.getTextBounds(unitString, 0, unitString.length, rcBounds)
        canvas.drawText(
            unitString,
            leftMargin + unitPadding,
            topMargin + unitPadding,
            textPaint
        )
    }

    /**
     * Bottom-right caption for time modes. It takes the same position as drawYUnit, and
     * drawUnitLabels calls only one of the two in any mode.
     */
    private fun drawTimeUnit(canvas: Canvas) {
        val unitString = "[" + resources.getString(R.string.timeUnit) + "]"

        val textPaint = Paint().apply {
            typeface = ResourcesCompat.getFont(context, R.font.main)
            textSize = resources.getDimensionPixelSize(R.dimen.labelTextSize).toFloat()
            color = Color.LTGRAY
            isAntiAlias = true
        }
        val rcBounds = Rect()
        textPaint.getTextBounds(unitString, 0, unitString.length, rcBounds)
        canvas.drawText(
            unitString,
            canvas.width.toFloat() - rightMargin - rcBounds.width() - unitPadding,
            canvas.height.toFloat() - bottomMargin - unitPadding,
            textPaint
        )
    }

    /**
     * Draws one vertical-axis caption and one horizontal-axis caption per mode;
     * MAIN_SCREEN_ELEVATION shares the ELEVATION_OVER_TIME pair.
     */
    private fun drawUnitLabels(canvas: Canvas) {
        when (chartMode) {
            ChartMode.SPEED_OVER_TIME -> {
                drawSpeedUnit(canvas)
                drawTimeUnit(canvas)
            }

            ChartMode.MAIN_SCREEN_ELEVATION,
            ChartMode.ELEVATION_OVER_TIME -> {
                drawElevationUnit(canvas)
                drawTimeUnit(canvas)
            }

            ChartMode.SPEED_OVER_DISTANCE -> {
                drawSpeedUnit(canvas)
                drawYUnit(canvas)
            }

            ChartMode.ELEVATION_OVER_DISTANCE -> {
                drawElevationUnit(canvas)
                drawYUnit(canvas)
            }
        }
    }

    /**
     * Draws the label box at the top of the plot, then a filled bar markerWidth wide from the
     * bottom of the box down to the baseline, both centred on markerX.
     */
    private fun drawMarker(canvas: Canvas, markerX: Float, tripPoint: LABTripPoint) {
        if (dontShowMarker) {
            return
        }

        // The label height decides where the bar starts, so the label must be measured and drawn
        // first.
        val yPosition = drawMarkerLabel(canvas, markerX, tripPoint)
        val path = Path().apply {
            moveTo(markerX - markerWidth / 2f, yPosition)
            lineTo(markerX + markerWidth / 2f, yPosition)
            lineTo(
                markerX + markerWidth / 2f,
                canvas.height.toFloat() - bottomMargin
            )
            lineTo(
                markerX - markerWidth / 2f,
                canvas.height.toFloat() - bottomMargin
            )
        }
        val markerPaint = Paint().apply {
            style = Paint.Style.FILL
            color = markerColor
        }
        canvas.drawPath(path, markerPaint)
    }

    /**
     * Draws a rounded box holding two lines of text: the point's value above its position on the x
     * axis. Returns the y of the box's bottom edge.
     */
    private fun drawMarkerLabel(
        canvas: Canvas,
        markerX: Float,
        tripPoint: LABTripPoint
    ): Float {
        val value1: String
        val value2: String

        // Only the two elevation modes show elevation here; every other mode,
        // MAIN_SCREEN_ELEVATION included, takes the speed branch. drawProfile never draws a marker
        // in MAIN_SCREEN_ELEVATION.
        value1 = if (chartMode == ChartMode.ELEVATION_OVER_DISTANCE || chartMode == ChartMode.ELEVATION_OVER_TIME) {
            display.altitude(tripPoint.elevation, preferences.getElevationUnit()).toString()
        } else {
            display.speed(tripPoint.averageSpeed, preferences.getSpeedUnit()).toString()
        }

        if (chartMode != ChartMode.ELEVATION_OVER_TIME && chartMode != ChartMode.SPEED_OVER_TIME) {
            // Distance is summed from the first point through the first entry equal to tripPoint,
            // so the label shows the distance covered up to and including that point. If no entry
            // is equal, the whole total is shown.
            var distance = 0f
            for (lbTripPoint in tripPoints) {
                distance += lbTripPoint.distance
                if (lbTripPoint == tripPoint) {
                    break
                }
            }
            value2 = display.distance(distance, preferences.getDistanceUnit()).toString()
        } else {
            if (chartTimeMode == ChartTimeMode.REAL_TIME) {
                value2 = display.date(Date(tripPoint.timestamp))
            } else {
                // Elapsed time since the first point, in the units of the time field.
                val time = tripPoint.time - startTime
                value2 = display.time(time, true).toString()
            }
        }

        val textPaint = Paint()
        val textBgPaint = Paint()

        val path = Path()
        val rcBounds1 = Rect()
        val rcBounds2 = Rect()

        textBgPaint.color = markerColor
        // Example: labelPadding 12 gives elementPadding 8 and a corner radius of 12. The array
        // holds one x and one y radius for each of the four corners.
        val elementPadding = labelPadding / 1.5f

        val cornerRadii = floatArrayOf(
            1.5f * elementPadding, 1.5f * elementPadding,
            1.5f * elementPadding, 1.5f * elementPadding,
            1.5f * elementPadding, 1.5f * elementPadding,
            1.5f * elementPadding, 1.5f * elementPadding
        )

        textPaint.typeface = ResourcesCompat.getFont(context, R.font.main)
        textPaint.textSize = labelTextSize

        textPaint.getTextBounds(value1, 0, value1.length, rcBounds1)
        textPaint.getTextBounds(value2, 0, value2.length, rcBounds2)

        textPaint.color = Color.BLACK
        textPaint.isAntiAlias = true

        val x1: Float
        val x2: Float

        val roundedRectFrame = RectF()

        // The box is as wide as the wider of the two texts plus elementPadding on each side,
        // centred on markerX; each text is then centred on its own width.
        x1 = if (rcBounds1.width() > rcBounds2.width()) {
            markerX - rcBounds1.width() / 2f - elementPadding
        } else {
            markerX - rcBounds2.width().toFloat() / 2f - elementPadding
        }
        x2 = if (rcBounds1.width() > rcBounds2.width()) {
            markerX + rcBounds1.width().toFloat() / 2f + elementPadding
        } else {
            markerX + rcBounds2.width().toFloat() / 2f + elementPadding
        }

        roundedRectFrame.left = x1
        roundedRectFrame.top = topMargin
        roundedRectFrame.right = x2
        // Height is both text heights plus three paddings: one above, one between and one below
        // the lines.
        roundedRectFrame.bottom = topMargin + rcBounds1.height().toFloat() + rcBounds2.height()
            .toFloat() + 3 * elementPadding

        path.addRoundRect(roundedRectFrame, cornerRadii, Path.Direction.CW)
        canvas.drawPath(path, textBgPaint)

        // The first baseline ends elementPadding below the box top, and the second ends another
        // padding below the first line.
        canvas.drawText(
            value1,
            markerX - rcBounds1.width().toFloat() / 2,
            topMargin + elementPadding + rcBounds1.height().toFloat(),
            textPaint
        )
        canvas.drawText(
            value2,
            markerX - rcBounds2.width().toFloat() / 2,
            topMargin + rcBounds1.height().toFloat() + rcBounds2.height()
                .toFloat() + elementPadding * 2,
            textPaint
        )

        // Must equal the box bottom set above, or the bar would overlap the box or leave a gap
        // under it.
        return topMargin + rcBounds1.height().toFloat() + rcBounds2.height()
            .toFloat() + (3 * elementPadding)
    }

    /**
     * Top-left caption for speed modes, in the same place as drawElevationUnit; the unit follows
     * the speed preference.
     */
    private fun drawSpeedUnit(canvas: Canvas) {

        val unitString =
            if (preferences.getSpeedUnit() === Unit.metric) {
                "[" + resources.getString(R.string.kilometersPerHourUnit) + "]"
            } else {
                "[" + resources.getString(R.string.milesPerHourUnit) + "]"
            }

        val textPaint = Paint().apply {
            typeface = ResourcesCompat.getFont(context, R.font.main)
            textSize = resources.getDimensionPixelSize(R.dimen.labelTextSize).toFloat()
            color = Color.LTGRAY
            isAntiAlias = true
        }
        val rcBounds = Rect()
        textPaint.getTextBounds(unitString, 0, unitString.length, rcBounds)
        canvas.drawText(
            unitString,
            leftMargin + unitPadding,
            topMargin + unitPadding,
            textPaint
        )
    }

    /**
     * Builds two paths in one pass over tripPoints. path is closed down to the baseline and filled
     * with the vertical gradient; area is the open curve stroked with lineColor. It needs
     * non-empty tripPoints and non-null bounds, which onDraw and the setters ensure.
     */
    private fun drawProfile(canvas: Canvas) {
        val availableHeight = canvas.height - bottomMargin - topMargin
        val linePaint = Paint().apply {
            color = lineColor
            strokeWidth = lineWidth
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
        val fillPaint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        // Values are mapped into the band from yStep to 5 * yStep above the baseline, leaving one
        // sixth of the height free at top and bottom. Example: a 600 px height gives yStep 100 and
        // vChart 400, so a value halfway between min and max sits 300 px above the baseline.
        val yStep = availableHeight / 6f
        val vChart = availableHeight / 6 * 4

        val path = Path()
        val area = Path()

        // The curve spans the width between the margins less plotInset on both sides, starting at
        // leftMargin + plotInset.
        val availableWidth = canvas.width - leftMargin - rightMargin - (2 * plotInset)

        var x = leftMargin + plotInset

        val plot = when (chartMode) {
            ChartMode.ELEVATION_OVER_DISTANCE,
            ChartMode.ELEVATION_OVER_TIME,
            ChartMode.MAIN_SCREEN_ELEVATION -> tripPoints.first().elevation

            ChartMode.SPEED_OVER_DISTANCE,
            ChartMode.SPEED_OVER_TIME -> tripPoints.first().averageSpeed
        }
        var y: Float

        // Normalized to 0..1 by the current range; a value of 0 gives yStep in both branches
        // below.
        val point = (plot - minValue!!) / (maxValue!! - minValue!!)

        y = if (point != 0f) {
            point * vChart + yStep
        } else {
            yStep
        }

        // path starts at the baseline so that filling it encloses the area under the curve; area
        // starts directly on the first point.
        path.moveTo(x, canvas.height - bottomMargin)
        path.lineTo(x, canvas.height - bottomMargin - y)

        area.moveTo(x, canvas.height - bottomMargin - y)

        var i = 0
        for (tripPoint in tripPoints) {
            when (chartMode) {
                ChartMode.ELEVATION_OVER_DISTANCE,
                ChartMode.SPEED_OVER_DISTANCE -> {
                    // In distance modes, x advances by this point's own share of the total
                    // distance before the point is plotted.
                    val d = tripPoint.distance
                    // Example: a point with distance 250 on a 1000 total moves x by a quarter of
                    // availableWidth. Negative distances count by their magnitude, and a zero
                    // distance leaves x in place.
                    x += (if (d != 0f) (abs(d).toFloat() / totalDistance) else 0f) * availableWidth
                }

                ChartMode.SPEED_OVER_TIME,
                ChartMode.ELEVATION_OVER_TIME -> {
                    // Time modes move x by the gap to the next point before plotting. Each point
                    // is therefore drawn at the next point's time position, and the last point
                    // adds nothing. The gaps sum to the total span, so x ends at the right edge.
                    if (chartTimeMode == ChartTimeMode.REAL_TIME) {
                        val diff =
                            if (i < tripPoints.size - 1) (tripPoints[i + 1].timestamp - tripPoint.timestamp).toFloat() else 0f
                        x += diff / totalRealTimeSpan * availableWidth
                    } else {
                        val diff =
                            if (i < tripPoints.size - 1) (tripPoints[i + 1].time - tripPoint.time).toFloat() else 0f
                        x += diff / totalTimeSpan * availableWidth
                    }
                }

                // Fixed windows divide by the window length in milliseconds, from 300000 for 5
                // minutes to 3600000 for 60; a 60000 gap in MIN_15 moves x by one fifteenth of the
                // width. When setTripPoints picked the window, totalTimeSpan is below its length,
                // so the curve stops short of the right edge.
                ChartMode.MAIN_SCREEN_ELEVATION -> {
                    val diff =
                        if (i < tripPoints.size - 1) tripPoints[i + 1].time - tripPoint.time else 0L
                    x += when(elevationChartTimeMode) {
                        ElevationChartTimeMode.MIN_5 -> diff / 300000f * availableWidth
                        ElevationChartTimeMode.MIN_15 -> diff / 900000f * availableWidth
                        ElevationChartTimeMode.MIN_30 -> diff / 1800000f * availableWidth
                        ElevationChartTimeMode.MIN_60 -> diff / 3600000f * availableWidth
                        ElevationChartTimeMode.MIN_OVER_60 -> diff / totalTimeSpan.toFloat() * availableWidth
                    }
                }
            }
            val plot1 = when (chartMode) {
                ChartMode.ELEVATION_OVER_DISTANCE,
                ChartMode.ELEVATION_OVER_TIME,
                ChartMode.MAIN_SCREEN_ELEVATION -> tripPoint.elevation

                ChartMode.SPEED_OVER_DISTANCE,
                ChartMode.SPEED_OVER_TIME -> tripPoint.averageSpeed
            }
            y = (plot1 - minValue!!) / (maxValue!! - minValue!!)
            y = if (y != 0f) {
                y * vChart + yStep
            } else {
                yStep
            }
            path.lineTo(x, canvas.height - bottomMargin - y)
            area.lineTo(x, canvas.height - bottomMargin - y)
            // The marker for the point at selectedIndex is drawn inside the loop at the touch x,
            // before the paths. The filled area and the line are therefore painted over it.
            if (chartMode != ChartMode.MAIN_SCREEN_ELEVATION && selectedIndex == i) {
                val selectedPaint = Paint().apply {
                    style = Paint.Style.FILL
                    color = highlightColor
                }
                drawMarker(canvas, selectedX, tripPoint)
            }

            i++
        }
        // Drops path to the baseline under the last x; filling it closes it back to the start.
        path.lineTo(x, canvas.height - bottomMargin)

        val areaPaint = Paint().apply {
            style = Paint.Style.FILL
            // The gradient runs from the top of the canvas to the baseline, from
            // gradientStartColor to gradientEndColor, and clamps beyond those ends.
            shader = LinearGradient(
                0F,
                0F,
                0F,
                canvas.height.toFloat() - bottomMargin,
                gradientStartColor,
                gradientEndColor,
                Shader.TileMode.CLAMP
            )
        }

        // path with the gradient is the filled area; area with linePaint is the stroked curve
        // drawn on top.
        canvas.drawPath(path, areaPaint)
        canvas.drawPath(area, linePaint)
    }


    /**
     * Colors default to 0 when not set in XML. recycle in finally returns the TypedArray even if a
     * read throws.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChartView)
        try {
            primaryColor = typedArray.getColor(R.styleable.ChartView_primaryColor, 0)
            secondaryColor = typedArray.getColor(R.styleable.ChartView_secondaryColor, 0)
            dontShowMarker = typedArray.getBoolean(R.styleable.ChartView_dontShowMarker, false)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Maps the touch x to a point index. It rebuilds each point's cumulative horizontal offset the
     * way drawProfile advances x, then counts the offsets left of the touch. The chosen point goes
     * to the delegate.
     */
    private fun handleTouch(event: MotionEvent) {
        if (chartMode == ChartMode.MAIN_SCREEN_ELEVATION) {
            return
        }
        val percentages = ArrayList<Float>()
        var totalPercent = 0f
        // Touch position measured from the left margin, so it compares with offsets measured from
        // the same origin.
        val xx = event.x - leftMargin
        val availableWidth = width.toFloat() - leftMargin - rightMargin

        // The marker x follows the finger, clamped to the horizontal span of the profile.
        selectedX = xx + leftMargin + plotInset
        if (selectedX < leftMargin + plotInset) {
            selectedX = leftMargin + plotInset
        } else if (selectedX > width - rightMargin - plotInset) {
            selectedX = width - rightMargin - plotInset
        }

        for ((i, tripPoint) in tripPoints.withIndex()) {

            // Builds each point's cumulative x position. Distance modes use each point's own
            // distance. Time modes leave the last point at zero width.
            totalPercent += if (chartMode == ChartMode.ELEVATION_OVER_DISTANCE ||
                chartMode == ChartMode.SPEED_OVER_DISTANCE
            ) {
                if (tripPoint.distance != 0f) (abs(tripPoint.distance).toFloat() / totalDistance) else 0f
            } else if (chartTimeMode == ChartTimeMode.REAL_TIME) {
                if (i < tripPoints.size - 1)
                    (tripPoints[i + 1].timestamp - tripPoint.timestamp).toFloat() / totalRealTimeSpan
                else 0f
            } else {
                if (i < tripPoints.size - 1)
                    (tripPoints[i + 1].time - tripPoint.time).toFloat() / totalTimeSpan
                else 0f
            }
            // Stored in pixels so each offset compares directly with xx.
            percentages.add(totalPercent * availableWidth)
        }

        selectedIndex = 0
        // The index is the number of offsets, among all but the last, that xx reaches. Example:
        // offsets 100, 200 and 300 with xx = 150 pass only the first, giving index 1; any xx below
        // 100 gives 0.
        for (i in 0 until percentages.size - 1) {
            if (xx >= percentages[i]) {
                selectedIndex++
            }
        }

        if (selectedIndex == percentages.size) {
            selectedIndex--
        }

        // From now on setTripPoints shifts this index instead of following the newest point.
        userSelected = true

        invalidate()

        // The delegate hears of every consumed touch event, each move included, with the point now
        // selected.
        if (selectedIndex < tripPoints.size) {
            delegate?.onTripPointSelected(tripPoints[selectedIndex])
        }
    }

    /**
     * All color roles take primaryColor; only the gradient end is passed through ColorUtils.darken
     * with 0.1f. Used by the elevation modes.
     */
    @SuppressLint("ResourceType")
    private fun applyPrimaryColors() {
        lineColor = primaryColor
        markerColor = primaryColor
        highlightColor = primaryColor
        gradientStartColor = primaryColor
        gradientEndColor = ColorUtils.darken(primaryColor, 0.1f)
    }

    /**
     * Fills the same roles from secondaryColor, for the speed modes.
     */
    @SuppressLint("ResourceType")
    private fun applySecondaryColors() {
        lineColor = secondaryColor
        markerColor = secondaryColor
        highlightColor = secondaryColor
        gradientStartColor = secondaryColor
        gradientEndColor = ColorUtils.darken(secondaryColor, 0.1f)
    }

    /**
     * Scans elevations for min and max, sets the elevation colors, and widens any range under 50
     * equally on both sides. An empty list leaves the range and colors unchanged.
     */
    private fun updateElevationRange() {
        if (tripPoints.size == 0) {
            return
        }

        applyPrimaryColors()

        // Sentinels replaced by the first point whose elevation lies within ±99999.
        minValue = 99999f
        maxValue = -99999f

        for (tripPoint in tripPoints) {
            if (tripPoint.elevation > maxValue!!) {
                maxValue = tripPoint.elevation
            }
            if (tripPoint.elevation < minValue!!) {
                minValue = tripPoint.elevation
            }
        }

        // Example: min 100 and max 120 give spacing 15 and a range of 85 to 135. Flat tracks then
        // do not fill the full height, and the divisor in drawProfile stays non-zero.
        if (maxValue!! - minValue!! < 50f) {
            val spacing = (50f - (maxValue!! - minValue!!)) / 2f
            maxValue = maxValue!! + spacing
            minValue = minValue!! - spacing
        }
    }

    /**
     * The speed range always starts at zero, and its top is the largest averageSpeed but never
     * below 2.77. Speeds are not scanned for a minimum.
     */
    private fun updateSpeedRange() {
        if (tripPoints.size == 0) {
            return
        }

        applySecondaryColors()

        minValue = 0f
        maxValue = 2.77f

        for (tripPoint in tripPoints) {
            if (tripPoint.averageSpeed > maxValue!!) {
                maxValue = tripPoint.averageSpeed
            }
        }
    }

    /**
     * Grid, axis labels and unit captions are drawn even with no data; drawYAxis skips values
     * while the bounds are null. The profile and marker need at least one point.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawGrid(canvas)
        drawUnitLabels(canvas)

        if (tripPoints.size > 0) {
            drawProfile(canvas)
        }
    }

    /**
     * When markers are off, the view returns false and does not consume touches. Otherwise every
     * event is consumed, and with points present it updates the selection.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (dontShowMarker) {
            return false
        }
        if (tripPoints.size > 0) {
            handleTouch(event!!)
        }
        return true
    }

    /**
     * Recomputes the value range and colors for the new mode from the current points, then
     * redraws. It does not pick a new MAIN_SCREEN_ELEVATION window, which only setTripPoints does,
     * so set the mode before the points.
     */
    fun setChartModes(chartMode: ChartMode, chartTimeMode: ChartTimeMode) {
        this.chartMode = chartMode
        this.chartTimeMode = chartTimeMode
        if (tripPoints.size > 0) {
            if (chartMode == ChartMode.ELEVATION_OVER_DISTANCE ||
                chartMode == ChartMode.ELEVATION_OVER_TIME ||
                chartMode == ChartMode.MAIN_SCREEN_ELEVATION
            ) {
                updateElevationRange()
            } else {
                updateSpeedRange()
            }
        }
        this.invalidate()
    }

    /**
     * Stores the points, derives the start times, spans and total distance, chooses the window and
     * value range for the current mode, updates the selection and redraws.
     */
    fun setTripPoints(tripPoints: List<LABTripPoint>) {

        // Negative when the new list is shorter; it is still applied unchanged to a user selection
        // below.
        val added = tripPoints.size - previousPointCount
        this.tripPoints = tripPoints
        tripPointsSnapshot = tripPoints.toList()
        previousPointCount = tripPoints.size

        if (tripPoints.isNotEmpty()) {
            startRealTime = this.tripPoints[0].timestamp.toLong()
            endRealTime = this.tripPoints[this.tripPoints.size - 1].timestamp.toLong()
            startTime = this.tripPoints[0].time
            totalTimeSpan =
                this.tripPoints[this.tripPoints.size - 1].time - this.tripPoints[0].time
            totalRealTimeSpan =
                this.tripPoints[this.tripPoints.size - 1].timestamp - this.tripPoints[0].timestamp.toLong()
            var distance = 0f
            for (lbTripPoint in tripPoints) {
                distance += lbTripPoint.distance
            }
            totalDistance = distance

            // Picks the shortest window longer than totalTimeSpan. Twenty minutes (1200000 ms)
            // gives MIN_30, and one hour or more gives MIN_OVER_60.
            if (chartMode == ChartMode.MAIN_SCREEN_ELEVATION) {
                elevationChartTimeMode = when {
                    totalTimeSpan < 300000 -> ElevationChartTimeMode.MIN_5
                    totalTimeSpan < 900000 -> ElevationChartTimeMode.MIN_15
                    totalTimeSpan < 1800000 -> ElevationChartTimeMode.MIN_30
                    totalTimeSpan < 3600000 -> ElevationChartTimeMode.MIN_60
                    else -> ElevationChartTimeMode.MIN_OVER_60
                }
            }

            if (chartMode == ChartMode.ELEVATION_OVER_DISTANCE ||
                chartMode == ChartMode.ELEVATION_OVER_TIME ||
                chartMode == ChartMode.MAIN_SCREEN_ELEVATION
            ) {
                updateElevationRange()
            } else {
                updateSpeedRange()
            }
        }

        // Until the user touches the chart, the selection tracks the last point, and an empty list
        // gives -1, so no marker. After a touch the selection moves by the number of points added:
        // index 4 with the list growing from 10 to 12 becomes 6.
        selectedIndex = if (!userSelected) {
            previousPointCount - 1
        } else {
            selectedIndex + added
        }

        this.invalidate()
    }

    companion object
}
