/*
 * Error variant of UiState carrying a description string. Two instances are equal when gi.a_2.g
 * accepts their descriptions, and toString builds its text through a helper starting from
 * "Error(description=".
 */
package ui.state;

import hashing.HashCombiner;

public final class ErrorState implements UiState {
    public final String description;

    public ErrorState(String description) {
        this.description = description;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        return gi.a_2.g(this.description, errorState.description);
    }

    public final int hashCode() {
        // Uses the description's own String hash, so equal descriptions give equal hashes.
        return this.description.hashCode();
    }

    public final String toString() {
        return com.google.android.material.datepicker.d_2.l(new StringBuilder("Error(description="), this.description, ")");
    }
}
