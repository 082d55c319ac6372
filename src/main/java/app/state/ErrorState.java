/*
 * UI state for a failure that carries a description text. Two error states are equal when their
 * descriptions are equal.
 */
package app.state;

import app.checks.Preconditions;

import com.google.android.material.datepicker.d_2;

public final class ErrorState implements UiState {
    public final String description;

    public ErrorState(String str) {
        this.description = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) other;
        return Preconditions.areEqual(this.description, errorState.description);
    }

    @Override
    public final int hashCode() {
        // Dereferences description, so hashing needs a non-null description even though equals
        // accepts null.
        return this.description.hashCode();
    }

    @Override
    public final String toString() {
        return d_2.l(new StringBuilder("Error(description="), this.description, ")");
    }
}
