/*
 * Wraps the UMP consent SDK, reading the consent state fresh from UserMessagingPlatform on each
 * access. Its form callbacks become suspend functions that resume with a Result. produce and
 * handle are the hooks through which the consent steps run at app start and for each activity.
 * Listeners are told only when a caller invokes notifyListeners.
 */
package com.quanoria.android.apps.ads.lib.android.tracking

import ads.tracking.TrackingListener
import androidx.fragment.app.FragmentActivity as BillingActivity
import androidx.lifecycle.lifecycleScope
import app.prompt.ActionHandler
import app.prompt.NoActionState
import app.prompt.ResultProducer
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The ads consent: whether ads may be requested, the consent form at the app's start and on each
 * new activity, and the privacy options form. Its listeners are told once ads may be requested.
 */
class TrackingHelperImpl : ResultProducer, ActionHandler {
    /**
     * A set, so adding the same listener twice keeps it once.
     */
    @JvmField
    val listeners = mutableSetOf<TrackingListener>()

    @get:JvmName("canRequestAds")
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    fun notifyListeners() = listeners.forEach { it.preloadAd() }

    suspend fun updateConsentInfo(activity: BillingActivity) = updateConsentInfoTask(activity)

    /**
     * Waits for onAppStart, then always answers NoActionState.
     */
    override suspend fun produce(activity: BillingActivity): Any {
        onAppStart(activity)
        return NoActionState.INSTANCE
    }

    /**
     * Returns at once; the work runs in the activity's lifecycleScope and is cancelled when the
     * activity is destroyed.
     */
    override fun handle(activity: BillingActivity) {
        activity.lifecycleScope.launch { onActivityCreate(activity) }
    }

    suspend fun showPrivacyOptions(activity: BillingActivity): Result<Unit> = suspendCancellableCoroutine { cont ->
        UserMessagingPlatform.showPrivacyOptionsForm(activity, formResult(cont))
    }

    companion object {
        @JvmStatic
        val consentInformation: ConsentInformation
            get() = UserMessagingPlatform.getConsentInformation(AdvertHelper.context)
    }
}

/**
 * A dismissal with no error resumes with success, and any error resumes with an
 * IllegalStateException carrying its message.
 */
private fun formResult(cont: kotlinx.coroutines.CancellableContinuation<Result<Unit>>) =
    ConsentForm.OnConsentFormDismissedListener { error ->
        cont.resume(if (error == null) Result.success(Unit) else Result.failure(IllegalStateException(error.message)))
    }

/** Brings the consent state up to date; a failure leaves the state as it was. */
internal suspend fun BillingActivity.requestConsentInfoUpdate() = suspendCancellableCoroutine { cont ->
    TrackingHelperImpl.consentInformation.requestConsentInfoUpdate(
        this, ConsentRequestParameters.Builder().build(), { cont.resume(Unit) }, { cont.resume(Unit) },
    )
}

/**
 * When no form is required, UMP calls the listener with no error, so this also succeeds.
 */
internal suspend fun BillingActivity.loadAndShowConsentFormIfRequired(): Result<Unit> = suspendCancellableCoroutine { cont ->
    UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, formResult(cont))
}
