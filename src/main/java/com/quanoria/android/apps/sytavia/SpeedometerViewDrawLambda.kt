/*
 * Paints a speedometer dial on each invoke: a fixed 240-degree track arc, a progress arc sized
 * from the current speedState value, and 61 ticks that map 0 to maxSpeed along the dial. Seven
 * long ticks carry truncated speed labels, and every tick turns from progressColor to dangerColor
 * once its speed reaches dangerSpeed.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class SpeedometerViewDrawLambda(
    private val trackColor: Color,
    private val progressColor: Color,
    private val maxSpeed: Float,
    private val dangerSpeed: Float,
    private val dangerColor: Color,
    private val textLayoutContext: TextMeasurer,
    private val speedState: State<Float>,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // Arc angles run clockwise from 3 o'clock, so the track spans from 150 through the top to
        // 30 and is open at the bottom, while progress grows clockwise from its 150 end.
        with(drawScope) {

            // Track arc
            drawArc(
                color = trackColor,
                startAngle = 30f,
                sweepAngle = -240f,
                useCenter = false,
                style = Stroke(width = 8.dp.toPx(), cap = StrokeCap.Round, join = StrokeJoin.Round),
            )

            // Progress arc
            val speed = speedState.value
            // With maxSpeed 200 and speed 50 the sweep is 60 degrees, ending at 210; a speed above
            // maxSpeed sweeps past the end of the track.
            drawArc(
                color = progressColor,
                startAngle = 150f,
                sweepAngle = speed / maxSpeed * 240f,
                useCenter = false,
                style = Stroke(width = 8.dp.toPx(), cap = StrokeCap.Round, join = StrokeJoin.Round),
            )

            // Tick marks
            val cx = size.width / 2f
            // 300 - i is always a multiple of 4 from 0 to 240.
            for (i in 300 downTo 60 step 4) {
                val angle = i.toDouble()
                // i = 180 gives 120 / 240 * maxSpeed, which is half the maximum.
                val tickSpeed = (300 - i) / 240f * maxSpeed
                val inner = polarToOffset(angle, cx - dialStroke.toPx(), center.x, center.y)
                val tickColor = if (tickSpeed < dangerSpeed) progressColor else dangerColor

                // Order matters: multiples of 40 (0, 40 ... 240) are caught first as long labelled
                // ticks, so only 20, 60 ... 220 reach the medium branch.
                when {
                    (300 - i) % 40 == 0 -> {
                        val outer = polarToOffset(angle, cx - dialLarge.toPx(), center.x, center.y)
                        drawLine(brush = SolidColor(tickColor), start = inner, end = outer, strokeWidth = 2.dp.toPx())

                        // toInt truncates, so with maxSpeed 50 the labels read 0, 8, 16, 25, 33,
                        // 41, 50.
                        val label = tickSpeed.toInt().toString()
                        val labelLayout = textLayoutContext.measure(text = label, style = TextStyle(lineHeight = 0.sp))
                        val labelWidth = labelLayout.size.width
                        val labelHeight = labelLayout.size.height
                        val halfLabelWidth = (labelWidth / 2).toFloat()
                        // Label sits inside the long tick, centred on its polar position
                        val labelCenter = polarToOffset(
                            angle,
                            cx - dialLarge.toPx() - halfLabelWidth - dialStroke.toPx(),
                            center.x,
                            center.y,
                        )
                        // save and restore confine the translate to this label, so later ticks
                        // draw without the shift.
                        drawContext.canvas.save()
                        // drawText draws from the current origin, so this puts the label's
                        // top-left corner half its size up and to the left of labelCenter.
                        drawContext.canvas.translate(labelCenter.x - halfLabelWidth, labelCenter.y - labelHeight / 2)
                        drawText(labelLayout, color = tickColor)
                        drawContext.canvas.restore()
                    }

                    (300 - i) % 20 == 0 -> {
                        val outer = polarToOffset(angle, cx - dialMedium.toPx(), center.x, center.y)
                        drawLine(brush = SolidColor(tickColor), start = inner, end = outer, strokeWidth = 2.dp.toPx())
                    }

                    (300 - i) % 10 == 0 -> {
                        val outer = polarToOffset(angle, cx - dialSmall.toPx(), center.x, center.y)
                        drawLine(brush = SolidColor(tickColor), start = inner, end = outer, strokeWidth = 2.dp.toPx())
                    }

                    else -> {
                        val outer = polarToOffset(angle, cx - dialSmall.toPx(), center.x, center.y)
                        // The other 48 ticks are thin 1 dp lines.
                        drawLine(brush = SolidColor(tickColor), start = inner, end = outer, strokeWidth = 1.dp.toPx())
                    }
                }
            }
        }
    }
}
