/*
 * Draws a chart of tracker entries and lets a horizontal drag select the entry nearest the finger.
 * TrackerChart keeps the selected entry and its summary text in remembered state and shows that
 * text in an animated overlay. TrackerChartDrawing uses computeRange to scale entry points into
 * 0..1, draws them through TrackerChartCanvas, and maps each drag position back to an entry index.
 * Each selection reaches onValueSelected as the entry's tripPointId and is also stored as the
 * selected entry, whose change restarts a LaunchedEffect that calls updateSummary.
 */
@file:JvmName("TrackerChartKt")

package com.quanoria.android.apps.uichart

import android.graphics.Color
import android.graphics.Paint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp
import app.chart.model.ChartData
import app.chart.model.ChartEntry
import app.chart.model.ChartPoint
import chartrange.ValueRange
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import kotlinx.coroutines.Job
import palette.ThemeColors
import units.format.Display2 as Display
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

@Composable
fun TrackerChart(
    data: ChartData,
    display: Display,
    elevationUnit: Unit,
    distanceUnit: Unit,
    speedUnit: Unit,
    modifier: Modifier = Modifier,
    onValueSelected: ((Long) -> kotlin.Unit)? = null
) {
    // The job, the scope and the text state are passed to updateSummary on each run of the effect
    // below, so it can keep work and output between runs.
    val job = remember { mutableStateOf<Job?>(null) }
    // Written only by onEntrySelected, and any new value restarts the LaunchedEffect keyed on it.
    val selectedEntry = remember { mutableStateOf<ChartEntry?>(null) }
    // The overlay is visible exactly while this holds a non-null string.
    val selectedValueText = remember { mutableStateOf<String?>(null) }
    val coroutineScope = rememberCoroutineScope()
    
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // onPointSelected is remembered with onValueSelected as its key, so a new callback gets a
        // new wrapper. onEntrySelected only writes remembered state, so it needs no key.
        TrackerChartDrawing(
            data = data,
            display = display,
            elevationUnit = elevationUnit,
            distanceUnit = distanceUnit,
            speedUnit = speedUnit,
            modifier = Modifier,
            onPointSelected = remember<(ChartEntry) -> kotlin.Unit>(onValueSelected) {
                { entry -> onValueSelected?.invoke(entry.tripPointId) }
            },
            onEntrySelected = remember<(ChartEntry) -> kotlin.Unit> {
                { entry -> selectedEntry.value = entry }
            }
        )
        
        AnimatedVisibility(visible = selectedValueText.value != null) {
            ValueTextContent(selectedValueText, this@Box)(this)
        }
    }
    
    // Keyed on the selected entry, so choosing another entry cancels the running effect and starts
    // a new one. It also runs once on first composition, while the entry is still null.
    LaunchedEffect(selectedEntry.value) {
        updateSummary(selectedEntry, display, elevationUnit, speedUnit, distanceUnit, coroutineScope, job, selectedValueText)
    }
}

@Composable
fun TrackerChartDrawing(
    data: ChartData,
    display: Display,
    elevationUnit: Unit,
    distanceUnit: Unit,
    speedUnit: Unit,
    modifier: Modifier,
    onPointSelected: ((ChartEntry) -> kotlin.Unit)? = null,
    onEntrySelected: ((ChartEntry) -> kotlin.Unit)? = null,
    color: androidx.compose.ui.graphics.Color = MaterialTheme.colorScheme.onBackground
) {
    // The drag handler computes its position as (lastVector + delta) / previousDelta. Both values
    // are also handed to TrackerChartCanvas.
    val lastVector = remember { mutableFloatStateOf(0f) }
    val previousDelta = remember { mutableFloatStateOf(0f) }
    // Holds the original index of the picked entry, not its position after sorting.
    val selectedIndex = remember { mutableStateOf<Int?>(null) }
    // Kept in state and refreshed by the effect below, so the drag handler reads the latest
    // entries.
    val chartData = remember { mutableStateOf(data) }
    var textColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 1.0f)
    var highlightColor = androidx.compose.ui.graphics.Color(ThemeColors.accentColor.toULong())
    val xLabelFormatter: (Double) -> String = { value ->
        display.formatXValue(data.type, value, distanceUnit)
    }
    
    @Suppress("UNCHECKED_CAST")
    val entries = data.entries as List<ChartEntry>
    // Each point keeps its entry's index, by which a drag picks the entry.
    val points = entries.mapIndexed { index, entry -> index.toLong() to entry.toPoint() }
    val xValues = points.map { it.second }
    val yValues = points.map { it.second }
    // Returns before anything is composed when there are no entries, because computeRange gives
    // null for an empty list.
    val xRange = computeRange(
        points = xValues,
        x = true,
        preferCentered = data.type == ChartMode.ELEVATION_OVER_TIME || data.type == ChartMode.SPEED_OVER_TIME
    ) ?: return
    
    val yRange = computeRange(
        points = yValues,
        x = false,
        preferCentered = false
    ) ?: return
    
    // A span is zero when all values are equal, and the normalization below checks for that before
    // dividing.
    val xScale = xRange.max - xRange.min
    val yScale = yRange.max - yRange.min
    
    // Points normalized to 0..1, with y flipped so larger values are drawn higher
    val sortedData = points
        .sortedWith(compareBy { it.second.x })
        .map { (id, point) ->
            val normalizedX = if (xScale > 0f) (point.x - xRange.min) / xScale else 0f
            // For a y range of 100..200, a y of 150 maps to 1 - 0.5 = 0.5 and a y of 200 maps to
            // 0, the top. A flat series sits at 0.5 and a zero x span puts every point at 0.
            id to ChartPoint(normalizedX, if (yScale > 0f) 1 - (point.y - yRange.min) / yScale else 0.5f)
        }
    
    val points2D = mutableListOf<Pair<Long, ChartPoint>>()
    val lineColor = androidx.compose.ui.graphics.Color(ThemeColors.accentColor.toULong())
    // The tick step is a quarter of the y span, so a range of 100..200 gives 25.
    var currentTick = yRange.max
    val tickStep = yScale / 4.0f
    
    val density = LocalDensity.current
    // Remembered per density, the paint draws right-aligned 11sp text at alpha 190 of 255.
    val textPaint = remember(density) {
        Paint().apply {
            // Compose color channels are floats in 0..1, so each is scaled to 0..255. For example,
            // a red of 0.5 becomes 127.
            this.color = Color.argb(
                190,
                (255f * color.red).toInt(),
                (255f * color.green).toInt(),
                (255f * color.blue).toInt()
            )
            this.textAlign = Paint.Align.RIGHT
            this.textSize = with(density) { 11.sp.toPx() }
        }
    }
    
    // Set up data change effect
    LaunchedEffect(data) {
        // Refreshes the state the drag handler reads, so it looks up entries in the current data.
        chartData.value = data
    }
    
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(sortedData) {
                    // Keyed on sortedData, so this block restarts whenever the plotted points
                    // change and uses the values captured from that composition.
                    detectHorizontalDragGestures(
                        onHorizontalDrag = { change, delta ->
                            change.consume()
                            if (sortedData.isNotEmpty()) {
                                // The position is clamped to 0..1. For example, lastVector 100,
                                // delta 20 and previousDelta 400 give 0.3.
                                val relativeVector = max(
                                    0f,
                                    min(
                                        (lastVector.floatValue + delta) / previousDelta.floatValue,
                                        1f
                                    )
                                )
                                // Picks the point whose normalized x is closest to the drag
                                // position. On a tie, the earlier point in x order wins.
                                val closestPoint = sortedData.minBy { indexedValue ->
                                    abs(indexedValue.second.x - relativeVector)
                                }
                                // The first value of the pair is the entry's index in the unsorted
                                // list, so it can index entries directly.
                                selectedIndex.value = closestPoint.first.toInt()
                                // Both callbacks receive the same entry, read from the latest data
                                // state.
                                onPointSelected?.invoke(chartData.value.entries[selectedIndex.value!!] as ChartEntry)
                                onEntrySelected?.invoke(chartData.value.entries[selectedIndex.value!!] as ChartEntry)
                            }
                        }
                    )
                }
        ) {
            // Draw the chart
            TrackerChartCanvas(
                paint = textPaint,
                xLabelFormatter = xLabelFormatter,
                xRange = xRange,
                chartData = data,
                color = color,
                points2D = points2D,
                sortedData = sortedData,
                lineColor = lineColor,
                lastVector = lastVector,
                previousDelta = previousDelta,
                display = display,
                elevationUnit = elevationUnit,
                currentTick = currentTick,
                tickStep = tickStep,
                selectedIndex = selectedIndex,
                textColor = textColor,
                highlightColor = highlightColor
            )
        }
    }
}

/**
 * Finds the min and max by folding from the first element, and returns null on an empty list. With
 * preferCentered, longest is the midpoint. Otherwise it is the largest value strictly below half
 * the span, which is not offset by min. For the values 10, 40 and 70, the half span is 30, so
 * longest is 10, and the centered result would be 40.
 */
fun computeRange(
    points: List<ChartPoint>,
    x: Boolean,
    preferCentered: Boolean
): ValueRange? {
    if (points.isEmpty()) return null
    
    val min = points.drop(1).fold(if (x) points.first().x else points.first().y) { acc, p1 ->
        minOf(acc, if (x) p1.x else p1.y)
    }
    
    val max = points.drop(1).fold(if (x) points.first().x else points.first().y) { acc, p1 ->
        maxOf(acc, if (x) p1.x else p1.y)
    }
    
    val center = if (preferCentered) {
        (max - min) / 2f + min
    } else {
        largestBelow(
            points.map { if (x) it.x else it.y },
            (max - min) / 2
        )
    }
    
    // When no value lies below half the span, longest falls back to 0.
    return ValueRange(
        max = max,
        min = min,
        longest = center ?: 0f
    )
}

/**
 * Uses a strict comparison and returns null when nothing qualifies. For example, [3, 5, 8] with a
 * limit of 6 gives 5, while a limit of 3 gives null.
 */
fun <T : Comparable<T>> largestBelow(values: List<T>, value: T): T? {
    return values.filter { it < value }.maxOrNull()
}
