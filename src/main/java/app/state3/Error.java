/*
 * Holds a UiState with a text description; two Errors are equal when a_2.g returns true for their
 * descriptions.
 */
package app.state3;

import gi.a_2;

public final class Error implements UiState {
    public final String description;

    public Error(String description) {
        this.description = description;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Error)) {
            return false;
        } else {
            Error error = (Error) other;
            if (!a_2.g(this.description, error.description)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Calls description.hashCode() directly, so hashing needs a non-null description.
        return this.description.hashCode();
    }

    public String toString() {
        return "Error(description=" + this.description + ")";
    }
}
