/*
 * Represents the loaded screen state, pairing activity details with an optional user and giving it
 * value equality and a readable dump.
 */
package app.ui.state;

import app.ui.ActivityDetailsUI;
import app.user.data.User;

public final class Content implements ViewState {
    public final ActivityDetailsUI data;
    public final User user;

    public Content(ActivityDetailsUI activityDetailsUI, User user) {
        this.data = activityDetailsUI;
        this.user = user;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Content)) return false;
        Content that = (Content) other;
        // Objects.equals treats two nulls as equal, so both fields may be null for equality.
        return java.util.Objects.equals(this.data, that.data)
                && java.util.Objects.equals(this.user, that.user);
    }

    @Override
    public final int hashCode() {
        // The hash dereferences data directly, so it needs data to be non-null; a null user adds
        // 0.
        int hashCode = this.data.hashCode() * 31;
        User user = this.user;
        return hashCode + (user == null ? 0 : user.hashCode());
    }

    @Override
    public final String toString() {
        return "Content(data=" + this.data + ", user=" + this.user + ")";
    }
}
