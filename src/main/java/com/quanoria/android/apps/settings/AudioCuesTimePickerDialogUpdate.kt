/*
 * Restart callback for the audio-cue picker dialog. Each call re-runs audioCuesTimePickerDialog
 * with the captured callbacks, modifier and default mask. It ignores its own composerChanged
 * argument and instead passes the captured flags, with the lowest bit set, through
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quanoria.android.apps.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.tracker.coremodel.AudioCuesTime

class AudioCuesTimePickerDialogUpdate(
    private val onTimeSelected: (AudioCuesTime) -> Unit,
    private val onDismiss: () -> Unit,
    private val modifier: Modifier,
    private val defaultFlags: Int,
    private val defaultMask: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, composerChanged: Int) {
        SettingsScreenKt.audioCuesTimePickerDialog(
            onTimeSelected,
            onDismiss,
            modifier,
            composer,
            updateChangedFlags(defaultFlags or 1),
            defaultMask
        )
    }
}
