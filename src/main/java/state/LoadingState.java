/*
 * Represents the loading UI state through one shared instance; every LoadingState equals every
 * other, has the same constant hash and prints as Loading.
 */
package state;

public final class LoadingState implements UiState {
    public static final LoadingState instance = new LoadingState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -421907404;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
