/*
 * Repeats one VerticalGrid call with the stored items, column count and modifier. The changed
 * parameter is unused, and changedFlags is sent with bit 0 set (0 becomes 1) so the grid runs
 * rather than skips.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class VerticalGridContent(
    private val items: List<String>,
    private val columns: Int,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        VerticalGrid(
            items,
            columns,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
    }
}
