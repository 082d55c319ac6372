/*
 * Restart callback for BottomDataContent that holds the arguments of one call together with its
 * flag values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.savetrip

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Calls BottomDataContent again with the saved arguments when its scope recomposes.
internal class BottomDataContent4(
    private val onSave: () -> Unit,
    private val onDelete: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultBits: Int,
) : (Composer?, Int) -> Unit {
    /**
     * The incoming flags are ignored. changed has its lowest bit set and passes through
     * updateChangedFlags, while defaultBits is forwarded unchanged.
     */
    override fun invoke(composer: Composer?, flags: Int) {
        BottomDataContent(onSave, onDelete, modifier, composer, updateChangedFlags(changed or 1), defaultBits)
    }
}
