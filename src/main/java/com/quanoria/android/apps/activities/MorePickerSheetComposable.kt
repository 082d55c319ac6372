/*
 * Holds the arguments of one MorePickerSheet call and replays it with the Composer it receives, so
 * the sheet can be composed again with the same show flag and callbacks.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class MorePickerSheetComposable(
    private val show: Boolean,
    private val onExport: (ExportType) -> Unit,
    private val onDismiss: () -> Unit,
    private val onDelete: () -> Unit,
    private val changedBits: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedIn: Int) {
        // The changed value comes from the stored bits with the lowest bit set, not from
        // changedIn.
        MorePickerSheet(
            show = show,
            onExport = onExport,
            onDismiss = onDismiss,
            onDelete = onDelete,
            composer = composer,
            changed = changedBits or 1
        )
    }
}
