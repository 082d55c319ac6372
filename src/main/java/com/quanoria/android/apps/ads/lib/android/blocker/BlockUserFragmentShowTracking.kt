/*
 * Opens the tracker's privacy options over the blocking screen; on failure it shows an error
 * dialog with the long load-failure text and the exception, and success needs nothing more.
 */
package com.quanoria.android.apps.ads.lib.android.blocker

import ads.tracking.TrackingHolder
import com.quanoria.android.apps.base.ui.lib.android.util.getFragmentString
import com.quanoria.android.apps.base.ui.lib.android.util.showFragmentErrorDialog
import com.quanoria.android.apps.skipal.R
import androidx.fragment.app.FragmentActivity

internal suspend fun BlockUserFragment.showTracking(activity: FragmentActivity) {
    TrackingHolder.tracker.showPrivacyOptions(activity)
        .onFailure { ex ->
            showFragmentErrorDialog(
                description = getFragmentString(id = R.string.failedToLoadDataLong),
                e = ex,
            )
        }
}
