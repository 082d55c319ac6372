/*
 * A two-mode callable chosen by the mode fixed at construction. Mode 0 picks a subscription's
 * monthly or annual action text from a boolean flag. Every other mode flattens a calendar state
 * into a seven-element list for saving, so one class serves two unrelated call sites through the
 * switch in invoke.
 */
package app.calendar;

import com.kizitonwose.calendar.core.CalendarMonth;
import com.kizitonwose.calendar.core.OutDateStyle;

import app.ui.model.SubscriptionView;
import app.util.FlowBuilders;

import calendarview.CalendarState;

import checks.Preconditions;

import kotlin.jvm.functions.Function2;

import saveable.Saver;
import saveable.SaverScope;

public final class SaverFunction implements Function2 {
    public final int mode;

    public SaverFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Mode 0 expects a Boolean and a SubscriptionView, and every other value expects a
        // SaverScope and a CalendarState; arguments of the wrong type throw ClassCastException at
        // the casts.
        int i = this.mode;
        switch (i) {
            case 0:
                boolean monthly = ((Boolean) first).booleanValue();
                SubscriptionView subscriptionView = (SubscriptionView) second;
                Preconditions.checkParameter(subscriptionView, "subscription");
                return monthly ? subscriptionView.monthlyActionText : subscriptionView.annualActionText;
            default:
                SaverScope saverScope = (SaverScope) first;
                CalendarState state = (CalendarState) second;
                Saver saver = CalendarState.SAVER;
                Preconditions.checkParameter(saverScope, "$this$listSaver");
                Preconditions.checkParameter(state, "it");
                // The element order is the saved layout: 0 start month, 1 end month, 2 the first
                // visible month's field a, 3 first day of week, 4 out-date style, and 5 and 6 the
                // two integers from the list state, so whatever restores it must read the same
                // positions.
                Object[] objArr = new Object[7];
                objArr[0] = state.startMonth();
                objArr[1] = state.endMonth.getValue();
                objArr[2] = ((CalendarMonth) state.firstVisibleMonth.getValue()).a;
                objArr[3] = state.firstDayOfWeek.getValue();
                objArr[4] = (OutDateStyle) state.outDateStyle.getValue();
                androidx.compose.foundation.lazy.e_2 listState = state.listState;
                objArr[5] = Integer.valueOf(listState.i());
                objArr[6] = Integer.valueOf(listState.j());
                return FlowBuilders.listOf(objArr);
        }
    }
}
