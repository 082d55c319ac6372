/*
 * Builds pieces of the ski resorts screen: a paging resort list, one resort's row, the picked
 * resort's map with its download control, the search bar, and the body inside the ad frame.
 * Download taps from both the row and the map go through premiumDownload. It runs the given
 * download callback only for premium users and otherwise sets the shared locked flag.
 * SkiResortDownload is a download callback of its own: it checks the download mode against the
 * connection type and, on cellular in Wi-Fi-only mode, sets its own flag instead of downloading.
 */
package com.quanoria.android.apps.skiresorts

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resort.SkiResortPlaceUI
import app.util.CommonUtils.Companion.getConnectionType
import com.app.corecommontracker.extension.ConnectionType
import com.quanoria.android.apps.map.DownloadState
import com.quanoria.android.apps.map.MapComposeKt
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode
import com.quanoria.android.apps.uiads.AdsKt
import com.quanoria.android.apps.webcam.coredesignsystem.component.ClearSearchIcon
import com.quanoria.android.apps.webcam.coredesignsystem.component.SearchBarMenuIcon
import com.quanoria.android.apps.webcam.coredesignsystem.component.SearchIcon
import geo.bounds
import ne.GeoBounds
import premium.PremiumState

/** The list's rows, [count] of them by [content]; showing the last asks once for the next page. */
internal class SkiResortsListItems(
    private val count: Int,
    private val loadMoreItems: () -> Unit,
    private val content: @Composable (Int) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * LazyListScope gets one item slot per count. With count 0 nothing is composed, so no further
     * page is asked for.
     */
    override fun invoke(scope: LazyListScope) = scope.items(count) { index ->
        content(index)
        // The effect is keyed on count, so recomposing the same last row does not ask again. When
        // a page arrives and count grows, for example from 20 to 40, the new last row at index 39
        // starts a fresh effect. The effect is cancelled if that row leaves composition and
        // launches again when it returns.
        if (index == count - 1) LaunchedEffect(count) { loadMoreItems() }
    }
}

/** One resort's row, marked while it is the picked one; its download is for premium users, others get the locked prompt. */
@Composable
internal fun SkiResortsListItem(
    items: List<SkiResortPlaceUI>,
    picked: SkiResortPlaceUI?,
    onDownload: (SkiResortPlaceUI) -> Unit,
    onClick: (SkiResortPlaceUI) -> Unit,
    locked: MutableState<Boolean>,
    index: Int,
) {
    // index must lie within items or this throws. The row is marked when its resort id equals the
    // picked one's; a null picked marks no row.
    val item = items[index]
    SkiResortsScreenKt.SkiResortRow(
        item, item.resort.id == picked?.resort?.id, { it: SkiResortPlaceUI -> premiumDownload(it, onDownload, locked) }, onClick, null, currentComposer, 0, 16,
    )
}

/** The picked resort on the map, around the area that its download keeps, with its download button or mark. */
@Composable
internal fun SkiResortDetails(
    picked: SkiResortPlaceUI?,
    items: List<SkiResortPlaceUI>,
    onDownload: (SkiResortPlaceUI) -> Unit,
    locked: MutableState<Boolean>,
) {
    // The list's copy of the resort, which knows whether its map has been kept since it was picked.
    val resort = items.firstOrNull { it.resort.id == picked?.resort?.id } ?: picked ?: return
    // The map gets this area as GeoBounds in north, east, south, west order, together with the
    // resort's latitude and longitude as a pair.
    val area = bounds(resort.resort)
    Box(Modifier.fillMaxSize()) {
        MapComposeKt.MapScreen(
            Modifier.fillMaxSize(), false, false, {}, false, null, null, null, resort.resort.latitude to resort.resort.longitude,
            false, null, null, null, GeoBounds(area.north, area.east, area.south, area.west), false, null, null, currentComposer, 0, 0, 122480,
        )
        // Both controls share this one modifier, so the done mark and the download button fill the
        // same 42 dp square, 24 dp in from the top end corner.
        val corner = Modifier.align(Alignment.TopEnd).padding(24.dp).size(42.dp)
        if (resort.isDownloaded) {
            SkiResortsScreenKt.DownloadedIcon(corner, currentComposer, 0, 0)
        } else {
            SkiResortsScreenKt.DownloadButton({ premiumDownload(resort, onDownload, locked) }, corner, currentComposer, 0, 0)
        }
    }
}

/**
 * This only ever sets locked to true and never sets it back to false.
 */
private fun premiumDownload(resort: SkiResortPlaceUI, onDownload: (SkiResortPlaceUI) -> Unit, locked: MutableState<Boolean>) {
    if (PremiumState.isPremium()) onDownload(resort) else locked.value = true
}

/** The search field, with the navigation menu's button before it and the clear button after it while it holds text. */
@Composable
internal fun SkiResortsTopBar(searchText: String, onSearchTextChanged: (String) -> Unit, onClear: () -> Unit, onShowNavMenu: () -> Unit) {
    // Only the top window inset is padded, which keeps the field below the status bar area. The
    // trailing slot is a plain search icon while the field is empty and a clear button once text
    // is typed.
    TextField(
        searchText, onSearchTextChanged,
        Modifier.fillMaxWidth().windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Top)),
        singleLine = true,
        leadingIcon = { IconButton(onShowNavMenu) { SearchBarMenuIcon() } },
        trailingIcon = { if (searchText.isEmpty()) SearchIcon() else IconButton(onClear) { ClearSearchIcon() } },
    )
}

/** The ski resorts' body in the ad frame, below the top bar. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun SkiResortsBody(
    modifier: Modifier,
    downloadState: DownloadState?,
    picked: SkiResortPlaceUI?,
    items: List<SkiResortPlaceUI>,
    loading: Boolean,
    onLoadNext: () -> Unit,
    onClick: (SkiResortPlaceUI) -> Unit,
    onDownload: (SkiResortPlaceUI) -> Unit,
    onDownloadCompleted: () -> Unit,
    onDownloadCancel: () -> Unit,
    onGoToPremium: () -> Unit,
    paddingValues: PaddingValues,
) {
    // Only the top of the given padding is applied. Those insets are then consumed so that content
    // below does not pad for them a second time.
    Box(modifier.padding(top = paddingValues.calculateTopPadding()).consumeWindowInsets(paddingValues).fillMaxSize()) {
        AdsKt.AdsScreen(0, 2, currentComposer, null, @Composable {
            SkiResortsScreenKt.SkiResortsContent(
                downloadState, picked, items, loading, onLoadNext, onClick, onDownload, onDownloadCompleted, onDownloadCancel, onGoToPremium,
                null, currentComposer, 0, 0, 1024,
            )
        } as Function2<Composer, Int, Unit>)
    }
}

/** A download in Wi-Fi-only mode on a cellular connection shows [cellularBlocked]'s message instead. */
internal class SkiResortDownload(
    private val mode: State<MapDownloadMode>,
    private val context: Context,
    private val viewModel: SkiResortsViewModel,
    private val cellularBlocked: MutableState<Boolean>,
) : (SkiResortPlaceUI) -> Unit {
    override fun invoke(resort: SkiResortPlaceUI) {
        // The mode is read when the tap happens, so a setting changed after this object was built
        // still applies. In any other mode, or on any other connection type, the download starts
        // at once.
        if (mode.value == MapDownloadMode.WIFI_ONLY && getConnectionType(context) == ConnectionType.CELLULAR) {
            cellularBlocked.value = true
        } else {
            viewModel.onDownload(resort)
        }
    }
}
