/*
 * List item for a heading made of a required title and an optional description, compared and
 * hashed by both.
 */
package app.ui.model;

import checks.Preconditions;

public final class Header implements ListItem {

    public final String title;

    public final String description;

    public Header(String title, String description) {
        Preconditions.checkNotNullParameter(title, "title");
        this.title = title;
        // description is not checked and may be null; hashCode counts a null description as 0.
        this.description = description;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Header)) {
            return false;
        }
        Header header = (Header) obj;
        if (!Preconditions.areEqual(this.title, header.title)) {
            return false;
        }
        if (!Preconditions.areEqual(this.description, header.description)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The title is the part multiplied by 31: title "A" (hash 65) with description null gives
        // 65 * 31 + 0 = 2015.
        return (this.description == null ? 0 : this.description.hashCode()) + (this.title.hashCode() * 31);
    }

    public final String toString() {
        return com.google.android.material.datepicker.d_2.l(new StringBuilder("Header(title=").append(this.title)
                .append(", description="), this.description, ")");
    }
}
