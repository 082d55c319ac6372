/*
 * Holds a UiState that carries a list of data and a User, with value equality and hashing over
 * both fields.
 */
package app.state3;

import app.user.data.User;

import java.util.ArrayList;
import java.util.List;

public final class Content implements UiState {
    public final List data;
    public final User user;

    public Content(ArrayList data, User user) {
        this.data = data;
        this.user = user;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Content)) return false;
        Content that = (Content) other;
        return java.util.Objects.equals(this.data, that.data)
                && java.util.Objects.equals(this.user, that.user);
    }

    public int hashCode() {
        // Example: a data hash of 2 and a user hash of 5 give 2*31+5 = 67. A null user adds 0, but
        // data must be non-null here, unlike in equals.
        int result = this.data.hashCode() * 31;
        User user = this.user;
        return result + (user == null ? 0 : user.hashCode());
    }

    public String toString() {
        return "Content(data=" + this.data + ", user=" + this.user + ")";
    }
}
