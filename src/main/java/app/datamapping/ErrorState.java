/*
 * UI state carrying an error description. equals compares descriptions through
 * Preconditions.equal, while hashCode uses the string's own hash, so a null description throws
 * there. toString renders the state as Error(description=...).
 */
package app.datamapping;

import runtime.Preconditions;

/**
 * Error state
 */
public final class ErrorState implements UiState {
    public final String description;

    public ErrorState(String description) {
        this.description = description;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof ErrorState) {
            ErrorState errorState = (ErrorState) other;
            return Preconditions.equal(this.description, errorState.description);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.description.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(description=" + this.description + ")";
    }
}
