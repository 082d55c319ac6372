/*
 * Holds the INITIAL_COUNT constant, computed once by initialCount as zero.
 */
package app.prompt;

public interface CountDefaults {
    public static final int INITIAL_COUNT = initialCount();

    static int initialCount() {
        return 0;
    }
}
