package com.quanoria.android.apps.base.ui.lib.android.fragment

import duration.DurationUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun DelayedBoolChanger.scheduleJob(value: Boolean) {
    // Fractions of a millisecond are dropped. Cancellation during the delay leaves the target
    // unchanged.
    delay(DurationUtils.fromRaw(delayMs).inWholeMilliseconds)
    (target as MutableStateFlow<Boolean>).value = value
}
