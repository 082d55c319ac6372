/*
 * Error variant of UiState holding a description string. Equality follows Preconditions.areEqual
 * on the descriptions, and the hash is the description's own hash, so a null description makes
 * hashCode throw.
 */
package app.state2;

import hashing.HashCombiner;
import util.Preconditions;

public final class ErrorState implements UiState
{
    public final String description;
    
    public ErrorState(final String description) {
        this.description = description;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorState)) {
            return false;
        }
        final ErrorState errorState = (ErrorState)o;
        return Preconditions.areEqual(this.description, errorState.description);
    }

    @Override
    public final int hashCode() {
        return this.description.hashCode();
    }

    @Override
    public final String toString() {
        // d_2.l receives the prefix, the description and a closing parenthesis.
        return com.google.android.material.datepicker.d_2.l(new StringBuilder("Error(description="), this.description, ")");
    }
}
