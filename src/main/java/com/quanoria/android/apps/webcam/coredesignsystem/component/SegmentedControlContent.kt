/*
 * Repeats one SegmentedControl call each time it is invoked. It passes back the stored items,
 * selection, enabled flag, corner radius, colour index, callback, modifier and flag words
 * unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class SegmentedControlContent(
    private val items: List<String>,
    private val selectedIndex: Int,
    private val enabled: Boolean,
    private val cornerRadius: Float,
    private val colorIndex: Int,
    private val onSelect: (Int) -> Unit,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored. Instead, the stored changedFlags gets bit 0 set
        // (0x6 becomes 0x7), which forces the call to run rather than skip.
        SegmentedControl(
            items,
            selectedIndex,
            enabled,
            cornerRadius,
            colorIndex,
            onSelect,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
    }
}
