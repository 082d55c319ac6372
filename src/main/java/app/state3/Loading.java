/*
 * Holds the single Loading UiState: INSTANCE is shared, any Loading equals any other, and all of
 * them hash to the same constant.
 */
package app.state3;

public final class Loading implements UiState
{
    public static final Loading INSTANCE = new Loading();

    public boolean equals(Object other) {
        return this == other || other instanceof Loading;
    }

    public int hashCode() {
        return -1926902508;
    }

    public String toString() {
        return "Loading";
    }
}
