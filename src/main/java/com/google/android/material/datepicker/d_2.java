package com.google.android.material.datepicker;

/**
 * Not Material: the name under which the app's files call the shrinker's outlined string and hash
 * steps of generated toString and hashCode bodies. Each member does one step.
 */
public final class d_2 {
    private d_2() {}

    public static String h(String a, String b, String c) { return a + b + c; }

    public static String l(StringBuilder builder, Object value, String end) { return builder.append(value).append(end).toString(); }

    public static StringBuilder n(String a, int b, String c, int d, String e) { return new StringBuilder(a).append(b).append(c).append(d).append(e); }

    public static int b(long color, int acc, int multiplier) { return (acc + Long.hashCode(color)) * multiplier; }
}
