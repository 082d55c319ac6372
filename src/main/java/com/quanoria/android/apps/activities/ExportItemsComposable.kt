/*
 * Supplies the content for each row of a four-row list. Each call picks a label from string
 * resources, builds the matching click action from the captured callbacks and sheet state, and
 * hands both to MoreItem. Every action shares the same scope, animation holder and states, so
 * every row ends with the same hideMorePickerSheet call.
 */
package com.quanoria.android.apps.activities

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import com.quanoria.android.apps.skipal.R
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Item content for the sheet's LazyColumn: three export entries and a delete entry.
 */
internal class ExportItemsComposable(
    private val onExport: (ExportType) -> Unit,
    private val scope: CoroutineScope,
    private val hiddenState: Ref.ObjectRef<Any>,
    private val onDismiss: () -> Unit,
    private val contentOffsetState: MutableState<Boolean>,
    private val containerScaleState: MutableState<IntSize>,
    private val backgroundAlphaState: MutableFloatState,
    private val onDelete: () -> Unit
) : Lambda<Unit>(4), (LazyItemScope, Int, Composer, Int) -> Unit {

    /**
     * Called once per row being composed. A new action object is built on each call, so each
     * composition gets a fresh onClick instance.
     */
    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Indexes 0 to 3 map to GPX, KML, KMZ and delete, and any other index draws nothing.
        // LazyColumnContent registers exactly four items, so only these indexes arrive. For
        // example, index 2 shows the export_to_kmz string and wires ExportKmzAction.
        when (index) {
            0 -> {
                val text = stringResource(R.string.export_to_gpx)
                // All four rows pass the same changed and default values to MoreItem.
                MoreItem(
                    text = text,
                    onClick = ExportGpxAction(onExport, scope, hiddenState, onDismiss, contentOffsetState, containerScaleState, backgroundAlphaState),
                    composer = composer,
                    changed = 0,
                    default = 4
                )
            }
            1 -> {
                val text = stringResource(R.string.export_to_kml)
                MoreItem(
                    text = text,
                    onClick = ExportKmlAction(onExport, scope, hiddenState, onDismiss, contentOffsetState, containerScaleState, backgroundAlphaState),
                    composer = composer,
                    changed = 0,
                    default = 4
                )
            }
            2 -> {
                val text = stringResource(R.string.export_to_kmz)
                MoreItem(
                    text = text,
                    onClick = ExportKmzAction(onExport, scope, hiddenState, onDismiss, contentOffsetState, containerScaleState, backgroundAlphaState),
                    composer = composer,
                    changed = 0,
                    default = 4
                )
            }
            // This is the only row that uses onDelete instead of onExport.
            3 -> {
                val text = stringResource(R.string.delete)
                MoreItem(
                    text = text,
                    onClick = DeleteAction(onDelete, scope, hiddenState, onDismiss, contentOffsetState, containerScaleState, backgroundAlphaState),
                    composer = composer,
                    changed = 0,
                    default = 4
                )
            }
        }
    }
}
