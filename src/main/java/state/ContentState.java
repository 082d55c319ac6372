/*
 * Represents the UI state that carries loaded content together with its user; equality, hashing
 * and the text form all use both fields.
 */
package state;

import app.user.data.User;

import content.ContentData;

public final class ContentState implements UiState {
    public final ContentData data;

    public final User user;

    public ContentState(ContentData contentData, User user) {
        this.data = contentData;
        this.user = user;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ContentState)) return false;
        ContentState that = (ContentState) obj;
        return java.util.Objects.equals(this.data, that.data)
                && java.util.Objects.equals(this.user, that.user);
    }

    @Override
    public final int hashCode() {
        // Combines the field hashes as data * 31 + user, with 0 for a null user; for example,
        // hashes 2 and 5 give 67.
        return (this.data.hashCode() * 31) + (this.user == null ? 0 : this.user.hashCode());
    }

    @Override
    public final String toString() {
        return "Content(data=" + this.data + ", user=" + this.user + ")";
    }
}
