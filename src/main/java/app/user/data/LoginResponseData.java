/*
 * Value holding the token returned by a login, compared and hashed by that token alone.
 */
package app.user.data;

import checks.Preconditions;

public final class LoginResponseData {

    public final String token;

    public LoginResponseData(String token) {
        // token must be present, since hashCode calls token.hashCode() without a null check.
        Preconditions.checkNotNullParameter(token, "token");
        this.token = token;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginResponseData)) {
            return false;
        }
        if (!Preconditions.areEqual(this.token, ((LoginResponseData) obj).token)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.token.hashCode();
    }

    public final String toString() {
        return com.google.android.material.datepicker.d_2.l(new StringBuilder("LoginResponseData(token="), this.token, ")");
    }
}
