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
/**
 * Out of the build: the kinds of the first commit's ViewSortComparator that nothing of the app
 * uses, kept as they stand there (the comparators of wear complications, Compose nodes, views and
 * layout params, merged into it by the build's shrinker). ViewSortComparator.java holds the kinds
 * the app uses.
 */
public final class ViewSortComparatorLibraryCopies implements Comparator {

    /**
     * Selects the element type and sort key; items of another type throw ClassCastException.
     */
    public final int kind;

    public ViewSortComparatorLibraryCopies() {
        super();
        // Kind 0 compares ComplicationComponent values.
        kind = 0;
    }

    public ViewSortComparatorLibraryCopies(int kind) {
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
            case 10: {
                qa.a_2 a1 = (qa.a_2) o1;
                qa.a_2 a2 = (qa.a_2) o2;
                return t_2.l(a1.g, a2.g);
            }
            default:
                // The app's kinds, and trip points by date for any other, are ViewSortComparator's.
                return new ViewSortComparator(kind).compare(o1, o2);
        }
    }
}
