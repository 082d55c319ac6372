/*
 * Waits for the duration, cut to whole milliseconds, then runs the block; cancelling the wait
 * skips it.
 */
package com.quanoria.android.apps.ads.lib.android.helpers

import kotlinx.coroutines.delay
import kotlin.time.Duration

internal suspend fun callAfterDelay(duration: Duration, block: () -> Unit) {
    delay(duration.inWholeMilliseconds)
    block()
}
