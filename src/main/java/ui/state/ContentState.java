/*
 * Content variant of UiState carrying a chart data set and a user that may be null. equals and
 * hashCode compare both by value, and toString prints Content(...) rather than the class name.
 */
package ui.state;

import chartdata.ChartsDataSet;

import app.user.data.User;

public final class ContentState implements UiState {
    public final ChartsDataSet data;
    public final User user;

    public ContentState(ChartsDataSet data, User user) {
        this.data = data;
        this.user = user;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ContentState)) return false;
        ContentState that = (ContentState) obj;
        return java.util.Objects.equals(this.data, that.data)
                && java.util.Objects.equals(this.user, that.user);
    }

    public final int hashCode() {
        int iHashCode = this.data.hashCode() * 31;
        User user = this.user;
        // A null user contributes 0, so the hash is then just data.hashCode()*31.
        return iHashCode + (user == null ? 0 : user.hashCode());
    }

    public final String toString() {
        return "Content(data=" + this.data + ", user=" + this.user + ")";
    }
}
