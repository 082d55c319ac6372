package androidx.compose.ui;

import androidx.compose.runtime.Composer;

/** The modifier step of the decompiled composables under the shrinker's name: forwards to {@link ComposedModifierKt}. */
public final class b_2 {
    private b_2() {}

    public static Modifier e(Composer composer, Modifier modifier) { return ComposedModifierKt.materializeModifier(composer, modifier); }
}
