package errors;

import androidx.compose.runtime.ComposablesKt;

/** Compose's invalid-applier error under the name the decompiled callers use. */
public final class Composables {
    private Composables() {}

    public static void invalidApplier() { ComposablesKt.invalidApplier(); }
}
