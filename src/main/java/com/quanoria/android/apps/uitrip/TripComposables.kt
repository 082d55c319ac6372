/*
 * Shows a list of activity types as a sheet that slides up from the bottom of its container and
 * slides back out before it reports dismissal. The container and the list each report their size
 * through onSizeChanged, and every report calls checkSizes, which moves the shared offset so the
 * list's bottom meets the container's bottom. hide moves the offset past the bottom edge and then
 * calls onDismiss. Tapping a row calls onTypeSelected and then hide, while tapping anywhere else
 * only hides.
 */
package com.quanoria.android.apps.uitrip

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActivityTypeIcon
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Bottom sheet for selecting a new activity type.
 */
@Composable
fun ActivityTypeSelectSheet(
    isVisible: Boolean,
    activityTypes: List<ActivityType>,
    onTypeSelected: (ActivityType) -> Unit,
    onDismiss: () -> Unit,
) {
    // Both sizes stay at zero until the first layout reports them, so early offset targets can be
    // computed from partial sizes.
    var containerSize by remember { mutableStateOf(IntSize.Zero) }
    var sheetSize by remember { mutableStateOf(IntSize.Zero) }
    var isMeasuring by remember { mutableStateOf(true) }
    var isSheetVisible by remember { mutableStateOf(false) }
    var isHeightSet by remember { mutableStateOf(false) }
    // Kept in state so that each checkSizes call first snaps to the last target, whether that was
    // set by a size change or by hide.
    var targetOffsetY by remember { mutableFloatStateOf(0f) }
    val context = LocalContext.current

    val coroutineScope = rememberCoroutineScope()
    // Only the y part of this offset is used, and it is read inside the offset lambda, so changes
    // reposition the list without rebuilding it.
    val offset = remember { Animatable(Offset(0f, 0f), Offset.VectorConverter) }

    // Each call launches its own coroutine, and a newer animateTo cancels any animation still
    // running, so the latest size report decides where the sheet ends up.
    fun checkSizes() {
        coroutineScope.launch {
            // A zero-length tween jumps straight to the previous target, so after hide the sheet
            // starts from below the container.
            offset.animateTo(Offset(0f, targetOffsetY), tween(0, 0))
            isSheetVisible = true

            delay(10)
            // Align the bottom of the sheet with the bottom of the container
            targetOffsetY = (containerSize.height - sheetSize.height).toFloat()
            offset.animateTo(Offset(0f, targetOffsetY), tween(300, 0))
            isHeightSet = true
            isMeasuring = false
        }
    }

    fun hide() {
        coroutineScope.launch {
            isSheetVisible = false
            // Slide the sheet below the bottom edge of the container
            targetOffsetY = containerSize.height.toFloat()
            offset.animateTo(Offset(0f, targetOffsetY), tween(300, 0))
            // onDismiss runs only after the 300 ms slide finishes.
            onDismiss()
        }
    }

    // The remembered state is declared outside this check, so the offset and target survive while
    // the sheet is hidden.
    if (isVisible) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { size ->
                    containerSize = size
                    checkSizes()
                },
        ) {
            // This full-size layer sits behind the list, so it receives taps outside the rows and
            // closes the sheet.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { hide() },
            )
            // The list is declared after the backdrop, so it is drawn above it and its rows take
            // the clicks.
            LazyColumn(
                modifier = Modifier
                    .offset { IntOffset(0, offset.value.y.roundToInt()) }
                    .onSizeChanged { size ->
                        sheetSize = size
                        checkSizes()
                    },
            ) {
                items(activityTypes) { type ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The selection is reported at once, before the slide-out starts.
                                onTypeSelected(type)
                                hide()
                            }
                            .padding(horizontal = 16.dp)
                            .padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        ActivityTypeIcon(
                            false,
                            true,
                            activityType = type,
                            modifier = Modifier.size(42.dp),
                        )
                        Text(
                            text = activityTypeText(type, context),
                            modifier = Modifier.padding(
                                horizontal = 16.dp,
                                vertical = 12.dp,
                            ),
                        )
                    }
                }
            }
        }
    }
}
