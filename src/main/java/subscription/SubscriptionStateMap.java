/*
 * Builds a table from MSubscriptionState ordinals to case numbers 1 through 4, assigned to
 * Purchased, ChangePlanAvailable, FreeTrialAvailable and PurchaseAvailable in that order; any
 * other constant keeps 0.
 */
package subscription;

import com.quanoria.android.apps.billing.lib.android.model.data.MSubscriptionState;

public abstract class SubscriptionStateMap {
    public static final int[] $SwitchMap$com$freemium$android$apps$billing$lib$android$model$data$MSubscriptionState;

    static {
        // The table is sized from values() at load time, so any constant's ordinal indexes within
        // bounds; each entry is guarded on its own, so a constant missing at runtime leaves only
        // its slot at 0.
        int[] mapping = new int[MSubscriptionState.values().length];
        try {
            mapping[MSubscriptionState.Purchased.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
        try {
            mapping[MSubscriptionState.ChangePlanAvailable.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
        try {
            mapping[MSubscriptionState.FreeTrialAvailable.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
        try {
            mapping[MSubscriptionState.PurchaseAvailable.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
        $SwitchMap$com$freemium$android$apps$billing$lib$android$model$data$MSubscriptionState = mapping;
    }
}
