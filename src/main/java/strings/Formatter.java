package strings;

/**
 * Outlined StringBuilder start of generated toString bodies.
 */
public final class Formatter {
    private Formatter() {}

    public static StringBuilder newBuilder(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
