/*
 * Bundles every argument of the MapDownloadItem composable into one object and forwards them
 * unchanged, by name, when invoke runs inside composition. The bounding box, dismiss callback and
 * file size may be null, and MapDownloadItem receives them exactly as given.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode
import org.osmdroid.util.BoundingBox

class MapDownloadItemCall(
    private val boundingBox: BoundingBox?,
    private val onDismiss: (() -> Unit)?,
    private val mode: MapDownloadMode,
    private val modifier: Modifier,
    private val regionName: String,
    private val regionKey: String,
    private val fileSize: Long?,
    private val viewModel: MapDownloadItemViewModel
) {
    @Composable
    fun invoke() {
        MapDownloadItem(
            boundingBox = boundingBox,
            onDismiss = onDismiss,
            mode = mode,
            modifier = modifier,
            regionName = regionName,
            regionKey = regionKey,
            fileSize = fileSize,
            viewModel = viewModel
        )
    }
}
