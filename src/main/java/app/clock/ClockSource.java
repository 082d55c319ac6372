package app.clock;

import android.os.SystemClock;

public final class ClockSource implements Clock {
    public final int clockType;
    /**
     * Type 0 suits measuring intervals, because elapsedRealtime ignores changes to the wall clock.
     */
    public ClockSource(int n) {
        this.clockType = n;
    }

    // Type 0 reads the monotonic clock, any other type the wall clock.
    public final long getTime() {
        switch(clockType) {
            case 0:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }

}
