/*
 * Watches the list's scroll position and writes the item in its middle row into the picker state's
 * text, so that the state follows the scroll.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.core.TextStateHolder as PickerState

@Composable
internal fun handleListStateEffect(
    listState: LazyListState,
    middleRow: Int,
    items: List<String>,
    selectedState: PickerState
) {
    // Keyed on listState only, so items and middleRow stay as first captured.
    LaunchedEffect(listState) {
        // The first visible index plus middleRow gives the middle row, and the modulo wraps it
        // into items. For example, index 2998, middleRow 2 and 3 items give items[0].
        // distinctUntilChanged skips the write while the same item stays in the middle.
        snapshotFlow { listState.firstVisibleItemIndex }
            .map { index -> items[(index + middleRow) % items.size] }
            .distinctUntilChanged()
            .collect { item -> selectedState.textState.value = item }
    }
}
