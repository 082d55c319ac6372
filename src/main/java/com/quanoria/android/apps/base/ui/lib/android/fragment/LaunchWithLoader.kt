/*
 * Counts a block in the model's loader so overlapping calls share one loading state. The count is
 * lowered in finally, even on failure or cancellation.
 */
package com.quanoria.android.apps.base.ui.lib.android.fragment

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.launchWithLoader(viewModel: BaseViewModel, block: suspend CoroutineScope.() -> Unit) {
    val loader = viewModel.loaderChanger
    var previous = loader.scheduleCount
    var current = previous + 1
    loader.scheduleCount = current
    // The loader only changes when the counter moves between 0 and 1
    if (previous == 0 && current == 1) {
        // scheduleJob delays before setting the flag, so the block starts after that delay.
        loader.scheduleJob(true)
    } else if (previous == 1 && current == 0) {
        loader.scheduleJob(false)
    }
    try {
        block()
    } finally {
        // The count is reread here. With two calls it goes 0→1 (true), 1→2, 2→1, then 1→0 (false).
        previous = loader.scheduleCount
        current = previous - 1
        loader.scheduleCount = current
        if (previous == 0 && current == 1) {
            loader.scheduleJob(true)
        } else if (previous == 1 && current == 0) {
            loader.scheduleJob(false)
        }
    }
}
