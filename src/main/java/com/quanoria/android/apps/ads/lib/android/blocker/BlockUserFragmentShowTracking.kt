package com.quanoria.android.apps.ads.lib.android.blocker

import ads.tracking.TrackingHolder
import com.quanoria.android.apps.base.ui.lib.android.util.getFragmentString
import com.quanoria.android.apps.base.ui.lib.android.util.showFragmentErrorDialog
import com.quanoria.android.apps.skipal.R
import x5.c0_2

internal suspend fun BlockUserFragment.showTracking(activity: c0_2) {
    // A failed request is not rethrown; the user only sees an error dialog with the long
    // load-failure text.
    TrackingHolder.tracker.requestTracking(activity)
        .onFailure { ex ->
            showFragmentErrorDialog(
                message = getFragmentString(res = R.string.failedToLoadDataLong),
                ex = ex,
            )
        }
}
