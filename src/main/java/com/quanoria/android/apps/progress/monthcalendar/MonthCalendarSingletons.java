/*
 * Builds one composable lambda during static initialization. It casts its arguments and forwards
 * each (ColumnScope, CalendarMonth) call to MonthCalendarHeader.INSTANCE; MonthCalendarContent
 * uses it as HorizontalCalendar's month header.
 */
package com.quanoria.android.apps.progress.monthcalendar;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.kizitonwose.calendar.core.CalendarMonth;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public abstract class MonthCalendarSingletons {
    /**
     * Created once when the class loads and shared by every calendar.
     */
    public static final ComposableLambda lambda_1;
    static {
        ComposableLambda anon = ComposableLambdaKt.composableLambdaInstance(882761104, false, (Function4) (scope, month, composer, changed) -> {
            MonthCalendarHeader.INSTANCE.invoke((ColumnScope) scope, (CalendarMonth) month, (Composer) composer, (Integer) changed);
            return Unit.INSTANCE;
        });
        lambda_1 = anon;
    }
}
