/*
 * Suspends for the load timeout from the ad config, then runs the block.
 */
package com.quanoria.android.apps.ads.lib.android.dialog

import app.ads.callback.AdvertViewerConfigImpl
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import duration.DurationUtils
import kotlinx.coroutines.delay

suspend fun runAfterLoadTimeout(block: () -> Unit) {
    // The cast throws if the config is another type.
    val ms = DurationUtils.fromRaw((AdvertHelper.getAdConfig().config as AdvertViewerConfigImpl).loadTimeout).inWholeMilliseconds
    delay(ms)
    block()
}
