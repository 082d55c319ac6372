package common;

import kotlin.Unit;

/** Kotlin's Unit under the name the decompiled callers use. */
public final class UnitResult {
    private UnitResult() {}

    public static final Unit INSTANCE = Unit.INSTANCE;
    public static final Unit unit = Unit.INSTANCE;
}
