/* Stand-in for the ads consent library's request parameters (Google User Messaging Platform, not served here). */
package com.google.android.ump;

public final class ConsentRequestParameters {
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
