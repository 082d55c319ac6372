/*
 * Re-reads ad consent after a consent step and passes the result on. It compares the current
 * consent with the value captured when the action was created. If the two differ, it tells the
 * viewer's consent listener. It then always hands the current value to the completion callback.
 */
package app.ads.callback;

import kotlin.Unit;

import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerManager;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;

import functions.Action;
import functions.Callback;

public final class ConsentCheckCallback implements Action {
    /**
     * Consent as captured before the action ran; a difference from the current value is the only
     * trigger for the listener.
     */
    public final boolean previousConsent;
    public final AdvertViewerManager viewer;
    public final Callback completion;

    /**
     * The completion receives a Boolean, so a BooleanResumeCallback passed here must use variant 0
     * or 1, because other variants cast their argument to Result.
     */
    public ConsentCheckCallback(boolean previousConsent, AdvertViewerManager viewer, BooleanResumeCallback completion) {
        this.previousConsent = previousConsent;
        this.viewer = viewer;
        this.completion = completion;
    }

    // Notifies the viewer if consent changed, then completes with the current consent.
    @Override
    public final Object invoke() {
        AdvertViewerManager viewer = this.viewer;
        Callback completion = this.completion;
        boolean consentGiven = AdvertHelper.getConsentManager().isConsentGiven();
        // The listener is notified before completion, so code resumed by the completion already
        // sees any effects of the change.
        if (this.previousConsent != consentGiven) {
            viewer.consentListener.onConsentChanged();
        }
        // Runs on every call, whether or not consent changed.
        completion.invoke(consentGiven);
        return Unit.INSTANCE;
    }
}
