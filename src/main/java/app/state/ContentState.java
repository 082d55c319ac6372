/*
 * UI state for loaded content, holding map details and a user that may be null. Equality compares
 * both fields in a null-safe way.
 */
package app.state;

import app.mapdetails.MapDetailsUi;
import app.user.data.User;

public final class ContentState implements UiState {
    public final MapDetailsUi data;
    public final User user;

    public ContentState(MapDetailsUi data, User user) {
        this.data = data;
        this.user = user;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContentState)) return false;
        ContentState that = (ContentState) other;
        return java.util.Objects.equals(this.data, that.data)
                && java.util.Objects.equals(this.user, that.user);
    }

    @Override
    public final int hashCode() {
        // The hash is data.hashCode()*31 plus the user hash, with a null user counting as 0. The
        // data must be non-null, while the user may be absent.
        int hashCode = this.data.hashCode() * 31;
        User user = this.user;
        return hashCode + (user == null ? 0 : user.hashCode());
    }

    @Override
    public final String toString() {
        return "Content(data=" + this.data + ", user=" + this.user + ")";
    }
}
