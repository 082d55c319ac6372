/*
 * Holds the arguments of one ActivityTypeIcon call, so the icon can be composed again later with
 * whatever Composer is passed in at that time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.tracker.coremodel.ActivityType

internal class ActivityTypeIconInvoker(
    private val isSelected: Boolean,
    private val isEnabled: Boolean,
    private val isChecked: Boolean,
    private val type: ActivityType,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming p1 is not used. The stored changed value gets its lowest bit set by the or
     * before it goes through updateChangedFlags, and defaultFlags is passed through as it was
     * stored.
     */
    override fun invoke(p0: Composer, p1: Int) {
        ActivityTypeIcon(
            isSelected,
            isEnabled,
            isChecked,
            type,
            modifier,
            p0,
            updateChangedFlags(changed or 1),
            defaultFlags,
        )
    }
}
