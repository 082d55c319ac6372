/*
 * Request value pairing an optional token with a required app identifier, compared and hashed by
 * both fields.
 */
package app.user.data;

import checks.Preconditions;

public final class WriteDeleteRequest {

    public final String token;

    public final String app;

    public WriteDeleteRequest(String token, String app) {
        Preconditions.checkNotNullParameter(app, "app");
        // token is not checked and may be null; app must be present, since hashCode calls
        // app.hashCode() directly.
        this.token = token;
        this.app = app;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WriteDeleteRequest)) {
            return false;
        }
        WriteDeleteRequest writeDeleteRequest = (WriteDeleteRequest) obj;
        if (!Preconditions.areEqual(this.token, writeDeleteRequest.token)) {
            return false;
        }
        if (!Preconditions.areEqual(this.app, writeDeleteRequest.app)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Here the first field, token, is the one multiplied by 31: token null and app "a" (hash
        // 97) give 0 * 31 + 97 = 97.
        return this.app.hashCode() + ((this.token == null ? 0 : this.token.hashCode()) * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("WriteDeleteRequest(token=");
        builder.append(this.token);
        builder.append(", app=");
        return com.google.android.material.datepicker.d_2.l(builder, this.app, ")");
    }
}
