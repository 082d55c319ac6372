package formatting;

import java.util.Objects;

/**
 * Outlined steps of generated hashCode and toString bodies: each combine step returns
 * (acc + hash(value)) * multiplier.
 */
public final class Formatter {
    private Formatter() {}

    public static int combine(Object value, int acc, int multiplier) { return (acc + Objects.hashCode(value)) * multiplier; }
    public static int appendHash(Object value, int acc, int multiplier) { return combine(value, acc, multiplier); }
    public static int combineHash(Object value, int acc, int multiplier) { return combine(value, acc, multiplier); }
    public static int combineString(Object value, int acc, int multiplier) { return combine(value, acc, multiplier); }
    public static int combineDouble(double value, int acc, int multiplier) { return (acc + Double.hashCode(value)) * multiplier; }

    public static String concat(String a, String b, String c) { return a + b + c; }
}
