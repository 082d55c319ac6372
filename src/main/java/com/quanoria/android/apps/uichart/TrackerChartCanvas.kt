package com.quanoria.android.apps.uichart

import android.graphics.Paint
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import app.chart.model.ChartData
import app.chart.model.ChartPoint
import chartrange.ValueRange
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import units.format.Display2 as Display

/**
 * Draws the chart: five value lines from [currentTick] down by [tickStep] with their labels on the
 * left (altitudes in [elevationUnit] on an elevation chart), four x labels below, the line through
 * [sortedData] (x and y in 0..1, y downwards) and the point picked by [selectedIndex]. The points
 * as drawn go into [points2D]; [previousDelta] is the width a drag is measured against and
 * [lastVector] the picked point's place on it, where the next drag starts.
 */
internal fun DrawScope.TrackerChartCanvas(
    paint: Paint,
    xLabelFormatter: (Double) -> String,
    xRange: ValueRange,
    chartData: ChartData,
    color: Color,
    points2D: MutableList<Pair<Long, ChartPoint>>,
    sortedData: List<Pair<Long, ChartPoint>>,
    lineColor: Color,
    lastVector: MutableFloatState,
    previousDelta: MutableFloatState,
    display: Display,
    elevationUnit: Unit,
    currentTick: Float,
    tickStep: Float,
    selectedIndex: MutableState<Int?>,
    textColor: Color,
    highlightColor: Color,
) {
    val elevation = chartData.type == ChartMode.ELEVATION_OVER_DISTANCE || chartData.type == ChartMode.ELEVATION_OVER_TIME
    val clock = chartData.chartTimeMode == ChartTimeMode.REAL_TIME &&
        (chartData.type == ChartMode.ELEVATION_OVER_TIME || chartData.type == ChartMode.SPEED_OVER_TIME)
    val yLabels = (0..4).map { if (elevation) display.formatAltitude(elevationUnit, currentTick - it * tickStep) else "" }
    val left = (yLabels.maxOf { paint.measureText(it) } + 8.dp.toPx())
    val bottom = paint.textSize * 2
    val width = size.width - left
    val height = size.height - bottom

    drawIntoCanvas { canvas ->
        yLabels.forEachIndexed { i, label ->
            val y = height * i / 4
            drawLine(color.copy(alpha = 0.2f), Offset(left, y), Offset(size.width, y))
            canvas.nativeCanvas.drawText(label, left - 4.dp.toPx(), y + paint.textSize / 3, paint)
        }
        for (i in 0..3) {
            val x = xRange.min + (xRange.max - xRange.min) * i / 3
            val label = if (clock) display.formatTime((x * 1000).toLong()) else xLabelFormatter(x.toDouble())
            val textWidth = paint.measureText(label)
            // The labels end at their x (the paint aligns right), kept inside the chart's width.
            val end = (left + width * i / 3 + textWidth / 2).coerceIn(left + textWidth, size.width)
            canvas.nativeCanvas.drawText(label, end, size.height - paint.textSize / 2, paint)
        }
    }
    drawLine(textColor.copy(alpha = 0.5f), Offset(left, height), Offset(size.width, height))

    points2D.clear()
    sortedData.forEach { (index, point) -> points2D.add(index to ChartPoint(left + point.x * width, point.y * height)) }
    previousDelta.floatValue = width
    if (points2D.isEmpty()) return
    val line = Path().apply {
        moveTo(points2D.first().second.x, points2D.first().second.y)
        points2D.drop(1).forEach { lineTo(it.second.x, it.second.y) }
    }
    val area = Path().apply {
        addPath(line)
        lineTo(points2D.last().second.x, height)
        lineTo(points2D.first().second.x, height)
        close()
    }
    drawPath(area, lineColor.copy(alpha = 0.2f))
    drawPath(line, lineColor, style = Stroke(width = 2.dp.toPx()))

    val selected = points2D.firstOrNull { it.first.toInt() == selectedIndex.value }?.second ?: return
    lastVector.floatValue = selected.x - left
    drawLine(highlightColor, Offset(selected.x, 0f), Offset(selected.x, height), strokeWidth = 1.dp.toPx())
    drawCircle(highlightColor, radius = 4.dp.toPx(), center = Offset(selected.x, selected.y))
}
