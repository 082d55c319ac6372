package h0;

import androidx.compose.runtime.ComposablesKt;

/** Compose's invalid-applier error under the name the decompiled callers use. */
public final class e_2 {
    private e_2() {}

    public static void v() { ComposablesKt.invalidApplier(); }
}
