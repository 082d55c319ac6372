/*
 * Checks that a URL answers with a 2xx status and returns the outcome as a Result, so any failure
 * comes back as a value instead of being thrown.
 */
package com.quanoria.android.apps.base.ui.lib.android.util

import kotlinx.coroutines.CoroutineScope
import java.net.HttpURLConnection
import java.net.URL
import kotlin.time.Duration

internal class PingBlock(
    private val url: URL,
    private val timeout: Duration,
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
    ) = runCatching {
        var urlConnection = url.openConnection() as HttpURLConnection
        try {
            urlConnection.setRequestProperty("User-Agent", "Test")
            urlConnection.setRequestProperty("Connection", "close")
            urlConnection.connectTimeout = timeout.inWholeMilliseconds.toInt()
            urlConnection.readTimeout = timeout.inWholeMilliseconds.toInt()
            urlConnection.connect()
            // A non-2xx code is thrown here so runCatching turns it into a failed Result; the
            // finally block still disconnects first.
            if (urlConnection.responseCode !in 200..299) {
                throw IllegalArgumentException("Response code is ${urlConnection.responseCode}")
            }
        } finally {
            urlConnection.disconnect()
        }
    }
}
