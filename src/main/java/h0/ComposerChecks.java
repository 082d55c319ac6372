package h0;

import androidx.compose.runtime.ComposablesKt;

/** Compose's invalid-applier error under the name the decompiled callers use. */
public final class ComposerChecks {
    private ComposerChecks() {}

    public static void invalidApplier() { ComposablesKt.invalidApplier(); }
}
