package androidx.compose.ui.node;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The layout node's constructor and setters ({@link ComposeUiNode.Companion}) under the shrinker's
 * names that the decompiled composables use.
 */
public final class d_2 {
    private d_2() {}

    public static final Function0 b = ComposeUiNode.Companion.getConstructor();
    public static final Function2 c = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 f = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 i = ComposeUiNode.Companion.getSetCompositeKeyHash();
}
