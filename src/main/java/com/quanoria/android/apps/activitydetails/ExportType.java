/*
 * Declares the same three export formats as the activities enum, but as a separate type, so values
 * from the two aren't interchangeable.
 */
package com.quanoria.android.apps.activitydetails;

public enum ExportType {
    GPX,
    KML,
    KMZ;

    private static final /* synthetic */ kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
