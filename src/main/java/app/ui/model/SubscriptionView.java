/*
 * Carries the display strings for a monthly and an annual subscription choice together with the
 * OfferPair they came from, as an immutable value. Every field takes part in equals, hashCode and
 * toString, in declaration order. Two views built from identical texts but different source offers
 * are therefore not equal.
 */
package app.ui.model;

import checks.Preconditions;

import offers.OfferPair;

import formatting.Formatter;

public final class SubscriptionView {

    public final String monthlyPrice;

    public final String annualPrice;

    public final String annualPrice2;

    public final String annualPriceReduction;

    public final String monthlyActionText;

    public final String annualActionText;

    public final OfferPair source;

    /**
     * No field is checked here, yet hashCode dereferences monthlyPrice directly, so that one must
     * be non-null before the view is hashed or placed in a set.
     */
    public SubscriptionView(String monthlyPrice, String annualPrice, String annualPrice2, String annualPriceReduction, String monthlyActionText, String annualActionText, OfferPair source) {
        this.monthlyPrice = monthlyPrice;
        this.annualPrice = annualPrice;
        this.annualPrice2 = annualPrice2;
        this.annualPriceReduction = annualPriceReduction;
        this.monthlyActionText = monthlyActionText;
        this.annualActionText = annualActionText;
        this.source = source;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionView)) {
            return false;
        }
        SubscriptionView subscriptionView = (SubscriptionView) obj;
        if (!Preconditions.areEqual(this.monthlyPrice, subscriptionView.monthlyPrice)) {
            return false;
        }
        if (!Preconditions.areEqual(this.annualPrice, subscriptionView.annualPrice)) {
            return false;
        }
        if (!Preconditions.areEqual(this.annualPrice2, subscriptionView.annualPrice2)) {
            return false;
        }
        if (!Preconditions.areEqual(this.annualPriceReduction, subscriptionView.annualPriceReduction)) {
            return false;
        }
        if (!Preconditions.areEqual(this.monthlyActionText, subscriptionView.monthlyActionText)) {
            return false;
        }
        if (!Preconditions.areEqual(this.annualActionText, subscriptionView.annualActionText)) {
            return false;
        }
        // source is compared as well, so matching prices and texts alone do not make two views
        // equal.
        if (!Preconditions.areEqual(this.source, subscriptionView.source)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from monthlyPrice.hashCode() * 31 and folds in annualPrice, annualPrice2,
        // annualPriceReduction, monthlyActionText and annualActionText in that order through
        // Formatter.combineHash, each call passing 31 as its last argument; reordering these calls
        // changes every resulting hash.
        int partial = Formatter.combineHash(this.annualActionText, Formatter.combineHash(this.monthlyActionText, Formatter.combineHash(this.annualPriceReduction, Formatter.combineHash(this.annualPrice2, Formatter.combineHash(this.annualPrice, this.monthlyPrice.hashCode() * 31, 31), 31), 31), 31), 31);
        OfferPair offerPair = this.source;
        // A null source adds 0, so a view with no offer hashes to its text part alone.
        return partial + (offerPair == null ? 0 : offerPair.hashCode());
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SubscriptionView(monthlyPrice=");
        builder.append(this.monthlyPrice);
        builder.append(", annualPrice=");
        builder.append(this.annualPrice);
        builder.append(", annualPrice2=");
        builder.append(this.annualPrice2);
        builder.append(", annualPriceReduction=");
        builder.append(this.annualPriceReduction);
        builder.append(", monthlyActionText=");
        builder.append(this.monthlyActionText);
        builder.append(", annualActionText=");
        builder.append(this.annualActionText);
        builder.append(", source=");
        builder.append(this.source);
        builder.append(")");
        return builder.toString();
    }
}
