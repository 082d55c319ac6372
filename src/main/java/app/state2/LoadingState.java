/*
 * Data-free loading variant of UiState kept as one shared INSTANCE; any LoadingState equals any
 * other, and all hash to the same fixed constant.
 */
package app.state2;

public final class LoadingState implements UiState
{
    public static final LoadingState INSTANCE;
    
    static {
        INSTANCE = new LoadingState();
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof LoadingState && true);
    }
    
    @Override
    public final int hashCode() {
        return -671449854;
    }
    
    @Override
    public final String toString() {
        return "Loading";
    }
}
