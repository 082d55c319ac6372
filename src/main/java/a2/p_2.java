package a2;

import androidx.compose.runtime.Composer;
import hashing.HashCombiner;
import kotlin.jvm.functions.Function2;

/** Merged helper of the original build, kept under its name for its decompiled callers: each member forwards to {@link HashCombiner}, or concatenates. */
public final class p_2 {
    private p_2() {}

    public static String j(String text, Object value) { return text + value; }
    public static int e(Object value, int acc, int multiplier) { return HashCombiner.combine(value, acc, multiplier); }
    public static int f(boolean value, int acc, int multiplier) { return HashCombiner.combineBoolean(value, acc, multiplier); }
    public static int a(float value, int acc, int multiplier) { return HashCombiner.combineFloat(value, acc, multiplier); }
    public static void s(int hash, Composer composer, int key, Function2 block) { HashCombiner.updateCompositeKeyHash(hash, composer, key, block); }
}
