/*
 * Option callback that runs onDismiss first and then passes AudioCuesTime.NONE to onTimeSelected,
 * turning cues off.
 */
package com.quanoria.android.apps.settings

import com.quanoria.android.apps.tracker.coremodel.AudioCuesTime

class AudioCuesTimeNoneAction(
    private val onDismiss: () -> Unit,
    private val onTimeSelected: (AudioCuesTime) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onDismiss()
        onTimeSelected(AudioCuesTime.NONE)
    }
}
