/*
 * Repeats one TrackerSegmentedControl call from stored values. Unlike SegmentedControl,
 * selectedIndex comes before items. The incoming changed value is ignored, and changedFlags is
 * sent with bit 0 set to force the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class TrackerSegmentedControlContent(
    private val selectedIndex: Int,
    private val items: List<String>,
    private val onSelect: (Int) -> Unit,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        TrackerSegmentedControl(
            selectedIndex,
            items,
            onSelect,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
    }
}
