/*
 * Six hours in milliseconds, 21,600,000, computed once when the class loads.
 */
package app.time;

import java.util.concurrent.TimeUnit;

public abstract class CacheTimes {
    public static final long cacheDurationMillis = TimeUnit.HOURS.toMillis(6);
}
