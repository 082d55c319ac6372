package helpers;

import java.util.Arrays;

/**
 * Outlined String.format call of the original build: formats the first count arguments.
 */
public final class HashCombiner {
    private HashCombiner() {}

    public static String format(Object[] args, int count, String format, String message) {
        return String.format(format, Arrays.copyOf(args, count));
    }
}
