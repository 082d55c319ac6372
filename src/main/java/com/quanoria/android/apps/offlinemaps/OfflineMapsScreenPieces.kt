/*
 * Small function objects that OfflineMapsScreenKt passes where it needs lambdas. Some are taps
 * that forward to a selection callback or to the view model. One emits a list row for each saved
 * map. The rest are composable bodies for the preview, the title bar and the screen content. Each
 * composable body builds a @Composable lambda and calls it as a (Composer, Int) function with the
 * composer it was handed, so it must run during composition with a non-null composer. The title
 * bar's delete action sets a dialogVisible state to true, and OfflineMapsDialogDismiss sets its
 * state back to false.
 */
package com.quanoria.android.apps.offlinemaps

import analytics.AnalyticsProvider
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.maps.offline.OfflineMapItem
import app.state5.Content
import app.state5.OfflineMapsUiState
import com.quanoria.android.apps.skipal.R
import com.quanoria.android.apps.webcam.coredesignsystem.component.AppLoadingWheel
import com.quanoria.android.apps.webcam.coredesignsystem.component.WebCamTopAppBar
import org.osmdroid.views.MapView
import tracking.AnalyticsTracker

// The offline maps screen's pieces, which OfflineMapsScreenKt hands to its rows, list, bar and dialog.

/** A row's tap: picks the row's map. */
internal class OfflineMapItemClick(private val onSelected: (OfflineMapItem) -> Unit, private val data: OfflineMapItem) : () -> Unit {
    /**
     * The item is fixed at construction, so each row's tap picks that row's own map.
     */
    override fun invoke() = onSelected(data)
}

/** The rows of the saved maps. */
internal class OfflineMapsList(private val data: List<OfflineMapItem>, private val onSelected: (OfflineMapItem) -> Unit) : (LazyListScope) -> Unit {
    /**
     * Rows are keyed by id, which lets rows keep their state when the list changes. Ids must be
     * unique, because lazy lists reject duplicate keys. The trailing 4 leaves the third parameter,
     * passed here as null, at its default.
     */
    override fun invoke(scope: LazyListScope) = scope.items(data, key = { it.id }) { item ->
        OfflineMapsScreenKt.OfflineMapItem(item, onSelected, null, currentComposer, 0, 4)
    }
}

/**
 * The upper half: the picked map's area (else the first one's) on a map drawn from the stored
 * tiles alone, as it shows offline.
 */
internal class OfflineMapsPreview(private val data: List<OfflineMapItem>) : Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
    /**
     * data.first() throws on an empty list, so the preview needs at least one map.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer?, changed: Int) {
        // The zoom waits for the first layout when the view has none yet, because fitting a box
        // needs the view's size. The update block zooms again on each recomposition.
        val content: @Composable () -> Unit = {
            val area = (data.firstOrNull { it.isSelected } ?: data.first()).box
            AndroidView(
                { context -> MapView(context).apply { setUseDataConnection(false) } },
                Modifier.fillMaxSize(),
            ) { map ->
                if (map.isLayoutOccurred) map.zoomToBoundingBox(area, false)
                else map.addOnFirstLayoutListener { _, _, _, _, _ -> map.zoomToBoundingBox(area, false) }
            }
        }
        // Calls the lambda with changed 1. composer!! throws when no composer is passed.
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>)(composer!!, 1)
    }
}

/** The view model's pick. */
internal class OfflineMapsSelect(private val model: OfflineMapsViewModel) : (OfflineMapItem) -> Unit {
    /**
     * Forwards the item unchanged to the view model.
     */
    override fun invoke(item: OfflineMapItem) = model.onSelected(item)
}

/** The view model's clearing of the tile cache. */
internal class OfflineMapsClearCache(private val model: OfflineMapsViewModel) : () -> Unit {
    /**
     * Asks the view model to clear the tile cache, with no confirmation of its own.
     */
    override fun invoke() = model.onClearCache()
}

internal object OfflineMapsRouteLifecycleObserver : Function2<LifecycleOwner, Lifecycle.Event, Unit> {
    override operator fun invoke(p1: LifecycleOwner, p2: Lifecycle.Event) {
        when (p2) {
            // Logs the screen on every resume, so coming back to the screen logs it again. Other
            // lifecycle events do nothing.
            Lifecycle.Event.ON_RESUME -> AnalyticsTracker.trackEvent(AnalyticsProvider.current, "TrackerAndroid_Screen_OfflineMaps")
            else -> {}
        }
    }
}

/** The title bar: back, and the cache's clearing, which asks first. */
internal class OfflineMapsTopBar(private val onBack: () -> Unit, private val dialogVisible: MutableState<Boolean>) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The delete icon does not clear anything itself. It only opens the question dialog by
        // setting dialogVisible.
        val bar: @Composable () -> Unit = {
            WebCamTopAppBar(
                title = stringResource(R.string.offline_maps),
                text = Icons.AutoMirrored.Filled.ArrowBack,
                navigationText = Icons.Filled.Delete,
                onClick = onBack,
                onActionClick = { dialogVisible.value = true },
            )
        }
        @Suppress("UNCHECKED_CAST")
        (bar as Function2<Composer, Int, Unit>)(composer!!, 1)
    }
}

/** The body: the saved maps and the cache's size once loaded, a spinner before. */
internal class OfflineMapsScreenContent(
    private val modifier: Modifier,
    private val state: OfflineMapsUiState,
    private val onSelected: (OfflineMapItem) -> Unit,
) : Function3<PaddingValues, Composer?, Int, Unit> {
    /**
     * A Content state shows the maps and the cache size. Any other state shows the loading wheel.
     * Both apply the scaffold's inner padding to the given modifier.
     */
    override fun invoke(innerPadding: PaddingValues, composer: Composer?, changed: Int) {
        val content: @Composable () -> Unit = {
            if (state is Content) {
                // The list is cast unchecked, so its items must be OfflineMapItem.
                @Suppress("UNCHECKED_CAST")
                OfflineMapsScreenKt.OfflineMapsContent(state.data as List<OfflineMapItem>, state.cacheSize, onSelected, modifier.padding(innerPadding), currentComposer, 0, 0)
            } else {
                AppLoadingWheel(stringResource(R.string.loading), modifier.padding(innerPadding).fillMaxSize())
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>)(composer!!, 1)
    }
}

/** Closing the question hides it. */
internal class OfflineMapsDialogDismiss(private val dialogVisible: MutableState<Boolean>) : () -> Unit {
    /**
     * Writes the same state that the title bar sets to true.
     */
    override fun invoke() {
        dialogVisible.value = false
    }
}
