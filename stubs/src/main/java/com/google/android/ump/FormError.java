/* Stand-in for the ads consent library's error (Google User Messaging Platform, not served here). */
package com.google.android.ump;

public final class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
