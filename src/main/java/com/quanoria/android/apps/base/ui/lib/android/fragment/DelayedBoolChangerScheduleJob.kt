package com.quanoria.android.apps.base.ui.lib.android.fragment

import kotlinx.coroutines.delay

suspend fun DelayedBoolChanger.scheduleJob(value: Boolean) {
    // Fractions of a millisecond are dropped. Cancellation during the delay leaves changedValue
    // unchanged.
    delay(backDelaySeconds.inWholeMilliseconds)
    changedValue.value = value
}
