/*
 * Stores the arguments of one UnitPickerDialog call so that Compose can replay it with the same
 * title, callbacks, modifier and flags when the scope restarts. The file-level suppression lets
 * this code reference Compose members that would otherwise be invisible to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import kotlin.jvm.internal.Lambda

// Runs UnitPickerDialog again when its recompose scope restarts.
internal class UnitPickerDialogCall(
    private val title: String,
    private val onUnitSelected: (Unit) -> kotlin.Unit,
    private val onDismiss: () -> kotlin.Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int,
) : Lambda<kotlin.Unit>(2), Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // Sets the lowest bit of changed before updateChangedFlags adjusts it. changed1 is passed
        // as stored, and the force argument is not read.
        UnitPickerDialog(
            title,
            onUnitSelected,
            onDismiss,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            changed1,
        )
    }
}
