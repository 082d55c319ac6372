/*
 * Draws a wheel picker as a LazyColumn whose repeating rows look endless. Its height is sized to
 * visibleItemsCount rows. Each row reports its measured height, which feeds back into the column
 * height. fadingEdge fades out the top and bottom. The scroll position goes to
 * handleListStateEffect, which writes the middle row's item into the given state.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material3.LocalTextStyle
import app.core.TextStateHolder as PickerState

/**
 * Example: with 3 items, startIndex 1 and visibleItemsCount 5, the first visible row is 3000 + 1 -
 * 2 = 2999. The middle row is 2999 + 2 = 3001, and 3001 % 3 = 1, which gives items[1].
 */
@Composable
fun Picker(
    items: List<String>,
    state: PickerState,
    modifier: Modifier = Modifier,
    startIndex: Int,
    visibleItemsCount: Int,
    textModifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    dividerColor: Color = Color.Unspecified,
) {
    // Row i shows items[i % items.size]; the list starts with items[startIndex] in its middle row,
    // far enough down to scroll both ways.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = items.size * 1000 + startIndex - visibleItemsCount / 2)
    // Starts at 0, so the column has zero height until a row reports its size. Every row writes
    // here, and the last write wins.
    val itemHeightPixels = remember { mutableIntStateOf(0) }
    val itemHeight = with(LocalDensity.current) { itemHeightPixels.intValue.toDp() }
    // Remembered, so one gradient serves every recomposition. Its transparent ends, masked with
    // DstIn, fade the outer rows.
    val fadingEdgeBrush = remember {
        Brush.verticalGradient(listOf(Color.Transparent, Color.Black, Color.Transparent))
    }

    // The middle row is the picked one.
    handleListStateEffect(listState, visibleItemsCount / 2, items, state)

    LazyColumn(
        modifier = modifier
            .height(itemHeight * visibleItemsCount)
            .fadingEdge(fadingEdgeBrush),
        state = listState,
    ) {
        // Practically endless list; the items repeat by wrapping the index around
        items(Int.MAX_VALUE) { index ->
            Box(
                modifier = Modifier.onSizeChanged { size -> itemHeightPixels.intValue = size.height },
                contentAlignment = Alignment.Center,
            ) {
                // One line with no wrapping, plus fixed padding, keeps the rows equally tall. That
                // lets one measured height size the whole column.
                Text(
                    text = items[index % items.size],
                    modifier = Modifier.padding(vertical = 5.dp).then(textModifier),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = textStyle,
                )
            }
        }
    }
}
