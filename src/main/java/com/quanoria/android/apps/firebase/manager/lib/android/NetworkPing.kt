/*
 * Runs the blocking URL.ping extension on the IO dispatcher, so suspending callers can check
 * reachability without blocking their thread.
 */
package com.quanoria.android.apps.firebase.manager.lib.android

import com.quanoria.android.apps.base.ui.lib.android.util.ping
import java.net.URL
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ping(url: URL, timeout: Duration) = withContext(Dispatchers.IO) {
    url.ping(timeout)
}
