package app.ui.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Header row of a list. Only the title is checked for null at construction, and equality needs
 * both title and description to match.
 */
public final class Header implements ListItem {

    public final String title;

    public final String description;

    public Header(String title, String description) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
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
        if (!Intrinsics.areEqual(this.title, header.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, header.description)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Title hash times 31 plus description hash. For example, hashes 2 and 5 give 67.
        return this.description.hashCode() + (this.title.hashCode() * 31);
    }

    public final String toString() {
        return hashing.HashCombiner.appendAndBuild(new StringBuilder("Header(title=").append(this.title)
                .append(", description="), this.description, ")");
    }
}
