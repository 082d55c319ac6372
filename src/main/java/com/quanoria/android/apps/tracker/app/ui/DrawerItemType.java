package com.quanoria.android.apps.tracker.app.ui;

/**
 * getEntries returns these in declaration order, so reordering changes that list.
 */
public enum DrawerItemType {
    SETTINGS,
    PREMIUM,
    WEB_PANEL,
    CONTACT_US,
    SHOW_INTRO,
    MORE_APPLICATIONS,
    RATE_US,
    SHARE_WITH_FRIENDS,
    /** The store page of the app; no drawer item has it. */
    MARKET;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
