/*
 * Defines a single intent extra key, ONGOING, whose string name is fixed per constant and read
 * back through getNamed.
 */
package com.quanoria.android.apps.tracker.coremodel.base;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IntentExtra {

    ONGOING("ongoing");

    private static final EnumEntries<IntentExtra> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<IntentExtra> getEntries() {
        return $ENTRIES;
    }

    /**
     * Key text, e.g. "ongoing" for ONGOING; assigned once by the constructor.
     */
    private final String named;

    private IntentExtra(final String named) {
        this.named = named;
    }

    public final String getNamed() {
        return this.named;
    }
}
