package k0;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import updater.Updater;

/** Compose's node updater under the name the decompiled callers use: forwards to {@link Updater}. */
public final class g_2 {
    private g_2() {}

    public static void M(Composer composer, Object value, Function2 block) { Updater.set(composer, value, block); }
}
