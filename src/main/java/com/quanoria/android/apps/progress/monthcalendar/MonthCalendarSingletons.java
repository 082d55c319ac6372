package com.quanoria.android.apps.progress.monthcalendar;

public abstract class MonthCalendarSingletons {
    public static final androidx.compose.runtime.internal.a_2 lambda_1;
    static {
        // Built once when the class is loaded and shared by every MonthCalendarContent call.
        androidx.compose.runtime.internal.a_2 anon = new androidx.compose.runtime.internal.a_2(882761104, ComposableSingletons$MonthCalendarViewKt$lambda_1$1.INSTANCE, false);
        lambda_1 = anon;
    }
}
