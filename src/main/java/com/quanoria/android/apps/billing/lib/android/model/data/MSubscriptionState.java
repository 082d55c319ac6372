/*
 * An enum of four subscription states, with an EnumEntries list built once from values() and
 * returned by getEntries.
 */
package com.quanoria.android.apps.billing.lib.android.model.data;

import kotlin.enums.EnumEntriesKt;

public enum MSubscriptionState {
    Purchased,
    ChangePlanAvailable,
    FreeTrialAvailable,
    PurchaseAvailable;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
