package p2;

import androidx.compose.ui.Modifier;

/** Compose's Modifier companion under the name the decompiled callers use. */
public final class ModifierCompanion {
    private ModifierCompanion() {}

    public static final Modifier.Companion INSTANCE = Modifier.Companion;
}
