/*
 * Singleton UI state for loading, with no data. equals accepts any LoadingState instance, and
 * hashCode returns a fixed constant consistent with that.
 */
package app.datamapping;

public final class LoadingState implements UiState {
    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof LoadingState;
    }

    @Override
    public final int hashCode() {
        return -1568380679;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
