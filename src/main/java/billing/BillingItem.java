package billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.quanoria.android.apps.billing.lib.android.model.core.BillingClientHolderImpl;

/**
 * Holds a single purchase reference as given; nothing is checked or copied. As the client's
 * connection listener, it hands each connection result to the holder's waiting callbacks.
 */
public final class BillingItem implements BillingClientStateListener {
   public final BillingClientHolderImpl purchase;

    public BillingItem(BillingClientHolderImpl purchase) {
        this.purchase = purchase;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        purchase.notifyCallbacks(purchase, result);
    }

    /** A lost connection reaches the waiters as a null result. */
    @Override
    public void onBillingServiceDisconnected() {
        purchase.notifyCallbacks(purchase, null);
    }
}
