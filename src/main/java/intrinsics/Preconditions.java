package intrinsics;

import kotlin.jvm.internal.Intrinsics;

/** The Kotlin runtime's checks under the name the decompiled callers use: each member forwards to {@link Intrinsics}. */
public final class Preconditions {
    private Preconditions() {}

    public static boolean areEqual(Object first, Object second) { return Intrinsics.areEqual(first, second); }
    public static void checkNotNull(Object value) { Intrinsics.checkNotNull(value); }
    public static void checkNotNull(Object value, String name) { Intrinsics.checkNotNull(value, name); }
    public static void checkNotNullExpressionValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkNotNullParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
}
