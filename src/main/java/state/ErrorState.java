/*
 * Represents the UI error state as a single non-null description; two ErrorStates are equal
 * exactly when their descriptions are equal.
 */
package state;

import checks.Preconditions;

import hashing.HashCombiner;

public final class ErrorState implements UiState {

    public final String description;

    public ErrorState(String description) {
        Preconditions.checkParameterNotNull(description, "description");
        this.description = description;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        return Preconditions.areEqual(this.description, ((ErrorState) obj).description);
    }

    @Override
    public final int hashCode() {
        return this.description.hashCode();
    }

    @Override
    public final String toString() {
        // Appends the description and the closing parenthesis; for example, the text Timeout
        // yields Error(description=Timeout).
        return HashCombiner.appendAndBuild(new StringBuilder("Error(description="), this.description, ")");
    }
}
