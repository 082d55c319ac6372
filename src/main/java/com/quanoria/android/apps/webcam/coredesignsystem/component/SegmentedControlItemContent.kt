/*
 * Repeats one SegmentedControlItem call from its stored text, selection, click callback, modifier,
 * enabled flag and flag words. The incoming changed value is ignored, and changedFlags is passed
 * with bit 0 set so the item runs instead of skipping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class SegmentedControlItemContent(
    private val text: String,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        SegmentedControlItem(
            text,
            selected,
            onClick,
            modifier,
            enabled,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
    }
}
