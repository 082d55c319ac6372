/*
 * Static forwarders that let Java callers reach Kotlin's null checks, its equality and comparison
 * helpers and Duration building without naming the Kotlin classes. No member holds state, and each
 * returns or throws what its target does.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * The Kotlin runtime's checks under the name the decompiled callers use: each member forwards to
 * {@link Intrinsics} or kotlin.time.
 */
public final class Preconditions {
    /**
     * No instance is ever needed, since every member is static.
     */
    private Preconditions() {}

    /**
     * Null-aware equality: two nulls are equal, a null against a value is not, and equals is never
     * called on null.
     */
    public static boolean areEqual(Object first, Object second) { return Intrinsics.areEqual(first, second); }
    public static int compare(int first, int second) { return Intrinsics.compare(first, second); }
    public static void checkNotNull(Object value) { Intrinsics.checkNotNull(value); }
    public static void checkNotNull(Object value, String name) { Intrinsics.checkNotNull(value, name); }
    /**
     * These four names all run the same parameter check, which throws when value is null and names
     * the parameter in its message.
     */
    public static void checkNotNullParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static void checkParameterNotNull(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static void checkParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static void checkValue(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    /**
     * The four expression forms likewise share one check, for a value returned by a call, and name
     * the expression in the message.
     */
    public static void checkNotNullExpressionValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkNotNullExpression(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkExpressionNotNull(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkExpression(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void throwUninitialized(String name) { Intrinsics.throwUninitializedPropertyAccessException(name); }
    public static void throwUninitializedProperty(String name) { Intrinsics.throwUninitializedProperty(name); }
    /**
     * The Duration comes back as its underlying long, so callers pass it on as a raw number. The
     * double overload throws IllegalArgumentException on NaN.
     */
    public static long toDuration(int value, DurationUnit unit) { return DurationKt.toDuration(value, unit); }
    public static long toDuration(long value, DurationUnit unit) { return DurationKt.toDuration(value, unit); }
    public static long toDuration(double value, DurationUnit unit) { return DurationKt.toDuration(value, unit); }
    public static long toDurationOfInt(int value, DurationUnit unit) { return DurationKt.toDuration(value, unit); }
}
