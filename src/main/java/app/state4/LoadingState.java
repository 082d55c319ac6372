/*
 * Stateless loading UI state. Callers share INSTANCE, but any two LoadingState objects compare
 * equal and hash alike.
 */
package app.state4;

public final class LoadingState implements UiState {
    public static final LoadingState INSTANCE = new LoadingState();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingState)) {
            return false;
        }
        LoadingState loadingState = (LoadingState) other;
        return true;
    }

    public final int hashCode() {
        // A fixed value keeps hashCode consistent with equals, since every instance equals every
        // other one.
        return -1091238174;
    }

    public final String toString() {
        return "Loading";
    }

}
