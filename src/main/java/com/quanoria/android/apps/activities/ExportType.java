/*
 * Lists the three export formats; getEntries returns an entries list built once from values() when
 * the enum loads.
 */
package com.quanoria.android.apps.activities;

public enum ExportType {
    GPX,
    KML,
    KMZ;

    private static final /* synthetic */ kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
