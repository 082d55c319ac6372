/*
 * Renders trip screen pieces with Compose: a bottom sheet for choosing an activity type, a dialog
 * offering premium when a feature is locked, and a card showing one labelled value with an
 * optional unit. The sheet learns its own height and its full-screen container's height through
 * size callbacks. Once both are known, it snaps one sheet-height below its bottom-aligned spot and
 * slides up while a dark scrim fades in. Tapping the scrim or choosing a type plays both
 * animations in reverse, and the caller's callbacks fire only after the sheet has left the screen.
 */
@file:JvmName("TripComposablesKt")

package com.quanoria.android.apps.uitrip

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import items.ActivityData
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.skipal.R
import kotlinx.coroutines.launch

@Composable
fun ActivityTypeSelectSheet(
    isVisible: Boolean,
    types: List<ActivityType>,
    onSelect: (ActivityType) -> Unit,
    onDismiss: () -> Unit
) {
    // Returning before any remember call means hiding the sheet drops all of its measurement and
    // animation state, so each showing measures and slides in anew.
    if (!isVisible) {
        //nothing to show
        return
    }

    val localContext = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // This is the distance below the resting position that puts the sheet fully off screen.
    // Because the sheet is bottom-aligned, its own height is enough: a 480 px sheet starts at y =
    // 480 and animates to 0.
    val offScreenYTranslation = remember { mutableFloatStateOf(0f) }
    var sheetOffset = remember { Animatable(Offset(0f, 0f), Offset.VectorConverter) }
    val sheetSize = remember { mutableStateOf(IntSize.Zero) }
    val containerSize = remember { mutableStateOf(IntSize.Zero) }
    // set once the slide-in has been started for the measured sizes
    val sizesChecked = remember { mutableStateOf(false) }
    // Blocks a second slide-in from starting while one is still running.
    val animationInProgress = remember { mutableStateOf(false) }

    val visible = remember {
        mutableStateOf(false)
    }
    // Scrim darkness follows visible, reaching 0.3 black when shown and 0 when hidden over the
    // same 300 ms as the sheet. Flipping visible at the start of each slide makes the scrim and
    // the sheet move together.
    val scrimAlpha = animateFloatAsState(
        targetValue = if (visible.value) .3f else 0f,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        label = ""
    )

    // Starts the slide-in once both the sheet and its container have a size.
    fun checkSizes() {
        // Both heights must be non-zero, since a zero height gives no off-screen distance. The
        // sizesChecked flag keeps later size reports from restarting the slide-in.
        if (sheetSize.value.height != 0 &&
            containerSize.value.height != 0 &&
            !sizesChecked.value &&
            !animationInProgress.value
        ) {
            sizesChecked.value = true
            offScreenYTranslation.floatValue = sheetSize.value.height.toFloat()
            coroutineScope.launch {
                animationInProgress.value = true
                // Snapping before setting visible puts the sheet off screen before the scrim
                // starts fading in and before the upward animation begins.
                sheetOffset.snapTo(Offset(0f, offScreenYTranslation.floatValue))
                visible.value = true
                sheetOffset.animateTo(Offset(0f, 0f), tween(durationMillis = 300))
                animationInProgress.value = false
            }
        }
    }

    // The whole layer stays transparent until the sheet has a height. Without this, the sheet
    // would show at its resting place for a frame before snapping down, because sheetOffset starts
    // at zero.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged {
                containerSize.value = it
                checkSizes()
            }
            .alpha(if (sheetSize.value.height != 0) 1f else 0f),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The full-screen scrim has no click ripple and swallows taps meant for content behind it.
        // A tap slides the sheet down to offScreenYTranslation and calls onDismiss only after that
        // animation finishes.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = scrimAlpha.value))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    coroutineScope.launch {
                        visible.value = false
                        sheetOffset.animateTo(
                            Offset(0f, offScreenYTranslation.floatValue),
                            tween(durationMillis = 300)
                        )
                        onDismiss()
                    }
                }
        )
        // The lambda form of offset reads sheetOffset during placement, so each animation frame
        // moves the sheet without recomposing it.
        Column(
            modifier = Modifier
                .offset { sheetOffset.value.round() }
                .shadow(24.dp)
                .background(
                    MaterialTheme.colorScheme.surface,
                    RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            // The size this inner column reports is the sheet height used for the off-screen
            // distance.
            Column(
                modifier = Modifier.onSizeChanged {
                    sheetSize.value = it
                    checkSizes()
                }
            ) {
                LazyColumn {
                    items(types) { activityType ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // A choice slides the sheet out first, then calls onSelect
                                    // before onDismiss, so the selection is delivered before the
                                    // sheet is reported closed.
                                    coroutineScope.launch {
                                        visible.value = false
                                        sheetOffset.animateTo(
                                            Offset(0f, offScreenYTranslation.floatValue),
                                            tween(durationMillis = 300)
                                        )
                                        onSelect(activityType)
                                        onDismiss()
                                    }
                                }
                        ) {
                            Text(text = activityType.getTitle(localContext))
                        }
                    }
                }
            }
        }
    }

}

/**
 * Shows nothing unless show is true. Outside taps, back and Cancel all call onDismiss, while the
 * confirm button calls onDismiss before onGoToPremium.
 */
@Composable
fun FeatureLockedDialog(
    show: Boolean,
    onGoToPremium: () -> Unit,
    onDismiss: () -> Unit
) {
    if (!show) {
        return
    }

    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                onGoToPremium()
            }) {
                Text(stringResource(R.string.go_to_premium))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.cancel))
            }
        },
        title = { Text(stringResource(R.string.feature_locked_title)) },
        text = { Text(stringResource(R.string.feature_locked_text)) }
    )
}

/**
 * Stacks an uppercase, single-line label above the value; expanded selects larger headline and
 * title styles for both the value and the unit.
 */
@Composable
fun TripDataCard(
    data: ActivityData,
    modifier: Modifier = Modifier,
    expanded: Boolean = false
) {
    Column(
        modifier = modifier
            .fillMaxHeight()
            .padding(start = 10.dp)
            .padding(vertical = 6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = data.label.uppercase(),
            softWrap = true,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall
        )
        Text(buildAnnotatedString {
            val valueStyle = (if (expanded) MaterialTheme.typography.headlineMedium else MaterialTheme.typography.headlineSmall)
                .copy(fontWeight = FontWeight.Bold)
            val unitStyle = if (expanded) {
                MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.SemiBold)
            } else {
                MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium)
            }
            append(AnnotatedString(data.value, valueStyle.toSpanStyle()))
            // The unit follows the value with no separator, so value 12.4 and unit km show as
            // 12.4km, with km in the lighter, smaller style. A null unit leaves the value alone.
            data.unit?.let { append(AnnotatedString(it, unitStyle.toSpanStyle())) }
        })
    }
}
