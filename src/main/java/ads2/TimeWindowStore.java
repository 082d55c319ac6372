/*
 * Records a time window per key in SharedPreferences and tests whether the current moment lies
 * inside it. saveWindow stores the current UTC time as the start and that time plus the given
 * duration as the end, both in epoch milliseconds under the key pair from buildKeys.
 * isWithinWindow reads both back through readInstant and compares the current time against them.
 * When either stored value is absent or not positive, there is no window and isWithinWindow
 * returns false.
 */
package ads2;

import android.content.SharedPreferences;

import checks.Preconditions;

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;


import duration.DurationUtils;

import java.time.Clock;
import java.time.DateTimeException;
import java.time.Instant;

import kotlin.Pair;
import kotlin.time.DurationUnit;

import kotlin.ranges.ClosedRange;
import kotlin.ranges.RangesKt;

public final class TimeWindowStore {
    public final String keyPrefix;
    public final SharedPreferences preferences = AdvertHelper.getPreferences();

    public TimeWindowStore(String keyPrefix) {
        this.keyPrefix = keyPrefix;
    }

    public final boolean isWithinWindow(String keyPart) {
        Pair buildKeys = buildKeys(keyPart);
        String startKey = (String) buildKeys.getFirst();
        String endKey = (String) buildKeys.getSecond();
        SharedPreferences sharedPreferences = this.preferences;
        kotlinx.datetime.Instant start = readInstant(sharedPreferences, startKey);
        kotlinx.datetime.Instant end;
        // The end key is read only when a start was found; either one missing leaves the window
        // null.
        ClosedRange<kotlinx.datetime.Instant> window = (start == null || (end = readInstant(sharedPreferences, endKey)) == null)
                ? null : RangesKt.rangeTo(start, end);
        if (window == null) {
            return false;
        }
        kotlinx.datetime.Instant.Companion companion = kotlinx.datetime.Instant.Companion;
        Instant instant = Clock.systemUTC().instant();
        Preconditions.checkNotNullExpressionValue(instant, "instant(...)");
        companion.getClass();
        kotlinx.datetime.Instant now = new kotlinx.datetime.Instant(instant);
        // Both bounds are inclusive, so a now equal to the start or the end counts as inside; an
        // end stored before the start can never match.
        if (now.compareTo(window.getStart()) < 0 || now.compareTo(window.getEndInclusive()) > 0) {
            return false;
        }
        return true;
    }

    public final void saveWindow(long duration, String keyPart) {
        Pair buildKeys = buildKeys(keyPart);
        String startKey = (String) buildKeys.getFirst();
        String endKey = (String) buildKeys.getSecond();
        SharedPreferences.Editor edit = this.preferences.edit();
        kotlinx.datetime.Instant.Companion companion = kotlinx.datetime.Instant.Companion;
        companion.getClass();
        Instant instant = Clock.systemUTC().instant();
        Preconditions.checkNotNullExpressionValue(instant, "instant(...)");
        // The start is read from the clock before the end's own clock read, so the end is measured
        // from a slightly later instant.
        edit.putLong(startKey, new kotlinx.datetime.Instant(instant).toEpochMilliseconds());
        companion.getClass();
        Instant instant2 = Clock.systemUTC().instant();
        Preconditions.checkNotNullExpressionValue(instant2, "instant(...)");
        // The duration is split into whole seconds and a nanosecond remainder, which are added to
        // the instant in two steps.
        long seconds = DurationUtils.toLong(duration, DurationUnit.SECONDS);
        int nanos = DurationUtils.nanosPart(duration);
        kotlinx.datetime.Instant end;
        try {
            Instant plusNanos = instant2.plusSeconds(seconds).plusNanos(nanos);
            Preconditions.checkNotNullExpressionValue(plusNanos, "plusNanos(...)");
            end = new kotlinx.datetime.Instant(plusNanos);
        } catch (Exception e) {
            if ((e instanceof ArithmeticException) || (e instanceof DateTimeException)) {
                // Out of range: clamp to the latest or earliest representable time.
                end = new kotlinx.datetime.Instant(duration > 0 ? Instant.MAX : Instant.MIN);
            } else {
                // Only overflow and date-range failures are clamped; any other exception
                // propagates and nothing is committed.
                throw e;
            }
        }
        edit.putLong(endKey, end.toEpochMilliseconds());
        // commit blocks until the write is stored, and both keys are written in one edit.
        edit.commit();
    }

    /**
     * Example: prefix "ad" with keyPart "x" gives "ad_startTime_x" and "ad_endTime_x"; a null
     * keyPart is appended as the text "null" in both keys.
     */
    public final Pair buildKeys(String keyPart) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.keyPrefix);
        sb.append("_startTime_");
        sb.append(keyPart);
        String startKey = sb.toString();
        String endKey = this.keyPrefix + "_endTime_" + keyPart;
        return new Pair(startKey, endKey);
    }

    // Returns null when no positive time is stored under the key.
    public static kotlinx.datetime.Instant readInstant(SharedPreferences sharedPreferences, String key) {
        // -1 is the default for a missing key, so a missing key, a stored zero and a negative
        // value all end up as null below.
        Long stored = Long.valueOf(sharedPreferences.getLong(key, -1));
        kotlinx.datetime.Instant timestamp = null;
        if (stored.longValue() <= 0) {
            stored = null;
        }
        if (stored != null) {
            long longValue = stored.longValue();
            kotlinx.datetime.Instant.Companion companion = kotlinx.datetime.Instant.Companion;
            // The stored value is read as milliseconds since the Unix epoch, the unit saveWindow
            // writes.
            timestamp = companion.fromEpochMilliseconds(longValue);
        }
        return timestamp;
    }
}
