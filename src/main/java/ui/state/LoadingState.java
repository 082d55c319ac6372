/*
 * Stateless loading variant of UiState, shared through INSTANCE. Every LoadingState equals every
 * other and all share one fixed hash.
 */
package ui.state;

public final class LoadingState implements UiState {
    public static final LoadingState INSTANCE = new LoadingState();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LoadingState) && true;
    }

    public final int hashCode() {
        // A constant hash stays consistent with equals, since all instances are equal.
        return 1652082132;
    }

    public final String toString() {
        return "Loading";
    }
}
