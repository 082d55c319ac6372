/*
 * Builds a user-data intent from a throwable and its details, launches it when building succeeds,
 * and otherwise shows an info dialog under the "InfoMessage" tag. The optional callback runs last,
 * after any launch or dialog, and receives whether building succeeded.
 */
package com.quanoria.android.apps.base.ui.lib.android.util

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity as BillingActivity
import com.quanoria.android.apps.base.ui.lib.android.dialog.SimpleDialog
import com.quanoria.android.apps.skipal.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class SendUserDataIntentBlock(
    private val activity: BillingActivity,
    private val throwable: Throwable,
    private val details: String,
    private val onResult: ((isSuccess: Boolean) -> Unit)?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result =
            activity.generateUserDataIntent(
                throwable,
                details,
            )
        if (result.isSuccess) {
            activity.startActivitySafely(
                result.getOrThrow(),
            )
        }
        // A Result holds an exception only when it failed, so this branch runs exactly when the
        // launch branch above did not.
        if (result.exceptionOrNull() != null) {
            delay(1.toDuration(DurationUnit.MILLISECONDS))
            val message = activity.getString(R.string.anActiveConnectionContactUs)
            val title = activity.getString(R.string.infoRaw)
            val bundle = bundleOf("title" to title, "message" to message)
            val fragmentManager = activity.supportFragmentManager
            // Reuse a dialog already added under the same tag
            val existing = fragmentManager.findFragmentByTag("InfoMessage") as SimpleDialog?
            if (existing != null) {
                existing.show(fragmentManager, activity, "InfoMessage")
            } else {
                // Only a newly created dialog gets the title and message bundle as arguments
                // before showing; a reused one keeps the arguments it already had.
                SimpleDialog::class.java.getDeclaredConstructor().newInstance().apply {
                    arguments = bundle
                    show(fragmentManager, activity, "InfoMessage")
                }
            }
        }
        onResult?.invoke(result.isSuccess)
    }
}
