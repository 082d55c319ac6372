package com.quanoria.android.apps.map

/**
 * The state of an offline map download, as the downloader publishes it and the download item
 * shows it: not running, running with the share of tiles done (0 to 1), failed, or done.
 */
sealed class DownloadState {
    data class Idle(val progress: Int) : DownloadState()

    data class InProgress(val progress: Float) : DownloadState()

    data object Error : DownloadState()

    data object Complete : DownloadState()
}
