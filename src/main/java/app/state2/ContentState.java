/*
 * Content variant of UiState carrying a MonthCalendarData; hashCode and toString delegate to data,
 * so data must be non-null for hashCode.
 */
package app.state2;

import app.calendardata.MonthCalendarData;

public final class ContentState implements UiState
{
    public final MonthCalendarData data;
    
    public ContentState(final MonthCalendarData data) {
        this.data = data;
    }

    @Override
    public final boolean equals(final Object o) {
        return false;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Content(data=" + this.data + ")";
    }
}
