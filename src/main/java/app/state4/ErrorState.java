/*
 * UI state carrying an error description. Two instances are equal when Preconditions.areEqual
 * holds for their descriptions, and the text form is "Error(description=...)".
 */
package app.state4;

import hashing.HashCombiner;
import checks.Preconditions;

public final class ErrorState implements UiState {
    public final String description;

    public ErrorState(String str) {
        this.description = str;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) other;
        if (!Preconditions.areEqual(this.description, errorState.description)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Requires a non-null description, which otherwise throws NullPointerException here.
        return this.description.hashCode();
    }

    public final String toString() {
        return com.google.android.material.datepicker.d_2.l(new StringBuilder("Error(description="), this.description, ")");
    }
}
