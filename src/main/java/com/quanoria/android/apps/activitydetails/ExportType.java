package com.quanoria.android.apps.activitydetails;

public enum ExportType {
    GPX,
    KML,
    KMZ;

    /**
     * Built once from values(); getEntries hands out that same object each time.
     */
    private static final /* synthetic */ en.a_2 $ENTRIES = kotlin.enums.a_2.a(values());

    public static en.a_2 getEntries() {
        return $ENTRIES;
    }
}
