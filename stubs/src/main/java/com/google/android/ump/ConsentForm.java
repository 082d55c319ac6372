/* Stand-in for the ads consent library's form (Google User Messaging Platform, not served here). */
package com.google.android.ump;

public final class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
