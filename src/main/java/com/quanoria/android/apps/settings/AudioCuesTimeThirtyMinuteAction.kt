/*
 * Option callback that runs onDismiss first and then passes AudioCuesTime.EVERY_30_MIN to
 * onTimeSelected, so dismissal precedes the report.
 */
package com.quanoria.android.apps.settings

import com.quanoria.android.apps.tracker.coremodel.AudioCuesTime

class AudioCuesTimeThirtyMinuteAction(
    private val onDismiss: () -> Unit,
    private val onTimeSelected: (AudioCuesTime) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onDismiss()
        onTimeSelected(AudioCuesTime.EVERY_30_MIN)
    }
}
