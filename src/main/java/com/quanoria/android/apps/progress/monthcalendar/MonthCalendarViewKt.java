package com.quanoria.android.apps.progress.monthcalendar;

import a2.ColorHolder;
import a2.HashCombiner;
import a2.MutableIntState;

import a6.CreationExtras;
import a6.EmptyCreationExtras;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.f_2;
import androidx.compose.material3.p0_2;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.ComposedModifierKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import app.profile.ComposerDefaults;

import app.config.Alignments;

import app.state2.ContentState;
import app.state2.LoadingState;
import app.state2.UiState;

import app.util.FlowBuilders;

import com.quanoria.android.apps.tracker.coremodel.ActivityType;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentsKt;
import com.google.android.gms.internal.play_billing.t_2;
import com.kizitonwose.calendar.core.CalendarDay;
import com.kizitonwose.calendar.core.CalendarMonth;
import com.kizitonwose.calendar.core.DayPosition;

import e2.Applier;
import e2.Composer;
import e2.CompositionLocalMap;
import e2.RecomposeScope;

import f4.TextAlign;

import h0.ComposeErrors;

import i1.ColumnKt;
import i1.HorizontalArrangement;
import i1.RowKt;
import i1.RowScopeExtensions;
import i1.RowScopeInstance;

import id.EventStore;

import ii.DataItemLabels;

import java.time.DayOfWeek;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.async.Updater;

import km.ViewModelFactory;

import l3.MeasurePolicy;

import n3.ComposeUiNode;

import nk.EmptyValue;

import p2.HorizontalAlignment;
import p2.Modifier;
import p2.ModifierCompanion;

import q.Formatter;

import qh.LayoutUtils;

import u3.TextAppearance;

import ul.CalendarState;

import w2.ColorValues;

import app.trips.CoroutineBuilders;

import kotlin.jvm.internal.Intrinsics;

public abstract class MonthCalendarViewKt {
    /**
     * One calendar cell: the day-of-month number and, for days of the shown month, an activity
     * type icon taken from data. Bit 4 of i6 defaults modifier.
     */
    public static final void CalendarDayView(CalendarDay calendarDay, List list2, Modifier modifier3, Composer composer4, int i5, int i6) {
        Intrinsics.checkNotNullParameter(calendarDay, "day");
        Intrinsics.checkNotNullParameter(list2, "data");
        ComposerImpl composer = (ComposerImpl) composer4;
        composer.X(-828279818);
        ModifierCompanion obj = ModifierCompanion.INSTANCE;
        HorizontalArrangement arrangement2 = Arrangement.a;
        if ((i6 & 4) != 0) {
            modifier3 = obj;
        }
        Modifier eVar = androidx.compose.foundation.layout.b_2.d(modifier3);
        HorizontalAlignment centerVertically = Alignments.centerHorizontally;
        // Number and icon are stacked vertically, centered horizontally, 4 apart.
        ColumnMeasurePolicy rowMeasurePolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.g(4), centerVertically, composer, 54);
        final int i8 = composer.P;
        CompositionLocalMap currentCompositionLocalScope = composer.n();
        Modifier eVar2 = ComposedModifierKt.e(composer, eVar);
        ComposeUiNode.Companion.getClass();
        Function0 companion2 = androidx.compose.ui.node.d_2.b;
        if (!(composer.a instanceof Applier)) {
            ComposeErrors.invalidApplier();
            throw null;
        }
        composer.Z();
        if (composer.O) {
            composer.m(companion2);
        } else {
            composer.i0();
        }
        Updater.set(composer, rowMeasurePolicy2, androidx.compose.ui.node.d_2.f);
        Updater.set(composer, currentCompositionLocalScope, androidx.compose.ui.node.d_2.e);
        Function2 companion = androidx.compose.ui.node.d_2.i;
        if (composer.O || !Intrinsics.areEqual(composer.K(), i8)) {
            HashCombiner.setCompositeKeyHash(i8, composer, i8, companion);
        }
        Updater.set(composer, eVar2, androidx.compose.ui.node.d_2.c);
        String obj2 = String.valueOf(calendarDay.a.getDayOfMonth());
        TextAppearance fontWeight = ((MutableIntState) composer.l(p0_2.a)).textStyle;
        long fontSize;
        // Days outside the shown month are drawn with a faded color
        if (calendarDay.b == DayPosition.MonthDate) {
            composer.V(1211965679);
            fontSize = ((ColorHolder) composer.l(f_2.a)).contentColor;
        } else {
            composer.V(1212041660);
            fontSize = ColorValues.withAlpha(((ColorHolder) composer.l(f_2.a)).contentColor, 0.3F);
        }
        composer.r(false);
        TextKt.b(obj2, obj, fontSize, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, fontWeight, composer, 48, 0, 65528);
        composer.V(39101876);
        // No icon is drawn for days outside the shown month, nor when the value taken from data is
        // null; the cell then shows only its number.
        if (calendarDay.b == DayPosition.MonthDate) {
            ActivityType list = (ActivityType) kotlin.collections.d_2.s1(list2);
            if (list != null) {
                ComponentsKt.ActivityTypeIcon(false, true, false, list, SizeKt.n(obj, 28), composer, 24630, 4);
            }
        }
        composer.r(false);
        composer.r(true);
        final RecomposeScope obj11 = composer.t();
        if (obj11 != null) {
            obj11.updateBlock = new MonthCalendarViewKt$CalendarDayView$2(calendarDay, list2, modifier3, i5, i6);
        }
    }

    /**
     * Row of weekday titles in the order of the list. Each title gets weight 1, so n titles share
     * the width equally, e.g. 7 titles take 1/7 each. Bit 2 of i5 defaults modifier.
     */
    public static final void DaysOfWeekTitle(List list, Modifier modifier2, Composer composer3, int i4, int i5) {
        Intrinsics.checkNotNullParameter(list, "daysOfWeek");
        ComposerImpl composer = (ComposerImpl) composer3;
        composer.X(-604813289);
        ModifierCompanion obj = ModifierCompanion.INSTANCE;
        HorizontalArrangement arrangement2 = Arrangement.a;
        if ((i5 & 2) != 0) {
            modifier2 = obj;
        }
        Modifier eVar = androidx.compose.foundation.layout.b_2.p(SizeKt.f(modifier2), 0.0F, 4, 1);
        RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement2, Alignments.top, composer, 0);
        final int i8 = composer.P;
        CompositionLocalMap currentCompositionLocalScope = composer.n();
        Modifier eVar2 = ComposedModifierKt.e(composer, eVar);
        ComposeUiNode.Companion.getClass();
        Function0 companion2 = androidx.compose.ui.node.d_2.b;
        if (!(composer.a instanceof Applier)) {
            ComposeErrors.invalidApplier();
            throw null;
        }
        composer.Z();
        if (composer.O) {
            composer.m(companion2);
        } else {
            composer.i0();
        }
        Updater.set(composer, rowMeasurePolicy, androidx.compose.ui.node.d_2.f);
        Updater.set(composer, currentCompositionLocalScope, androidx.compose.ui.node.d_2.e);
        Function2 companion = androidx.compose.ui.node.d_2.i;
        if (composer.O || !Intrinsics.areEqual(composer.K(), i8)) {
            HashCombiner.setCompositeKeyHash(i8, composer, i8, companion);
        }
        Updater.set(composer, eVar2, androidx.compose.ui.node.d_2.c);
        RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
        composer.V(1143837213);
        for (DayOfWeek daysOfWeek2 : (List<DayOfWeek>) list) {
            Modifier weight = RowScopeExtensions.weight(rowScopeInstance, obj, 1.0F);
            String displayName;
            // Short names follow the device's default locale; a null name throws here.
            Intrinsics.checkNotNull(displayName = daysOfWeek2.getDisplayName(TextStyle.SHORT, Locale.getDefault()));
            TextKt.b(displayName, weight, 0L, 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130556);
        }
        composer.r(false);
        composer.r(true);
        final RecomposeScope obj13 = composer.t();
        if (obj13 != null) {
            obj13.updateBlock = new MonthCalendarViewKt$DaysOfWeekTitle$2(list, modifier2, i4, i5);
        }
    }

    /**
     * Horizontal month calendar for eventStore; onCalendarScroll is handed on to the scroll block.
     * Bit 4 of i6 defaults modifier.
     */
    public static final void MonthCalendarContent(EventStore eventStore, Function1 function12, Modifier modifier3, Composer composer4, int i5, int i6) {
        Intrinsics.checkNotNullParameter(eventStore, "data");
        Intrinsics.checkNotNullParameter(function12, "onCalendarScroll");
        ComposerImpl composer = (ComposerImpl) composer4;
        composer.X(-647472907);
        final int i16 = i6 & 4;
        ModifierCompanion composableLambdaInstance = ModifierCompanion.INSTANCE;
        if (i16 != 0) {
            modifier3 = composableLambdaInstance;
        }
        final EmptyValue obj = ComposerDefaults.EMPTY;
        composer.V(-2112214509);
        Object value = composer.K();
        // The start month is taken from eventStore.yearMonth only when the read value is EMPTY;
        // otherwise the read value is used as is.
        if (value == obj) {
            value = eventStore.yearMonth;
            composer.f0(value);
        }
        YearMonth yearMonth = (YearMonth) value;
        // The calendar covers 100 months before and after the start month
        Object value2 = Formatter.nextRememberedValue(composer, false, -2112212678);
        if (value2 == obj) {
            // 100 months is 8 years and 4 months; with the start month the range holds 201 months.
            value2 = yearMonth.minusMonths(100L);
            composer.f0(value2);
        }
        YearMonth yearMonth2 = (YearMonth) value2;
        Object value3 = Formatter.nextRememberedValue(composer, false, -2112210695);
        if (value3 == obj) {
            value3 = yearMonth.plusMonths(100L);
            composer.f0(value3);
        }
        YearMonth yearMonth3 = (YearMonth) value3;
        Object value4 = Formatter.nextRememberedValue(composer, false, -2112208553);
        if (value4 == obj) {
            // The first weekday comes from DataItemLabels.firstDayOfWeek() and is read the same
            // way as the bounds.
            value4 = DataItemLabels.firstDayOfWeek();
            composer.f0(value4);
        }
        DayOfWeek firstDayOfWeek = (DayOfWeek) value4;
        composer.r(false);
        // Both bounds must be non-null before the calendar state is built.
        Intrinsics.checkNotNull(yearMonth2);
        Intrinsics.checkNotNull(yearMonth3);
        // Arguments in order: lower bound, upper bound, shown month, first weekday.
        CalendarState calendarState = FlowBuilders.rememberCalendarState(yearMonth2, yearMonth3, yearMonth, firstDayOfWeek, composer, 3656, 16);
        // i5 >> 6 & 0xe moves bits 7 to 9 of i5 into bits 1 to 3, the slot of modifier3, the first
        // argument.
        CoroutineBuilders.HorizontalCalendar(modifier3, calendarState, false, false, false, null, null, LayoutUtils.composableLambda(1179531532, new MonthCalendarViewKt$MonthCalendarContent$1(eventStore), composer), MonthCalendarSingletons.lambda_1, null, null, null, composer, i5 >> 6 & 0xe | 0x6c00000, 0, 3708);
        final CalendarMonth yearMonth4 = (CalendarMonth) calendarState.firstVisibleMonth.getValue();
        composer.V(-2112184216);
        // The scroll block is rebuilt when either check on calendarState or function12 reports
        // true, or when nothing is stored yet. (i5 & 0x30) == 32 alone is enough, e.g. i5 & 0x70 =
        // 0x20.
        boolean rememberCalendarState = composer.g(calendarState) | ((i5 & 0x70 ^ 0x30) > 32 && composer.g(function12) || (i5 & 0x30) == 32);
        Object obj2 = composer.K();
        if (rememberCalendarState || obj2 == obj) {
            obj2 = new MonthCalendarViewKt$MonthCalendarContent$2$1(calendarState, function12, null);
            composer.f0(obj2);
        }
        Function2 scrollEffect = (Function2) obj2;
        composer.r(false);
        t_2.e(yearMonth4, scrollEffect, composer);
        RecomposeScope scope = composer.t();
        if (scope != null) {
            scope.updateBlock = new MonthCalendarViewKt$MonthCalendarContent$3(eventStore, function12, modifier3, i5, i6);
        }
    }

    /**
     * Shows a loading wheel while uiState is LoadingState and the calendar once it is
     * ContentState. Bit 4 of i7 defaults modifier; bit 8 resolves the view model from the
     * composition.
     */
    public static final void MonthCalendarView(YearMonth yearMonth, Function1 function12, Modifier modifier3, MonthCalendarViewModel monthCalendarViewModel4, Composer composer5, int i6, int i7) {
        Intrinsics.checkNotNullParameter(yearMonth, "selectedYearMonth");
        Intrinsics.checkNotNullParameter(function12, "onCalendarScroll");
        ComposerImpl composer2 = (ComposerImpl) composer5;
        composer2.X(376992318);
        final int i23 = i7 & 4;
        if (i23 != 0) {
            modifier3 = ModifierCompanion.INSTANCE;
        }
        int i17;
        MonthCalendarViewModel viewModel;
        int i25 = i7 & 8;
        if (i25 != 0) {
            // No view model was passed: resolve it from the current ViewModelStoreOwner
            composer2.W(1890788296);
            final ViewModelStoreOwner localViewModelStoreOwner = LocalViewModelStoreOwner.a(composer2);
            // Fails with IllegalStateException when no ViewModelStoreOwner is in the composition.
            if (localViewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        .toString());
            }
            ViewModelFactory coroutineScope = LayoutUtils.getCoroutineScope(localViewModelStoreOwner, composer2);
            composer2.W(1729797275);
            CreationExtras factory;
            // Owners that supply default creation extras pass them on; any other owner gets
            // EmptyCreationExtras.INSTANCE.
            if (localViewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                factory = ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner).getDefaultViewModelCreationExtras();
            } else {
                factory = EmptyCreationExtras.INSTANCE;
            }
            viewModel = (MonthCalendarViewModel) Formatter.resolveViewModel(MonthCalendarViewModel.class, localViewModelStoreOwner, coroutineScope, factory, composer2, false, false);
            // Clears bits 10 to 12 (mask 0x1c00) of i6, the view model's slot, once the view model
            // is resolved here.
            i17 = i6 & ~0x1c00;
        } else {
            viewModel = monthCalendarViewModel4;
            i17 = i6;
        }
        UiState uiState = (UiState) androidx.lifecycle.compose.a_2.b(viewModel.uiState, composer2).getValue();
        MeasurePolicy obj29 = BoxKt.e(Alignments.topStart, false);
        int i10 = composer2.P;
        CompositionLocalMap currentCompositionLocalScope = composer2.n();
        Modifier eVar = ComposedModifierKt.e(composer2, modifier3);
        ComposeUiNode.Companion.getClass();
        Function0 companion2 = androidx.compose.ui.node.d_2.b;
        if (!(composer2.a instanceof Applier)) {
            ComposeErrors.invalidApplier();
            throw null;
        }
        composer2.Z();
        if (composer2.O) {
            composer2.m(companion2);
        } else {
            composer2.i0();
        }
        Updater.set(composer2, obj29, androidx.compose.ui.node.d_2.f);
        Updater.set(composer2, currentCompositionLocalScope, androidx.compose.ui.node.d_2.e);
        Function2 companion = androidx.compose.ui.node.d_2.i;
        if (composer2.O || !Intrinsics.areEqual(composer2.K(), i10)) {
            HashCombiner.setCompositeKeyHash(i10, composer2, i10, companion);
        }
        Updater.set(composer2, eVar, androidx.compose.ui.node.d_2.c);
        if (uiState instanceof LoadingState) {
            composer2.V(1821551358);
            ComponentsKt.AppLoadingWheel("", SizeKt.c, 0.0F, 0L, composer2, 54, 12);
            composer2.r(false);
        } else {
            if (uiState instanceof ContentState) {
                composer2.V(1821779983);
                // Only the callback's bits (0x70) are passed on; the last argument 4 makes
                // MonthCalendarContent use its default modifier.
                MonthCalendarContent(((ContentState) uiState).data, function12, null, composer2, i17 & 0x70 | 8, 4);
            } else {
                // Any state other than LoadingState or ContentState leaves the box empty.
                composer2.V(1821960403);
            }
            composer2.r(false);
        }
        composer2.r(true);
        t_2.e(yearMonth, new MonthCalendarViewKt$MonthCalendarView$2(viewModel, yearMonth, null), composer2);
        RecomposeScope obj25 = composer2.t();
        if (obj25 != null) {
            obj25.updateBlock = new MonthCalendarViewKt$MonthCalendarView$3(yearMonth, function12, modifier3, viewModel, i6, i7);
        }
    }
}
