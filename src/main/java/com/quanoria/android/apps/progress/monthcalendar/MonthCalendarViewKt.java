/*
 * MonthCalendarView obtains a MonthCalendarViewModel and collects its UiState. It shows a loading
 * wheel for LoadingState, MonthCalendarContent for ContentState and nothing otherwise, and a keyed
 * effect forwards each new selected month to the view model. MonthCalendarContent remembers a
 * start month, bounds 100 months either side and the locale's first weekday. It builds a
 * HorizontalCalendar and calls logMonthChange whenever the first visible month changes.
 * CalendarDayView draws one day cell, and DaysOfWeekTitle draws a row of short weekday names.
 */
package com.quanoria.android.apps.progress.monthcalendar;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.calendardata.MonthCalendarData;

import app.state2.ContentState;
import app.state2.LoadingState;
import app.state2.UiState;

import com.quanoria.android.apps.tracker.coremodel.ActivityType;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentsKt;
import com.quanoria.android.apps.webcam.coredesignsystem.theme.ColorSchemes;
import com.kizitonwose.calendar.compose.CalendarKt;
import com.kizitonwose.calendar.compose.CalendarState;
import com.kizitonwose.calendar.core.CalendarDay;
import com.kizitonwose.calendar.core.CalendarMonth;
import com.kizitonwose.calendar.core.DayPosition;
import com.kizitonwose.calendar.core.ExtensionsKt;

import graphics.ColorValues;
import hashing.HashCombiner;

import java.time.DayOfWeek;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import typography.TextStyles;
import unit.DpValues;
import updater.Updater;

import kotlin.jvm.internal.Intrinsics;
import gi.Preconditions;
import p2.ModifierCompanion;

public abstract class MonthCalendarViewKt {
    /**
     * Draws one day cell as a full-height column: the day number, then, for dates inside the shown
     * month, an icon for the first ActivityType in data. Bit 4 of i6 replaces modifier3 with
     * Modifier.Companion.
     */
    public static final void CalendarDayView(CalendarDay calendarDay, List list2, Modifier modifier3, Composer composer4, int i5, int i6) {
        Intrinsics.checkNotNullParameter(calendarDay, "day");
        Intrinsics.checkNotNullParameter(list2, "data");
        Composer composer = composer4.startRestartGroup(-828279818);
        Modifier.Companion obj = Modifier.Companion;
        Arrangement.Horizontal arrangement2 = Arrangement.INSTANCE.getStart();
        if ((i6 & 4) != 0) {
            modifier3 = obj;
        }
        Modifier eVar = SizeKt.fillMaxHeight(modifier3, 1.0F);
        Alignment.Horizontal centerVertically = Alignment.Companion.getCenterHorizontally();
        // This builds a column policy, whatever the variable name says: items are spaced 4 apart
        // and centered horizontally.
        MeasurePolicy rowMeasurePolicy2 = ColumnKt.columnMeasurePolicy(DpValues.spacedBy(4), centerVertically, composer, 54);
        final int i8 = composer.getCompoundKeyHash();
        CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
        Modifier eVar2 = ComposedModifierKt.materializeModifier(composer, eVar);
        Function0 companion2 = ComposeUiNode.Companion.getConstructor();
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        // A new node is created only while inserting. On recomposition the existing node is reused
        // and updated by the Updater.set calls.
        if (composer.getInserting()) {
            composer.createNode(companion2);
        } else {
            composer.useNode();
        }
        Updater.set(composer, rowMeasurePolicy2, androidx.compose.ui.node.d_2.f);
        Updater.set(composer, currentCompositionLocalScope, androidx.compose.ui.node.d_2.e);
        Function2 companion = androidx.compose.ui.node.d_2.i;
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i8)) {
            HashCombiner.updateCompositeKeyHash(i8, composer, i8, companion);
        }
        Updater.set(composer, eVar2, androidx.compose.ui.node.d_2.c);
        // The label is the plain day-of-month number, so the 7th of any month shows "7" with no
        // padding.
        String obj2 = String.valueOf(calendarDay.getDate().getDayOfMonth());
        // Text uses the bodyMedium style of the current Material typography.
        androidx.compose.ui.text.TextStyle fontWeight = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
        long fontSize;
        // Days outside the shown month are drawn with a faded color
        if (calendarDay.getPosition() == DayPosition.MonthDate) {
            composer.startReplaceGroup(1211965679);
            fontSize = ColorSchemes.onSurface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
        } else {
            composer.startReplaceGroup(1212041660);
            // For days of the neighbouring months, the onSurface color is drawn at alpha 0.3, that
            // is 30 percent opacity.
            fontSize = ColorValues.withAlpha(ColorSchemes.onSurface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), 0.3F);
        }
        composer.endReplaceGroup();
        // The text gets the plain Modifier.Companion; modifier3 only sizes the column.
        TextStyles.text(obj2, obj, fontSize, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, fontWeight, composer, 48, 0, 65528);
        // This group is opened and closed whether or not an icon is drawn.
        composer.startReplaceGroup(39101876);
        if (calendarDay.getPosition() == DayPosition.MonthDate) {
            // Only the first element of data is shown. firstOrNull gives null for an empty list,
            // so a day without activities has no icon, and further activities on the same day are
            // not drawn.
            ActivityType list = (ActivityType) CollectionsKt.firstOrNull(list2);
            if (list != null) {
                // The icon size is 28, applied through DpValues.size on Modifier.Companion.
                ComponentsKt.ActivityTypeIcon(false, true, false, list, DpValues.size(obj, 28), composer, 24630, 4);
            }
        }
        composer.endReplaceGroup();
        composer.endNode();
        final ScopeUpdateScope obj11 = composer.endRestartGroup();
        if (obj11 != null) {
            Modifier restartModifier = modifier3;
            // The restart lambda re-runs CalendarDayView with the same day, data and modifier, and
            // passes i5 | 1 through updateChangedFlags.
            obj11.updateScope((restartComposer, ignored) -> {
                CalendarDayView(calendarDay, list2, restartModifier, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i5 | 1), i6);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws a full-width row with one label per DayOfWeek in list, in list order. Bit 2 of i5
     * replaces modifier2 with Modifier.Companion.
     */
    public static final void DaysOfWeekTitle(List list, Modifier modifier2, Composer composer3, int i4, int i5) {
        Intrinsics.checkNotNullParameter(list, "daysOfWeek");
        Composer composer = composer3.startRestartGroup(-604813289);
        Modifier.Companion obj = Modifier.Companion;
        Arrangement.Horizontal arrangement2 = Arrangement.INSTANCE.getStart();
        if ((i5 & 2) != 0) {
            modifier2 = obj;
        }
        Modifier eVar = DpValues.padding(SizeKt.fillMaxWidth(modifier2, 1.0F), 0.0F, 4, 0.0F, 4);
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement2, Alignment.Companion.getTop(), composer, 0);
        final int i8 = composer.getCompoundKeyHash();
        CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
        Modifier eVar2 = ComposedModifierKt.materializeModifier(composer, eVar);
        Function0 companion2 = ComposeUiNode.Companion.getConstructor();
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(companion2);
        } else {
            composer.useNode();
        }
        Updater.set(composer, rowMeasurePolicy, androidx.compose.ui.node.d_2.f);
        Updater.set(composer, currentCompositionLocalScope, androidx.compose.ui.node.d_2.e);
        Function2 companion = androidx.compose.ui.node.d_2.i;
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i8)) {
            HashCombiner.updateCompositeKeyHash(i8, composer, i8, companion);
        }
        Updater.set(composer, eVar2, androidx.compose.ui.node.d_2.c);
        RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
        composer.startReplaceGroup(1143837213);
        for (DayOfWeek daysOfWeek2 : (List<DayOfWeek>) list) {
            // A weight of 1.0 with fill set to true gives every label the same share, so seven
            // days each take one seventh of the row.
            Modifier weight = rowScopeInstance.weight(obj, 1.0F, true);
            String displayName;
            // Names use TextStyle.SHORT in the default locale; for example, MONDAY in an English
            // locale gives "Mon". An empty list draws an empty row.
            Preconditions.checkNotNull(displayName = daysOfWeek2.getDisplayName(TextStyle.SHORT, Locale.getDefault()));
            TextStyles.text(displayName, weight, 0L, 0L, null, null, null, 0L, null, TextStyles.textAlign(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130556);
        }
        composer.endReplaceGroup();
        composer.endNode();
        final ScopeUpdateScope obj13 = composer.endRestartGroup();
        if (obj13 != null) {
            Modifier restartModifier = modifier2;
            // The restart lambda re-runs DaysOfWeekTitle with the same list and modifier, and i4 |
            // 1 through updateChangedFlags.
            obj13.updateScope((restartComposer, ignored) -> {
                DaysOfWeekTitle(list, restartModifier, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i4 | 1), i5);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Shows the horizontally paged calendar for eventStore and reports month changes through
     * function12. Bit 4 of i6 replaces modifier3 with Modifier.Companion.
     */
    public static final void MonthCalendarContent(MonthCalendarData eventStore, Function1 function12, Modifier modifier3, Composer composer4, int i5, int i6) {
        Intrinsics.checkNotNullParameter(eventStore, "data");
        Intrinsics.checkNotNullParameter(function12, "onCalendarScroll");
        Composer composer = composer4.startRestartGroup(-647472907);
        final int i16 = i6 & 4;
        Modifier.Companion composableLambdaInstance = Modifier.Companion;
        if (i16 != 0) {
            modifier3 = composableLambdaInstance;
        }
        final Object obj = Composer.Companion.getEmpty();
        composer.startReplaceGroup(-2112214509);
        Object value = composer.rememberedValue();
        // The start month is taken from eventStore.selectedYearMonth only when the read value is
        // Composer.Empty;
        // otherwise the read value is used as is.
        if (value == obj) {
            // The start month is taken from eventStore once. Later passes with a different
            // selectedYearMonth get the remembered month back and do not move the calendar.
            value = eventStore.getSelectedYearMonth();
            composer.updateRememberedValue(value);
        }
        YearMonth yearMonth = (YearMonth) value;
        // The calendar covers 100 months before and after the start month
        composer.endReplaceGroup();
        composer.startReplaceGroup(-2112212678);
        Object value2 = composer.rememberedValue();
        if (value2 == obj) {
            // With start month M, the bounds are M minus 100 and M plus 100, which gives 201
            // months in all. Both bounds are remembered, so they are not recomputed from a later
            // start month.
            value2 = yearMonth.minusMonths(100L);
            composer.updateRememberedValue(value2);
        }
        YearMonth yearMonth2 = (YearMonth) value2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-2112210695);
        Object value3 = composer.rememberedValue();
        if (value3 == obj) {
            value3 = yearMonth.plusMonths(100L);
            composer.updateRememberedValue(value3);
        }
        YearMonth yearMonth3 = (YearMonth) value3;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-2112208553);
        Object value4 = composer.rememberedValue();
        if (value4 == obj) {
            // The first weekday comes from the locale and is read the same
            // way as the bounds.
            value4 = ExtensionsKt.firstDayOfWeekFromLocale();
            composer.updateRememberedValue(value4);
        }
        DayOfWeek firstDayOfWeek = (DayOfWeek) value4;
        composer.endReplaceGroup();
        // The remembered bounds are null-checked before they reach rememberCalendarState.
        Preconditions.checkNotNull(yearMonth2);
        Preconditions.checkNotNull(yearMonth3);
        // The state receives the 201-month range, yearMonth as the first visible month, and the
        // locale's first weekday.
        CalendarState calendarState = CalendarKt.rememberCalendarState(yearMonth2, yearMonth3, yearMonth, firstDayOfWeek, null, composer, 3656, 16);
        // A new MonthCalendarDayContent is built around eventStore on every pass, so day cells use
        // the data of the current composition.
        MonthCalendarDayContent dayContent = new MonthCalendarDayContent(eventStore);
        // Day cells come from a remembered composable lambda that casts the scope and day and
        // delegates to dayContent. The month header is the shared
        // MonthCalendarSingletons.lambda_1.
        CalendarKt.HorizontalCalendar(modifier3, calendarState, false, false, false, null, null, (Function4) ComposableLambdaKt.rememberComposableLambda(1179531532, true,
                (Function4) (scope, day, dayComposer, dayChanged) -> {
                    dayContent.invoke((androidx.compose.foundation.layout.BoxScope) scope, (CalendarDay) day, (Composer) dayComposer, (Integer) dayChanged);
                    return Unit.INSTANCE;
                }, composer, 54), (Function4) MonthCalendarSingletons.lambda_1, null, null, null, composer, i5 >> 6 & 0xe | 0x6c00000, 0, 3708);
        // The first visible month is read from the state and keys the effect below, so each swipe
        // to another month restarts it.
        final CalendarMonth yearMonth4 = calendarState.getFirstVisibleMonth();
        composer.startReplaceGroup(-2112184216);
        // The effect body is rebuilt when calendarState changes or the flags call for it. If i5 &
        // 0x70 is 0, then 0 ^ 0x30 = 48 > 32, and composer.changed(function12) decides. If it is
        // 0x20, the (i5 & 0x30) == 32 test forces a rebuild. If it is 0x10, both tests fail and
        // there is no rebuild on this account.
        boolean rememberCalendarState = composer.changed(calendarState) | ((i5 & 0x70 ^ 0x30) > 32 && composer.changed(function12) || (i5 & 0x30) == 32);
        Object obj2 = composer.rememberedValue();
        if (rememberCalendarState || obj2 == obj) {
            // The body suspends in logMonthChange with the calendar state and callback, handing
            // through the coroutine continuation.
            obj2 = (Function2) (scope, continuation) -> MonthChangeLoggerKt.logMonthChange(calendarState, function12, (kotlin.coroutines.Continuation) continuation);
            composer.updateRememberedValue(obj2);
        }
        Function2 scrollEffect = (Function2) obj2;
        composer.endReplaceGroup();
        // LaunchedEffect cancels the running body and starts the current one whenever yearMonth4
        // changes.
        EffectsKt.LaunchedEffect(yearMonth4, scrollEffect, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = modifier3;
            // The restart lambda re-runs MonthCalendarContent with the same data, callback and
            // modifier, and i5 | 1 through updateChangedFlags.
            scope.updateScope((restartComposer, ignored) -> {
                MonthCalendarContent(eventStore, function12, restartModifier, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i5 | 1), i6);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Bit 4 of i7 replaces modifier3 with Modifier.Companion. Bit 8 replaces the passed view model
     * with one resolved through Hilt from the current ViewModelStoreOwner.
     */
    public static final void MonthCalendarView(YearMonth yearMonth, Function1 function12, Modifier modifier3, MonthCalendarViewModel monthCalendarViewModel4, Composer composer5, int i6, int i7) {
        Intrinsics.checkNotNullParameter(yearMonth, "selectedYearMonth");
        Intrinsics.checkNotNullParameter(function12, "onCalendarScroll");
        Composer composer2 = composer5.startRestartGroup(376992318);
        final int i23 = i7 & 4;
        if (i23 != 0) {
            modifier3 = ModifierCompanion.INSTANCE;
        }
        int i17;
        MonthCalendarViewModel viewModel;
        int i25 = i7 & 8;
        if (i25 != 0) {
            // No view model was passed: resolve it from the current ViewModelStoreOwner
            composer2.startReplaceableGroup(1890788296);
            final ViewModelStoreOwner localViewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer2, 6);
            if (localViewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        .toString());
            }
            ViewModelProvider.Factory coroutineScope = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner, composer2, 8);
            composer2.startReplaceableGroup(1729797275);
            CreationExtras factory;
            if (localViewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                factory = ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner).getDefaultViewModelCreationExtras();
            } else {
                factory = CreationExtras.Empty.INSTANCE;
            }
            viewModel = (MonthCalendarViewModel) ViewModelKt.viewModel(MonthCalendarViewModel.class, localViewModelStoreOwner, null, coroutineScope, factory, composer2, 36936, 0);
            // The groups of the view-model lookup close after it, innermost first.
            composer2.endReplaceableGroup();
            composer2.endReplaceableGroup();
            i17 = i6 & ~0x1c00;
        } else {
            viewModel = monthCalendarViewModel4;
            i17 = i6;
        }
        // The flow is collected with the lifecycle and its value is read here, so each new UiState
        // recomposes the view and picks one of the branches below.
        UiState uiState = (UiState) FlowExtKt.collectAsStateWithLifecycle(viewModel.getUiState(), (androidx.lifecycle.LifecycleOwner) null, null, null, composer2, 8, 7).getValue();
        // Children are placed in a box aligned to the top-start corner, sized by modifier3.
        MeasurePolicy obj29 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int i10 = composer2.getCompoundKeyHash();
        CompositionLocalMap currentCompositionLocalScope = composer2.getCurrentCompositionLocalMap();
        Modifier eVar = ComposedModifierKt.materializeModifier(composer2, modifier3);
        Function0 companion2 = ComposeUiNode.Companion.getConstructor();
        if (!(composer2.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer2.startReusableNode();
        if (composer2.getInserting()) {
            composer2.createNode(companion2);
        } else {
            composer2.useNode();
        }
        Updater.set(composer2, obj29, androidx.compose.ui.node.d_2.f);
        Updater.set(composer2, currentCompositionLocalScope, androidx.compose.ui.node.d_2.e);
        Function2 companion = androidx.compose.ui.node.d_2.i;
        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), i10)) {
            HashCombiner.updateCompositeKeyHash(i10, composer2, i10, companion);
        }
        Updater.set(composer2, eVar, androidx.compose.ui.node.d_2.c);
        if (uiState instanceof LoadingState) {
            composer2.startReplaceGroup(1821551358);
            // While loading, the wheel fills the whole box.
            ComponentsKt.AppLoadingWheel("", SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 0.0F, 0L, composer2, 54, 12);
            composer2.endReplaceGroup();
        } else {
            // ContentState.data goes to MonthCalendarContent with its modifier defaulted (4 in the
            // last argument). Any other state opens an empty group and leaves the box empty.
            if (uiState instanceof ContentState) {
                composer2.startReplaceGroup(1821779983);
                MonthCalendarContent(((ContentState) uiState).data, function12, null, composer2, i17 & 0x70 | 8, 4);
            } else {
                composer2.startReplaceGroup(1821960403);
            }
            composer2.endReplaceGroup();
        }
        composer2.endNode();
        MonthCalendarViewModel effectModel = viewModel;
        // Keyed on yearMonth, the effect calls selectYearMonth on the view model when the view
        // enters composition and again each time the caller's selected month changes.
        EffectsKt.LaunchedEffect(yearMonth, (scope, continuation) -> {
            MonthCalendarSelectionKt.selectYearMonth(effectModel, yearMonth);
            return Unit.INSTANCE;
        }, composer2, 0);
        ScopeUpdateScope obj25 = composer2.endRestartGroup();
        if (obj25 != null) {
            Modifier restartModifier = modifier3;
            // On restart i7 is passed unchanged, so when bit 8 is set the view model is looked up
            // again instead of taken from effectModel.
            obj25.updateScope((restartComposer, ignored) -> {
                MonthCalendarView(yearMonth, function12, restartModifier, effectModel, restartComposer, RecomposeScopeImplKt.updateChangedFlags(i6 | 1), i7);
                return Unit.INSTANCE;
            });
        }
    }
}
