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
    SHARE_WITH_FRIENDS;

    private static final en.a_2 $ENTRIES = kotlin.enums.a_2.a(values());

    public static en.a_2 getEntries() {
        return $ENTRIES;
    }
}
