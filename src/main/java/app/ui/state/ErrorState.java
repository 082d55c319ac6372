/*
 * Represents an error screen state carrying a description, with equality and hash based on that
 * text alone.
 */
package app.ui.state;

import checks.Preconditions;

public final class ErrorState implements ViewState {
    public final String description;

    public ErrorState(String description) {
        this.description = description;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        return Preconditions.areEqual(this.description, ((ErrorState) other).description);
    }

    @Override
    public final int hashCode() {
        // Requires description to be non-null, although equals would accept two null descriptions
        // as equal.
        return this.description.hashCode();
    }

    @Override
    public final String toString() {
        return com.google.android.material.datepicker.d_2.l(new StringBuilder("Error(description="), this.description, ")");
    }
}
