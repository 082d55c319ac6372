package app.watchface.decomposition;

import android.support.wearable.watchface.decomposition.ComplicationComponent;
import android.view.View;

import app.billing.BillingPeriod;
import app.billing.BillingPeriodExt;
import app.billing.PurchaseInfo;
import app.prompt.PrioritizedAction;
import app.trip.GeoDataAnalyzeTripPointDict;
import app.trip.PhotoRecord;
import app.trip.TripPoint;
import app.util.DateUtils;

import com.quanoria.android.apps.coreweathernetwork.model.NetworkWeatherFeedTimeSeries;
import com.quanoria.android.apps.networkmap.model.NetworkMapSource;
import com.google.android.gms.internal.play_billing.t_2;

import h5.n0_2;
import h5.y0_2;

import java.util.Comparator;
import java.util.Date;
import java.util.WeakHashMap;

import kotlin.Pair;

/**
 * Compares items of several types; the type is chosen by {@code kind}.
 */
public final class ViewSortComparator implements Comparator {

    /**
     * Selects the element type and sort key; items of another type throw ClassCastException.
     */
    public final int kind;

    public ViewSortComparator() {
        super();
        // Kind 0 compares ComplicationComponent values.
        kind = 0;
    }

    public ViewSortComparator(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * Only kind 3 takes the float branch; every other kind, 5 included, uses the layout-param
     * flag.
     */
    public final int _compareViews(View v1, View v2) {
        switch (kind) {
            case 3: {
                // Reading this field initializes the view helper class.
                WeakHashMap viewMap = y0_2.a;
                // Views are ordered by descending value, and NaN compares equal to anything.
                float a = n0_2.m(v1);
                float b = n0_2.m(v2);
                if (a > b) {
                    return -1;
                } else if (a < b) {
                    return 1;
                }
                return 0;
            }
            default: {
                // Both views must carry f7.d_2 layout params, or the cast throws.
                f7.d_2 lp = (f7.d_2) v1.getLayoutParams();
                f7.d_2 llp = (f7.d_2) v2.getLayoutParams();
                boolean flag = lp.a;
                // A view whose flag is set orders after one whose flag is clear.
                if (flag != llp.a) {
                    return flag ? 1 : -1;
                }
                return 0;
            }
        }
    }

    @Override
    public final int compare(Object o1, Object o2) {

        switch (kind) {
            case 0: {
                ComplicationComponent c1 = (ComplicationComponent) o1;
                ComplicationComponent c2 = (ComplicationComponent) o2;

                // Descending, since c1 is subtracted from c2.
                return c2.a() - c1.a();
            }
            case 1: {
                androidx.compose.ui.node.g_2 child1 = (androidx.compose.ui.node.g_2) o1;
                androidx.compose.ui.node.g_2 child2 = (androidx.compose.ui.node.g_2) o2;
                int res = gi.a_2.p(child1.k, child2.k);
                // Breaks ties by hash code; the result is 0 only when both keys and hashes match.
                if (res == 0)
                    return gi.a_2.p(child1.hashCode(), child2.hashCode());
                return res;
            }
            case 2: {
                u3.d_2 t1 = (u3.d_2) o1;
                u3.d_2 t2 = (u3.d_2) o2;
                return t_2.l(t1.b, t2.b);
            }
            case 3: {
                View v1 = (View) o1;
                View v2 = (View) o2;
                // Same as kind 5, but _compareViews switches on kind, so only this kind uses the
                // float key.
                return _compareViews(v1, v2);
            }
            case 4: {
                f7.c_2 c1 = (f7.c_2) o1;
                f7.c_2 c2 = (f7.c_2) o2;
                return c1.a - c2.a;
            }
            case 5: {
                View v1 = (View) o1;
                View v2 = (View) o2;
                // Because kind is 5 here, _compareViews uses the layout-param flag, not the float
                // value.
                return _compareViews(v1, v2);
            }
            case 6: {
                GeoDataAnalyzeTripPointDict c1 = (GeoDataAnalyzeTripPointDict) o1;
                GeoDataAnalyzeTripPointDict c2 = (GeoDataAnalyzeTripPointDict) o2;
                // Kinds 6 to 9 behave identically, all comparing start point ids.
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

            case 10: {
                qa.a_2 a1 = (qa.a_2) o1;
                qa.a_2 a2 = (qa.a_2) o2;
                return t_2.l(a1.g, a2.g);
            }
            case 11: {
                Pair<String, ?> c1 = (Pair<String, ?>) o1;
                Pair<String, ?> c2 = (Pair<String, ?>) o2;
                return t_2.l(c1.a, c2.a);
            }
            case 12: {
                PurchaseInfo p1 = (PurchaseInfo) o1;
                // Both offers must resolve to a billing period string that BillingPeriod can
                // parse.
                String billingPeriod1 = ((s8.i_2) kotlin.collections.d_2.r1(p1.offerDetails.d.a)).c;
                Integer days1 = BillingPeriodExt.toApproxDays(BillingPeriod.Companion.parse(billingPeriod1));

                PurchaseInfo p2 = (PurchaseInfo) o2;
                String billingPeriod2 = ((s8.i_2) kotlin.collections.d_2.r1(p2.offerDetails.d.a)).c;
                Integer days2 = BillingPeriodExt.toApproxDays(BillingPeriod.Companion.parse(billingPeriod2));

                // Offers are compared by approximate day count of their billing period.
                return t_2.l(days1, days2);
            }
            case 13: {
                NetworkWeatherFeedTimeSeries w1 = (NetworkWeatherFeedTimeSeries) o1;
                NetworkWeatherFeedTimeSeries w2 = (NetworkWeatherFeedTimeSeries) o2;

                Date d1 = DateUtils.parseDate(w1.getTime());
                // A time that fails to parse becomes 0 and sorts as if at the epoch, e.g. null and
                // null compare equal.
                Long v1 = d1 != null ? d1.getTime(): 0L;
                Date d2 = DateUtils.parseDate(w2.getTime());
                Long v2 = d2 != null ? d2.getTime(): 0L;

                return t_2.l(v1, v2);
            }
            case 14: {
                TripPoint t1 = (TripPoint) o1;
                TripPoint t2 = (TripPoint) o2;
                return t_2.l(t1.id, t2.id);
            }
            case 15: {
                TripPoint c1 = (TripPoint) o1;
                TripPoint c2 = (TripPoint) o2;
                // Kinds 15 to 22 and the default compare by date; the dates must not be null.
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
                return t_2.l(s1, s2);
            }
            case 25: {
                Pair<String, ?> c1 = (Pair<String, ?>) o1;
                Pair<String, ?> c2 = (Pair<String, ?>) o2;
                // Same as kind 11, keyed on the pair's first value.
                return t_2.l(c1.a, c2.a);
            }
            case 26: {
                Pair<?, PrioritizedAction> p1 = (Pair<?, PrioritizedAction>) o1;
                Pair<?, PrioritizedAction> p2 = (Pair<?, PrioritizedAction>) o2;
                // The arguments are swapped compared with the other cases, giving the reverse
                // order by priority.
                return t_2.l(p2.b.getPriority(), p1.b.getPriority());
            }
            case 27: {
                PhotoRecord c1 = (PhotoRecord) o1;
                PhotoRecord c2 = (PhotoRecord) o2;
                // Negating both times reverses the order relative to kinds 15 to 22.
                return t_2.l(-c1.item.date.getTime(), -c2.item.date.getTime());
            }
            case 28: {
                NetworkMapSource p1 = (NetworkMapSource) o1;
                NetworkMapSource p2 = (NetworkMapSource) o2;
                // Negated priorities reverse the order, as in kind 27.
                return t_2.l(-p1.getPriority(), -p2.getPriority());
            }
            default: {
                TripPoint c1 = (TripPoint) o1;
                TripPoint c2 = (TripPoint) o2;
                return t_2.l(c1.date.getTime(), c2.date.getTime());
            }
        }
    }
}
