/*
 * Turns subscription data into display strings using the app's string resources: a monthly price
 * line from an OfferState and a button label chosen by subscription state. The context comes from
 * the lifecycle manager, which must already exist when the formatter is constructed.
 */
package subscription;

import android.content.Context;

import app.packages.PackageHelper;
import app.prompt.CountDefaults;

import checks.Preconditions;

import com.quanoria.android.apps.billing.lib.android.model.data.MSubscriptionState;
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl;
import com.quanoria.android.apps.skipal.R;

import java.util.Currency;

import kotlin.NoWhenBranchMatchedException;

import offer.OfferState;

public final class SubscriptionTextFormatter {

    public final Context context;

    public final PackageHelper priceFormatter;

    public SubscriptionTextFormatter() {
        PackageHelper packageHelper = new PackageHelper();
        this.priceFormatter = packageHelper;
        int i = CountDefaults.INITIAL_COUNT;
        LifecycleManagerImpl lifecycleManagerImpl = LifecycleManagerImpl.instance;
        // Throws IllegalArgumentException before context is assigned if the lifecycle manager is
        // not yet set.
        if (lifecycleManagerImpl == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        this.context = lifecycleManagerImpl.context;
    }

    public final String formatPrice(OfferState offerState) {
        double price = offerState.price;
        this.priceFormatter.getClass();
        Currency currency = offerState.currency;
        // The amount is formatted through PackageHelper's static method; the getClass call above
        // only makes a null priceFormatter throw.
        String formatCurrencyAmount = PackageHelper.formatCurrencyAmount(price, currency);
        String string = this.context.getString(R.string.monthCap);
        // The result reads amount, space, currency symbol, " / ", then the monthCap text; amount
        // text A, symbol S and resource text M give "A S / M".
        String s = formatCurrencyAmount + " " + currency.getSymbol() + " / " + string;
        Preconditions.checkExpressionNotNull(s, "toString(...)");
        return s;
    }

    public final String getButtonLabel(MSubscriptionState mSubscriptionState, int i) {
        Context context = this.context;
        String string;
        // Switches on the raw ordinal: 0 gives the manage label, 1 change plan, 2 the free-trial
        // label and 3 purchase; any other ordinal throws NoWhenBranchMatchedException.
        switch (mSubscriptionState.ordinal()) {
            case 0:
                string = context.getString(R.string.manage);
                Preconditions.checkExpressionNotNull(string, "getString(...)");
                return string;
            case 1:
                string = context.getString(R.string.changePlan);
                Preconditions.checkExpressionNotNull(string, "getString(...)");
                return string;
            case 2:
                // i is the format argument of startFreeTrial; for example, 7 inserts 7 into that
                // text.
                string = context.getString(R.string.startFreeTrial, Integer.valueOf(i));
                Preconditions.checkExpressionNotNull(string, "getString(...)");
                return string;
            case 3:
                string = context.getString(R.string.purchase);
                Preconditions.checkExpressionNotNull(string, "getString(...)");
                return string;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
