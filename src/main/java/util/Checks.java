package util;

import kotlin.jvm.internal.Intrinsics;

/** The Kotlin runtime's checks under the name the decompiled callers use: each member forwards to {@link Intrinsics}. */
public final class Checks {
    private Checks() {}

    public static boolean areEqual(Object first, Object second) { return Intrinsics.areEqual(first, second); }
    public static void checkNotNull(Object value) { Intrinsics.checkNotNull(value); }
    public static void checkNotNull(Object value, String name) { Intrinsics.checkNotNull(value, name); }
}
