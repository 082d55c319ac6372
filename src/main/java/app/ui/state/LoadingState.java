/*
 * Represents the loading screen state as a single shared instance with no data.
 */
package app.ui.state;

public final class LoadingState implements ViewState {
    /**
     * Every LoadingState is equal to every other, so callers may compare against INSTANCE or by
     * type.
     */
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
        // A fixed hash keeps hashCode consistent with equals, since all instances are equal.
        return -1324507921;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
