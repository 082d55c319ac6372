/*
 * Content lambda that receives inner padding from its host and shows one of three states inside a
 * full-size Box: uploaded, uploading, or the editable save form.
 */
package com.quanoria.android.apps.savetrip

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import app.location.PermissionsHandler
import app.trips.save.SaveTripUi

internal class SaveTripScreen1(
    private val isUploaded: Boolean,
    private val isUploading: Boolean,
    private val tripState: PermissionsHandler,
    private val uiState: SaveTripUi,
    private val onSetName: (String) -> Unit,
    private val onSetActivityType: (ActivityType) -> Unit,
    private val onScreenshot: (Bitmap) -> Unit,
    private val onSave: () -> Unit,
    private val onDelete: () -> Unit,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Only start and end padding are applied, resolved as left-to-right. The top and bottom
        // values are not added as padding, but consumeWindowInsets still marks the whole
        // innerPadding as consumed for children.
        val contentModifier: Modifier = Modifier
            .padding(
                start = innerPadding.calculateStartPadding(LayoutDirection.Ltr),
                end = innerPadding.calculateEndPadding(LayoutDirection.Ltr),
            )
            .consumeWindowInsets(innerPadding)
            .fillMaxSize()
        Box(modifier = contentModifier) {
            // Order matters here. isUploaded is tested first, so when both isUploaded and
            // isUploading are true the uploaded view is shown. The form and its callbacks appear
            // only when both are false.
            when {
                isUploaded -> { UploadedContent() }
                isUploading -> { UploadingContent() }
                else -> { SaveTripContent(tripState, uiState, onSetName, onSetActivityType, onScreenshot, onSave, onDelete) }
            }
        }
    }
}
