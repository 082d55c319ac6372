package com.quanoria.android.apps.sytavia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanoria.android.apps.skipal.R

/** The boat's speed dial ([SpeedometerViewKt.SpeedometerView]) at [speed] of [maxSpeed]. */
@Composable
fun SpeedGauge(speed: Float, maxSpeed: Float, modifier: Modifier, darkColors: Boolean) =
    SpeedometerViewKt.SpeedometerView(speed, maxSpeed, modifier, darkColors, currentComposer, 0, 0)

/** The speed units' labels, in the order of SpeedUnit. */
@Composable
fun speedUnitLabels(): Array<String> = arrayOf(
    stringResource(R.string.unit_knot), stringResource(R.string.unit_ms), stringResource(R.string.unit_fts),
    stringResource(R.string.unit_mph), stringResource(R.string.unit_kmh),
)

/** The dial's draw step ([SpeedometerViewDrawLambda]) for the Java dial, which passes packed colours. */
fun speedometerDraw(
    trackColor: Long, progressColor: Long, maxSpeed: Float, dangerSpeed: Float, dangerColor: Long, textMeasurer: TextMeasurer, speedState: State<Float>,
): (DrawScope) -> Unit = SpeedometerViewDrawLambda(
    Color(trackColor.toULong()), Color(progressColor.toULong()), maxSpeed, dangerSpeed, Color(dangerColor.toULong()), textMeasurer, speedState,
)

/** [SpeedometerViewKt.polarToOffset] as the offset that it packs. */
internal fun polarToOffset(angleDeg: Double, radius: Float, cx: Float, cy: Float): Offset =
    SpeedometerViewKt.polarToOffset(angleDeg, radius, cx, cy).let { Offset(Float.fromBits((it ushr 32).toInt()), Float.fromBits(it.toInt())) }

// The dial's tick lengths and stroke ([SpeedometerViewKt]), in dp.
internal val dialSmall: Dp get() = SpeedometerViewKt.dialSmall.dp
internal val dialMedium: Dp get() = SpeedometerViewKt.dialMedium.dp
internal val dialLarge: Dp get() = SpeedometerViewKt.dialLarge.dp
internal val dialStroke: Dp get() = SpeedometerViewKt.dialStroke.dp
