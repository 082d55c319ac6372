/*
 * Immutable screen state that holds settings data, an optional user and a loading flag, with
 * field-wise equality.
 */
package settingsswitch;

import app.settings.ui.SettingsUI;

import app.user.data.User;

public final class ContentState {
    public final SettingsUI data;
    public final User user;
    public final boolean isLoading;

    public ContentState(SettingsUI settingsUI, User user2, int flags) {
        // bit 1 of flags leaves the user unset
        User user3 = (flags & 2) != 0 ? null : user2;
        this.data = settingsUI;
        this.user = user3;
        // This constructor always stores false, so every instance built here reports not loading.
        this.isLoading = false;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ContentState)) return false;
        ContentState that = (ContentState) obj;
        return java.util.Objects.equals(this.data, that.data)
                && java.util.Objects.equals(this.user, that.user)
                && this.isLoading == that.isLoading;
    }

    public final int hashCode() {
        // Calls data.hashCode() directly, so data must be non-null here. equals uses
        // Objects.equals and tolerates null. A null user hashes as 0.
        int hashCode = this.data.hashCode() * 31;
        User user2 = this.user;
        return Boolean.hashCode(this.isLoading) + ((hashCode + (user2 == null ? 0 : user2.hashCode())) * 31);
    }

    public final String toString() {
        return "Content(data=" + this.data + ", user=" + this.user + ", isLoading=" + this.isLoading + ")";
    }
}
