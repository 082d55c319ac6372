/*
 * Orders objects of many types for sorting, choosing the key by the kind number fixed at
 * construction. Each case casts both arguments to one type, takes a key from each (an id, a date
 * in milliseconds, a string, a priority or a billing period length) and returns t_2.l applied to
 * the two keys. Numbers without their own case (0 to 5, 10, negatives, and anything above 28) fall
 * to the default TripPoint date comparison. Objects of a type the kind does not expect make the
 * cast throw ClassCastException.
 */
package app.watchface.decomposition;

import app.billing.PurchaseInfo;
import app.prompt.PrioritizedAction;
import app.trip.GeoDataAnalyzeTripPointDict;
import app.trip.PhotoRecord;
import app.trip.TripPoint;
import dates.DateUtils;
import app.util.CommonUtils;
import com.android.billingclient.api.ProductDetails;
import java.time.Period;
import kotlin.collections.CollectionsKt;

import com.quanoria.android.apps.coreweathernetwork.model.NetworkWeatherFeedTimeSeries;
import com.quanoria.android.apps.networkmap.model.NetworkMapSource;
import com.google.android.gms.internal.play_billing.t_2;


import java.util.Comparator;
import java.util.Date;

import kotlin.Pair;

/**
 * Compares items of several types; the type is chosen by {@code kind}.
 */
public final class ViewSortComparator implements Comparator {

    /**
     * Set once in a constructor and never changed, so one instance always compares the same type
     * by the same key.
     */
    public final int kind;

    /**
     * kind 0 has no case of its own, so this comparator uses the default branch and orders
     * TripPoint objects by date.
     */
    public ViewSortComparator() {
        super();
        kind = 0;
    }

    public ViewSortComparator(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {

        switch (kind) {
            case 6: {
                GeoDataAnalyzeTripPointDict c1 = (GeoDataAnalyzeTripPointDict) o1;
                GeoDataAnalyzeTripPointDict c2 = (GeoDataAnalyzeTripPointDict) o2;
                // Cases 6 to 9 are identical: the key is the id of each item's startPoint, so the
                // startPoint of either item must not be null.
                return t_2.l(c1.startPoint.id, c2.startPoint.id);
            }
            case 7: {
                GeoDataAnalyzeTripPointDict c1 = (GeoDataAnalyzeTripPointDict) o1;
                GeoDataAnalyzeTripPointDict c2 = (GeoDataAnalyzeTripPointDict) o2;
                return t_2.l(c1.startPoint.id, c2.startPoint.id);
            }
            case 8: {
                GeoDataAnalyzeTripPointDict c1 = (GeoDataAnalyzeTripPointDict) o1;
                GeoDataAnalyzeTripPointDict c2 = (GeoDataAnalyzeTripPointDict) o2;
                return t_2.l(c1.startPoint.id, c2.startPoint.id);
            }
            case 9: {
                GeoDataAnalyzeTripPointDict c1 = (GeoDataAnalyzeTripPointDict) o1;
                GeoDataAnalyzeTripPointDict c2 = (GeoDataAnalyzeTripPointDict) o2;
                return t_2.l(c1.startPoint.id, c2.startPoint.id);
            }

            case 11: {
                Pair<String, ?> c1 = (Pair<String, ?>) o1;
                Pair<String, ?> c2 = (Pair<String, ?>) o2;
                // Only the String first element of each Pair is used, so pairs with equal first
                // elements compare by that alone, whatever their second elements hold.
                return t_2.l(c1.getFirst(), c2.getFirst());
            }
            case 12: {
                PurchaseInfo p1 = (PurchaseInfo) o1;
                // The key comes from the first pricing phase only. CollectionsKt.first throws
                // NoSuchElementException on an empty phase list, and Period.parse throws
                // DateTimeParseException if the billing period is not ISO-8601 text such as "P1M".
                String billingPeriod1 = ((ProductDetails.PricingPhase) CollectionsKt.first(p1.offerDetails.getPricingPhases().getPricingPhaseList())).getBillingPeriod();
                // Turning the Period into days puts periods written in different units, such as
                // months and years, on one scale before they are compared.
                Integer days1 = CommonUtils.Companion.toApproxDays(Period.parse(billingPeriod1));

                PurchaseInfo p2 = (PurchaseInfo) o2;
                String billingPeriod2 = ((ProductDetails.PricingPhase) CollectionsKt.first(p2.offerDetails.getPricingPhases().getPricingPhaseList())).getBillingPeriod();
                Integer days2 = CommonUtils.Companion.toApproxDays(Period.parse(billingPeriod2));

                return t_2.l(days1, days2);
            }
            case 13: {
                NetworkWeatherFeedTimeSeries w1 = (NetworkWeatherFeedTimeSeries) o1;
                NetworkWeatherFeedTimeSeries w2 = (NetworkWeatherFeedTimeSeries) o2;

                Date d1 = DateUtils.parseIsoDate(w1.getTime());
                // A time that DateUtils.parseIsoDate cannot parse (null) is given the key 0, so
                // every such entry gets the same key as the epoch instant.
                Long v1 = d1 != null ? d1.getTime(): 0L;
                Date d2 = DateUtils.parseIsoDate(w2.getTime());
                Long v2 = d2 != null ? d2.getTime(): 0L;

                return t_2.l(v1, v2);
            }
            case 14: {
                TripPoint t1 = (TripPoint) o1;
                TripPoint t2 = (TripPoint) o2;
                // Cases 14 and 23 use the TripPoint id, while cases 15 to 22 and the default use
                // the date.
                return t_2.l(t1.id, t2.id);
            }
            case 15: {
                TripPoint c1 = (TripPoint) o1;
                TripPoint c2 = (TripPoint) o2;
                // Cases 15 to 22 are identical to the default. They compare date.getTime() in
                // milliseconds, so each TripPoint needs a non-null date.
                return t_2.l(c1.date.getTime(), c2.date.getTime());
            }
            case 16: {
                TripPoint c1 = (TripPoint) o1;
                TripPoint c2 = (TripPoint) o2;
                return t_2.l(c1.date.getTime(), c2.date.getTime());
            }
            case 17: {
                TripPoint c1 = (TripPoint) o1;
                TripPoint c2 = (TripPoint) o2;
                return t_2.l(c1.date.getTime(), c2.date.getTime());
            }
            case 18: {
                TripPoint c1 = (TripPoint) o1;
                TripPoint c2 = (TripPoint) o2;
                return t_2.l(c1.date.getTime(), c2.date.getTime());
            }
            case 19: {
                TripPoint c1 = (TripPoint) o1;
                TripPoint c2 = (TripPoint) o2;
                return t_2.l(c1.date.getTime(), c2.date.getTime());
            }
            case 20: {
                TripPoint c1 = (TripPoint) o1;
                TripPoint c2 = (TripPoint) o2;
                return t_2.l(c1.date.getTime(), c2.date.getTime());
            }
            case 21: {
                TripPoint c1 = (TripPoint) o1;
                TripPoint c2 = (TripPoint) o2;
                return t_2.l(c1.date.getTime(), c2.date.getTime());
            }
            case 22: {
                TripPoint c1 = (TripPoint) o1;
                TripPoint c2 = (TripPoint) o2;
                return t_2.l(c1.date.getTime(), c2.date.getTime());
            }
            case 23: {
                TripPoint t1 = (TripPoint) o1;
                TripPoint t2 = (TripPoint) o2;
                return t_2.l(t1.id, t2.id);
            }
            case 24: {
                String s1 = (String) o1;
                String s2 = (String) o2;
                // Case 24 passes the two Strings to t_2.l directly, with no key taken from them.
                return t_2.l(s1, s2);
            }
            case 25: {
                Pair<String, ?> c1 = (Pair<String, ?>) o1;
                Pair<String, ?> c2 = (Pair<String, ?>) o2;
                // Same as case 11: only the String first element of each Pair is compared.
                return t_2.l(c1.getFirst(), c2.getFirst());
            }
            case 26: {
                Pair<?, PrioritizedAction> p1 = (Pair<?, PrioritizedAction>) o1;
                Pair<?, PrioritizedAction> p2 = (Pair<?, PrioritizedAction>) o2;
                // The arguments are passed in swapped order, p2 before p1, so the result is the
                // reverse of comparing p1's priority with p2's.
                return t_2.l(p2.getSecond().getPriority(), p1.getSecond().getPriority());
            }
            case 27: {
                PhotoRecord c1 = (PhotoRecord) o1;
                PhotoRecord c2 = (PhotoRecord) o2;
                // The trip dates are negated before being passed, which reverses their numeric
                // order. For example, 1000 and 2000 become -1000 and -2000.
                return t_2.l(-c1.trip.date.getTime(), -c2.trip.date.getTime());
            }
            case 28: {
                NetworkMapSource p1 = (NetworkMapSource) o1;
                NetworkMapSource p2 = (NetworkMapSource) o2;
                // As in case 27, the priorities are negated, so a priority of 5 is passed as -5
                // and a priority of 2 as -2.
                return t_2.l(-p1.getPriority(), -p2.getPriority());
            }
            default: {
                TripPoint c1 = (TripPoint) o1;
                TripPoint c2 = (TripPoint) o2;
                // Reached for every kind without its own case. It compares TripPoint dates in
                // milliseconds, just as cases 15 to 22 do.
                return t_2.l(c1.date.getTime(), c2.date.getTime());
            }
        }
    }
}
