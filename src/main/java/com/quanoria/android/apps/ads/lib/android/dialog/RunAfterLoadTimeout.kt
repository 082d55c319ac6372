package com.quanoria.android.apps.ads.lib.android.dialog

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import kotlinx.coroutines.delay

suspend fun runAfterLoadTimeout(block: () -> Unit) {
    // Waits the configured load timeout before running block. Cancelling the caller skips block.
    val ms = AdvertHelper.config.loadTimeout.inWholeMilliseconds
    delay(ms)
    block()
}
