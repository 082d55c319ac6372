/*
 * Stateless navigation event. Any InnerNavigation equals any other, which matches the fixed hash,
 * and INSTANCE is the shared instance.
 */
package app.navigation;

public final class InnerNavigation implements NavigationEvent {
    public static final InnerNavigation INSTANCE = new InnerNavigation();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InnerNavigation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1100557976;
    }

    @Override
    public final String toString() {
        return "Inner";
    }
}
