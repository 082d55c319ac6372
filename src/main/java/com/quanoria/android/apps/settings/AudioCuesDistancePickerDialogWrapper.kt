/*
 * Stores the arguments of one AudioCuesDistancePickerDialog call so that invoking this object with
 * a composer repeats that call.
 */
package com.quanoria.android.apps.settings

import com.quanoria.android.apps.tracker.coremodel.AudioCuesDistance
import com.quanoria.android.apps.tracker.coremodel.base.Unit

import e2.g_2

import g9.l_2

import p2.m_2

internal class AudioCuesDistancePickerDialogWrapper(
    private val unit: Unit,
    private val onSelect: (AudioCuesDistance) -> kotlin.Unit,
    private val onDismiss: () -> kotlin.Unit,
    private val modifier: m_2,
    private val changed: Int,
    private val defaults: Int,
) : (g_2, Int) -> kotlin.Unit {
    override fun invoke(composer: g_2, changedFlags: Int) {
        // changedFlags is ignored. The stored changed gets its lowest bit set (4 becomes 5) before
        // it passes through l_2.M.
        AudioCuesDistancePickerDialog(unit, onSelect, onDismiss, modifier, composer, l_2.M(changed or 1), defaults)
    }
}
