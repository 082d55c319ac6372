/*
 * Launches a fullscreen activity that hosts BillingFragment with an empty argument bundle, but
 * only once the receiver activity's lifecycle has reached the resumed state.
 */
package com.quanoria.android.apps.billing.lib.android.model.invitation

import activity.BillingActivity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.withResumed
import arguments.FragmentArgs
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity
import com.quanoria.android.apps.billing.lib.android.ui.main.BillingFragment

suspend fun BillingActivity.showInvitation(host: BillingActivity, animation: Boolean) {
    // Suspends until the receiver is resumed, then starts the activity from within that state.
    this.withResumed {
        val bundle = FragmentArgs.createBundle(BillingFragment::class, Bundle(0))
        val intent = Intent(host, FullscreenActivity::class.java)
        intent.putExtras(bundle)
        // When animation is off, the flags are replaced with NO_ANIMATION rather than added to.
        if (!animation) {
            intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        }
        host.startActivity(intent)
    }
}
