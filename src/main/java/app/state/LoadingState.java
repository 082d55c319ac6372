/*
 * Stateless loading UI state. Every LoadingState equals every other, consistent with the fixed
 * hash, and INSTANCE is the shared instance.
 */
package app.state;

public final class LoadingState implements UiState {
    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2081484665;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
