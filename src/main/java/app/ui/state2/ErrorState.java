/*
 * UI state carrying an error description. Equality, hash code and the Error(description=...) text
 * all derive from that one string.
 */
package app.ui.state2;

public final class ErrorState implements UiState {
    public final String description;

    public ErrorState(String str) {
        // A null description throws here, which lets hashCode call description.hashCode() without
        // a null check.
        checks.Preconditions.checkNotNullParameter(str, "description");
        this.description = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState that = (ErrorState) obj;
        return checks.Preconditions.areEqual(this.description, that.description);
    }

    @Override
    public final int hashCode() {
        return this.description.hashCode();
    }

    @Override
    public final String toString() {
        return com.google.android.material.datepicker.d_2.l(new StringBuilder("Error(description="), this.description, ")");
    }
}
