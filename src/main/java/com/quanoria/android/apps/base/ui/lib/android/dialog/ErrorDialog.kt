/*
 * Error dialog that shows a title and message from its arguments, with an OK button and a report
 * button. Pressing the neutral report button tracks an analytics click. Half a second later, once
 * the host activity is started, it sends a user-data intent for the error held in the shared
 * lastError.
 */
package com.quanoria.android.apps.base.ui.lib.android.dialog

import android.os.Bundle
import analytics.AnalyticsProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.quanoria.android.apps.base.ui.lib.android.util.getFragmentString
import com.quanoria.android.apps.base.ui.lib.android.util.sendUserDataIntentForError
import com.quanoria.android.apps.skipal.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import tracking.AnalyticsTracker

/**
 * Assumes arguments:
 *
 * + arguments.get(title) is valid
 * + arguments.get(message) is valid
 */
class ErrorDialog : BaseDialog() {

    /**
     * When neutral is pressed, additionally reports [lastError] once the activity is started.
     */
    override fun createResultBundle(action: Action): Bundle {
        val context = activity
        if((action == Action.Neutral) && (context != null)) {
            // Read before the delay, so the error sent is the one that was set when the button was
            // pressed.
            val error = lastError
            AnalyticsTracker.trackEvent(AnalyticsProvider.current, "ReportErrorClick")
            // Runs in the activity's scope, so the report outlives this dialog but is cancelled if
            // the activity is destroyed.
            context.lifecycleScope.launch {
                delay(0.5.toDuration(DurationUnit.SECONDS))
                context.lifecycle.withStarted { context.sendUserDataIntentForError(error) }
            }
        }
        return super.createResultBundle(action)
    }

    /**
     * Rebuilt on each access; a missing or non-String title or message throws
     * IllegalArgumentException.
     */
    override val dialogData: DialogData get() {
        val title =
            requireArguments().get("title") as? String ?: throw IllegalArgumentException("Bundle.getValue(title) returned null")
        val message =
            requireArguments().get("message") as? String ?: throw IllegalArgumentException("Bundle.getValue(message) returned null")
        val positiveButton = getFragmentString(R.string.ok)
        val neutralButton = getFragmentString(R.string.reportError)
        return DialogData(
            title = title,
            message = message,
            positiveButton = positiveButton,
            neutralButton  = neutralButton
        )
    }


    companion object {
        /** Error sent when the report button is pressed. */
        var lastError: Throwable? = null
    }
}
