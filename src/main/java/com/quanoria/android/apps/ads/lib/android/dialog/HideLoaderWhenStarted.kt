package com.quanoria.android.apps.ads.lib.android.dialog

import androidx.fragment.app.FragmentActivity as BillingActivity
import androidx.lifecycle.withStarted
import com.quanoria.android.apps.base.ui.lib.android.dialog.LoadingDialog

// Waits until the activity is at least started, then hides the loader.
suspend fun BillingActivity.hideLoaderWhenStarted() {
    // Suspends until the activity is STARTED, so the loader is never hidden while it is stopped.
    lifecycle.withStarted { }
    LoadingDialog.hideLoader(this, "AdLoader")
}
