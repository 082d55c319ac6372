package com.quanoria.android.apps.activities;

public enum ExportType {
    GPX,
    KML,
    KMZ;

    /**
     * Built once from values(), so getEntries returns the same object on every call.
     */
    private static final /* synthetic */ en.a_2 $ENTRIES = kotlin.enums.a_2.a(values());

    public static en.a_2 getEntries() {
        return $ENTRIES;
    }
}
