/*
 * Request value pairing an app identifier with an optional email, compared and hashed by both
 * fields.
 */
package app.user.data;

import checks.Preconditions;

public final class ReadDeleteRequest {

    public final String app;

    public final String email;

    public ReadDeleteRequest(String app, String email) {
        Preconditions.checkNotNullParameter(app, "app");
        this.app = app;
        // email is not checked and may be null; app is required because hashCode dereferences it.
        this.email = email;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadDeleteRequest)) {
            return false;
        }
        ReadDeleteRequest readDeleteRequest = (ReadDeleteRequest) obj;
        if (!Preconditions.areEqual(this.app, readDeleteRequest.app)) {
            return false;
        }
        if (!Preconditions.areEqual(this.email, readDeleteRequest.email)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // app is the part multiplied by 31: app "a" (hash 97) with email null gives 97 * 31 + 0 =
        // 3007.
        int hashCode = this.app.hashCode() * 31;
        String email = this.email;
        return hashCode + (email == null ? 0 : email.hashCode());
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ReadDeleteRequest(app=");
        builder.append(this.app);
        builder.append(", email=");
        return com.google.android.material.datepicker.d_2.l(builder, this.email, ")");
    }
}
