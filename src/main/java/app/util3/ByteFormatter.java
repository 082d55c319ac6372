package app.util3;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Outlined helpers of the original build: a new mutable set, and a byte count in megabytes.
 */
public final class ByteFormatter {
    private ByteFormatter() {}

    public static Set newSet() {
        return new LinkedHashSet();
    }

    public static String formatBytes(long bytes) {
        return (bytes / (1024 * 1024)) + " MB";
    }
}
