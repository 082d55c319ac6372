package q;

import hashing.HashCombiner;

/** Merged helper of the original build, kept under its name for its decompiled callers: each member forwards to {@link HashCombiner}. */
public final class c_2 {
    private c_2() {}

    public static int b(Object value, int acc, int multiplier) { return HashCombiner.combine(value, acc, multiplier); }
}
