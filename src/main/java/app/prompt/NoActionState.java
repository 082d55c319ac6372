/*
 * Stateless prompt state. INSTANCE is the shared value, and any NoActionState equals it, with a
 * fixed hash code and the text NoAction.
 */
package app.prompt;

public final class NoActionState implements PromptState {
    public static final NoActionState INSTANCE = new NoActionState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NoActionState;
    }

    @Override
    public final int hashCode() {
        return 1530956709;
    }

    @Override
    public final String toString() {
        return "NoAction";
    }
}
