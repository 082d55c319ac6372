/*
 * Stateless loading state for offline maps, shared through INSTANCE. Any two Loading objects are
 * equal and share one fixed hash.
 */
package app.state5;

public final class Loading implements OfflineMapsUiState {
    public static final Loading INSTANCE = new Loading();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Loading)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1411321439;
    }

    public final String toString() {
        return "Loading";
    }
}
