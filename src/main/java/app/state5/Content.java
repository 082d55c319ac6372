/*
 * Loaded state for offline maps, carrying a data list and a cache size string, with equality and
 * hash taken over both.
 */
package app.state5;

import java.util.ArrayList;
import java.util.List;

import checks.Preconditions;

public final class Content implements OfflineMapsUiState {
    public final List data;
    public final String cacheSize;

    /**
     * Only cacheSize is null-checked, yet hashCode calls data.hashCode(), so callers must pass a
     * non-null list. The parameters come cacheSize first, the reverse of the field order.
     */
    public Content(String cacheSize, ArrayList data) {
        Preconditions.checkNotNullParameter(cacheSize, "cacheSize");
        this.data = data;
        this.cacheSize = cacheSize;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Content)) return false;
        Content that = (Content) obj;
        return java.util.Objects.equals(this.data, that.data)
                && java.util.Objects.equals(this.cacheSize, that.cacheSize);
    }

    public final int hashCode() {
        return this.cacheSize.hashCode() + this.data.hashCode() * 31;
    }

    public final String toString() {
        String str = this.cacheSize;
        return "Content(data=" + this.data + ", cacheSize=" + str + ")";
    }
}
