package helpers;

import java.util.Arrays;

/**
 * Outlined String.format and concatenation calls of the original build: format formats the first
 * count arguments.
 */
public final class HashCombiner {
    private HashCombiner() {}

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String format(Object[] args, int count, String format, String message) {
        return String.format(format, Arrays.copyOf(args, count));
    }
}
