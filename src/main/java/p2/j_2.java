package p2;

import androidx.compose.ui.Modifier;

/** Compose's Modifier companion under the shrinker's name that the decompiled callers use. */
public final class j_2 {
    private j_2() {}

    public static final Modifier.Companion b = Modifier.Companion;
}
