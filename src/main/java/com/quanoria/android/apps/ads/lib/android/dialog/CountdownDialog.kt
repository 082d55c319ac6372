/*
 * Shows a dialog whose message gives a duration taken from its arguments. A progress bar fills
 * over a fixed five seconds. dialogData supplies the texts and layout. inflateView starts the
 * timer, which records Action.Other and dismisses the dialog when the bar is full.
 */
package com.quanoria.android.apps.ads.lib.android.dialog

import androidx.fragment.app.FragmentActivity as BillingActivity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog
import com.quanoria.android.apps.base.ui.lib.android.util.getFragmentString
import com.quanoria.android.apps.skipal.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class CountdownDialog : BaseDialog() {

    /**
     * The bar's length is fixed and does not depend on the duration argument shown in the message.
     */
    private val totalDuration = 5.seconds
    /**
     * Over 5 s, the bar advances 500 times in 10 ms steps.
     */
    private val tick = 10.milliseconds

    /**
     * Needs a "duration" argument as an ISO-8601 string, or it throws. For example, "PT30S" puts
     * 30 into the message.
     */
    override val dialogData get() = DialogData(
        title = getFragmentString(R.string.reduceNumberOfAds),
        message = AdvertHelper.context.getString(
            R.string.reduceNumberOfAdsDesc,
            Duration.parseIsoString(
                requireNotNull(requireArguments().get("duration") as? String) {
                    "Bundle.getValue(duration) returned null"
                }
            ).inWholeSeconds.toInt()
        ),
        positiveButton = getFragmentString(R.string.ok),
        viewId = R.layout.ads_lib_countdown_dialog,
    )

    override fun inflateView(activity: BillingActivity): View? = super.inflateView(activity)?.apply {
        val progressBar: LinearProgressIndicator = findViewById(R.id.progressBar)!!
        // Fills the progress bar tick by tick, then closes the dialog.
        lifecycleScope.launch {
            // The max is 5000, so progress counts elapsed milliseconds up to exactly 5000.
            progressBar.max = totalDuration.inWholeMilliseconds.toInt()
            var current = Duration.ZERO
            while (current < totalDuration) {
                delay(tick)
                current += tick
                progressBar.setProgressCompat(current.inWholeMilliseconds.toInt(), true)
            }
            // This is set before dismiss() so the outcome is in place when the dialog closes.
            selectedAction = Action.Other
            dismiss()
        }
    }
}
