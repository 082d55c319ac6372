/*
 * Chains hash steps: each step adds a value's hash to the running acc and multiplies the sum by
 * multiplier, and the result becomes the next step's acc. With multiplier 31, hashes 5 then 2 from
 * acc 0 give 155, then 4929, and int overflow wraps silently. combine, combineInt on an int,
 * combineLong, combineFloat and combineBoolean compute a step, and the other combine-style steps
 * forward to them. The appendAndBuild steps end a toString, and the last two methods store a
 * layout node's composite key hash.
 */
package hashing;

import androidx.compose.runtime.Composer;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

/**
 * Outlined steps of generated hashCode and toString bodies: each combine step returns
 * (acc + hash(value)) * multiplier.
 */
public final class HashCombiner {
    private HashCombiner() {}

    /**
     * A null value hashes to 0, so it adds nothing before the multiply.
     */
    public static int combine(Object value, int acc, int multiplier) { return (acc + Objects.hashCode(value)) * multiplier; }
    public static int combineObject(Object value, int acc, int multiplier) { return combine(value, acc, multiplier); }
    public static int combineValue(Object value, int acc, int multiplier) { return combine(value, acc, multiplier); }
    public static int hashList(Object value, int acc, int multiplier) { return combine(value, acc, multiplier); }
    public static int combineInt(Object value, int acc, int multiplier) { return combine(value, acc, multiplier); }
    public static int combineInt(int value, int acc, int multiplier) { return (acc + value) * multiplier; }
    public static int combineInt(long value, int acc, int multiplier) { return combineLong(value, acc, multiplier); }
    public static int combineInt(boolean value, int acc, int multiplier) { return combineBoolean(value, acc, multiplier); }
    /**
     * Long.hashCode folds the high half into the low half with xor.
     */
    public static int combineLong(long value, int acc, int multiplier) { return (acc + Long.hashCode(value)) * multiplier; }
    public static int combineFloat(float value, int acc, int multiplier) { return (acc + Float.hashCode(value)) * multiplier; }
    public static int hashFloat(float value, int acc, int multiplier) { return combineFloat(value, acc, multiplier); }
    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false.
     */
    public static int combineBoolean(boolean value, int acc, int multiplier) { return (acc + Boolean.hashCode(value)) * multiplier; }
    public static int hashBoolean(boolean value, int acc, int multiplier) { return combineBoolean(value, acc, multiplier); }
    public static int appendBoolean(boolean value, int acc, int multiplier) { return combineBoolean(value, acc, multiplier); }
    public static int combineHash(int value, int acc, int multiplier) { return combineInt(value, acc, multiplier); }

    /**
     * The builder keeps the appended text, and the string returned is the whole builder.
     */
    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) { return sb.append(value).append(suffix).toString(); }
    public static String appendAndBuild(StringBuilder sb, long value, String suffix) { return sb.append(value).append(suffix).toString(); }
    public static String appendField(StringBuilder sb, boolean value, char end) { return sb.append(value).append(end).toString(); }

    /** The composite-key-hash step of a layout node: stores the hash when it is new or changed. */
    public static void updateCompositeKeyHash(int hash, Composer composer, int key, Function2 block) {
        // While inserting, the remembered slot is not compared, so the hash is always applied;
        // afterwards it is applied only when the stored value differs from key.
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), key)) {
            composer.updateRememberedValue(key);
            composer.apply(hash, block);
        }
    }

    public static void applyCompositeKeyHash(int hash, Composer composer, int key, Function2 block) {
        updateCompositeKeyHash(hash, composer, key, block);
    }
}
