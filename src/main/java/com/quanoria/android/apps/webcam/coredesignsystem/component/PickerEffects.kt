package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import picker.PickerState

@Composable
internal fun handleListStateEffect(
    listState: LazyListState,
    startIndex: Int,
    items: List<String>,
    selectedState: PickerState
) {
    // Keyed on listState only, so items and startIndex stay as first captured.
    LaunchedEffect(listState) {
        // distinctUntilChanged skips writes while scrolling between rows with the same label.
        snapshotFlow { listState.firstVisibleItemIndex }
            .map { index -> items[(index + startIndex) % items.size] }
            .distinctUntilChanged()
            .collect { item -> selectedState.selectedItem = item }
    }
}
