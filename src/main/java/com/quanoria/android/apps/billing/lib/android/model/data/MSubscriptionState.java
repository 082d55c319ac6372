package com.quanoria.android.apps.billing.lib.android.model.data;

import kotlin.enums.a_2;

public enum MSubscriptionState {
    Purchased,
    ChangePlanAvailable,
    FreeTrialAvailable,
    PurchaseAvailable;

    /**
     * Built once from values(), so entry order follows declaration order.
     */
    private static final en.a_2 $ENTRIES = a_2.a(values());

    public static en.a_2 getEntries() {
        return $ENTRIES;
    }
}
