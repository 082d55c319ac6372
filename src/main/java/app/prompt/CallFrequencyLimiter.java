/*
 * Decides whether a rate-limited event may fire, keeping all of its state in SharedPreferences.
 * tryTrigger counts each call. It fires only when enough calls have accumulated, enough time has
 * passed since this limiter last fired, and enough time has passed since any limiter on the same
 * preferences fired. isMinTimePassed reads a stored timestamp and saveCurrentTime stamps one;
 * every firing resets the count and stamps both timestamps.
 */
package app.prompt;

import android.content.SharedPreferences;

import duration.DurationUtils;

import java.time.Clock;
import java.time.Instant;
import checks.Preconditions;

public final class CallFrequencyLimiter {
    public final SharedPreferences prefs;
    public final DurationUtils minTime;
    public final Integer minNumberOfCalls;
    public final DurationUtils sharedMinTime;
    public final boolean firstTimeDefault;
    public final String lastTimeKey;
    public final String numberOfCallsKey;
    public final String sharedLastTimeKey;
    public final String firstTimeKey;

    public CallFrequencyLimiter(SharedPreferences prefs, String key, DurationUtils minTime, Integer num, DurationUtils sharedMinTime, boolean firstTimeDefault) {
        this.prefs = prefs;
        this.minTime = minTime;
        this.minNumberOfCalls = num;
        this.sharedMinTime = sharedMinTime;
        this.firstTimeDefault = firstTimeDefault;
        this.lastTimeKey = "lastTime_".concat(key);
        this.numberOfCallsKey = "numberOfCalls_".concat(key);
        // Not suffixed with key, so all limiters built on the same preferences share this one
        // timestamp.
        this.sharedLastTimeKey = "sharedLastTime";
        this.firstTimeKey = "firstTime_".concat(key);
        // A null limit disables that check; a negative one throws IllegalArgumentException, while
        // zero is accepted.
        boolean z = minTime != null && DurationUtils.isNegative(minTime.rawValue);
        if (!(!z)) {
            throw new IllegalArgumentException("minTime has to be positive".toString());
        }
        boolean z2 = num != null && num.intValue() < 0;
        if (!(!z2)) {
            throw new IllegalArgumentException("minNumberOfCalls has to be positive".toString());
        }
        boolean z3 = sharedMinTime != null && DurationUtils.isNegative(sharedMinTime.rawValue);
        if (!(!z3)) {
            throw new IllegalArgumentException("sharedMinTime has to be positive".toString());
        }
    }

    /**
     * A null minTime passes without touching storage. A missing or non-positive stored value means
     * never stamped: the current time is saved and the check fails, so the first check starts the
     * interval instead of passing.
     */
    public final boolean isMinTimePassed(String key, DurationUtils minTime) {
        if (minTime == null) {
            return true;
        }
        SharedPreferences prefs = this.prefs;
        Number numLong = Long.valueOf(prefs.getLong(key, -1L));
        long jLongValue = numLong.longValue();
        kotlinx.datetime.Instant lastTime = null;
        if (!(jLongValue > 0)) {
            numLong = null;
        }
        if (numLong != null) {
            long jLongValue2 = numLong.longValue();
            kotlinx.datetime.Instant.Companion.getClass();
            lastTime = kotlinx.datetime.Instant.Companion.fromEpochMilliseconds(jLongValue2);
        }
        if (lastTime == null) {
            saveCurrentTime(key);
            return false;
        }
        kotlinx.datetime.Instant.Companion.getClass();
        Instant instant = Clock.systemUTC().instant();
        Preconditions.checkNotNullExpressionValue(instant, "instant(...)");
        // The elapsed time must compare strictly greater than minTime: with minTime 60 s, a stamp
        // at 1000 ms and now at 61000 ms, the two are equal and the check fails.
        return DurationUtils.compare(DurationUtils.between(new kotlinx.datetime.Instant(instant), lastTime), minTime.rawValue) > 0;
    }

    public final void saveCurrentTime(String key) {
        SharedPreferences prefs = this.prefs;
        SharedPreferences.Editor editorEdit = prefs.edit();
        kotlinx.datetime.Instant.Companion.getClass();
        Instant instant = Clock.systemUTC().instant();
        Preconditions.checkNotNullExpressionValue(instant, "instant(...)");
        editorEdit.putLong(key, new kotlinx.datetime.Instant(instant).toEpochMilliseconds());
        // apply() updates the in-memory copy at once and writes to disk in the background.
        editorEdit.apply();
    }

    public final boolean tryTrigger() {
        SharedPreferences prefs = this.prefs;
        String str = this.firstTimeKey;
        boolean triggered = true;
        // If the first-time flag is true (or absent with firstTimeDefault true), the call fires
        // without any checks, after clearing the flag, zeroing the count and stamping both
        // timestamps.
        if (prefs.getBoolean(str, this.firstTimeDefault)) {
            SharedPreferences.Editor editorEdit = prefs.edit();
            editorEdit.putBoolean(str, false);
            editorEdit.apply();
            SharedPreferences.Editor editorEdit2 = prefs.edit();
            editorEdit2.putInt(this.numberOfCallsKey, 0);
            editorEdit2.apply();
            saveCurrentTime(this.lastTimeKey);
            saveCurrentTime(this.sharedLastTimeKey);
            return true;
        }
        String str2 = this.numberOfCallsKey;
        // The count is saved before the checks and includes this call: with minNumberOfCalls 3 and
        // 2 stored, this call makes 3, which passes.
        int callCount = prefs.getInt(str2, 0) + 1;
        SharedPreferences.Editor editorEdit3 = prefs.edit();
        editorEdit3.putInt(str2, callCount);
        editorEdit3.apply();
        // Both time checks run before the results are combined, so each stamps its key on first
        // use even when the other fails.
        boolean zIsMinTimePassed = isMinTimePassed(this.lastTimeKey, this.minTime);
        boolean zIsMinTimePassed2 = isMinTimePassed(this.sharedLastTimeKey, this.sharedMinTime);
        Integer num = this.minNumberOfCalls;
        boolean z2 = true;
        if (num != null) {
            int iIntValue = num.intValue();
            SharedPreferences prefs2 = this.prefs;
            z2 = true;
            // The re-read sees callCount, since apply() already updated the in-memory copy.
            if (prefs2.getInt(this.numberOfCallsKey, 0) < iIntValue) {
                z2 = false;
            }
        }
        if (!zIsMinTimePassed || !z2 || !zIsMinTimePassed2) {
            triggered = false;
        }
        if (triggered) {
            SharedPreferences.Editor editorEdit4 = prefs.edit();
            editorEdit4.putInt(this.numberOfCallsKey, 0);
            editorEdit4.apply();
            saveCurrentTime(this.lastTimeKey);
            saveCurrentTime(this.sharedLastTimeKey);
        }
        return triggered;
    }
}
