package nodes;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import updater.Updater;

/** Compose's node updater under the name the decompiled callers use: forwards to {@link Updater}. */
public final class ComposeSetters {
    private ComposeSetters() {}

    public static void set(Composer composer, Object value, Function2 block) { Updater.set(composer, value, block); }
}
