package app.util2

import android.app.Activity
import android.preference.PreferenceManager
import com.google.android.play.core.review.ReviewManagerFactory

/** The app's request for a Play Store review, on the third, fourth and fifth of every five calls. */
abstract class AppUtils {
    companion object {
        fun maybeRequestReview(activity: Activity) {
            val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(activity)
            val lastRequest = defaultPrefs.getInt("rate_counter_internal", 0)
            defaultPrefs.edit().putInt(
                "rate_counter_internal",
                if (lastRequest < 4) lastRequest + 1 else 0
            )
                .apply()

            if (lastRequest >= 2) {
                try {
                    val profile = activity.applicationContext ?: activity
                    val reviewManager = ReviewManagerFactory.create(profile)
                    val request = reviewManager.requestReviewFlow()
                    // Once the store has the review ready, it is shown over the activity.
                    request.addOnCompleteListener { if (it.isSuccessful) reviewManager.launchReviewFlow(activity, it.result) }
                } catch (e: Exception) {
                    // no-op
                }
            }
        }
    }
}
