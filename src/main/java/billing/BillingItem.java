package billing;

import com.quanoria.android.apps.billing.lib.android.model.core.BillingClientHolderImpl;

/**
 * Holds a single purchase reference as given; nothing is checked or copied.
 */
public final class BillingItem {
   public final BillingClientHolderImpl purchase;

    public BillingItem(BillingClientHolderImpl purchase) {
        this.purchase = purchase;
    }
}
