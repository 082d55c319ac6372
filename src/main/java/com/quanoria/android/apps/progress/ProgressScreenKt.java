package com.quanoria.android.apps.progress;

import a2.HashCombiner;

import a6.CreationExtras;
import a6.EmptyCreationExtras;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.ComposedModifierKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import app.profile.ComposerDefaults;

import com.quanoria.android.apps.progress.monthcalendar.MonthCalendarViewKt;
import com.quanoria.android.apps.progress.monthsummary.MonthSummaryViewKt;
import com.quanoria.android.apps.progress.weeksummary.WeekSummaryViewKt;
import com.quanoria.android.apps.progress.yearsummary.YearSummaryViewKt;

import com.google.android.gms.internal.play_billing.t_2;

import com.projectoutdoor.coreui.extension.LifecycleComposable;

import e2.Applier;
import e2.Composer;
import e2.CompositionLocalMap;
import e2.MutableState;
import e2.RecomposeScope;

import h0.ComposeErrors;

import app.config.Alignments;

import i1.ColumnKt;

import java.time.YearMonth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.async.Updater;

import km.ViewModelFactory;

import n3.ComposeUiNode;

import nk.EmptyValue;

import p2.Modifier;
import p2.ModifierCompanion;

import q.Formatter;

import qh.LayoutUtils;

import up.DispatcherProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public abstract class ProgressScreenKt {
    /**
     * Entry point of the progress screen. Bit 1 of i2 asks for the default modifier and bit 2 for
     * a view model resolved from the composition.
     */
    public static final void ProgressRoute(Modifier modifier, ProgressViewModel progressViewModel, Composer composer, int i, int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(732076788);
        // With bit 1 of i2 set, modifier is replaced by ModifierCompanion.INSTANCE below, so its
        // bits in i3 are set to 6 without checking the passed value.
        int obj8 = i2 & 0x1;
        int i3;
        if (obj8 != 0) {
            i3 = i | 6;
        } else if ((i & 0xe) == 0) {
            i3 = (composerImpl.g(modifier) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i6 = i2 & 0x2;
        // The body is skipped only when bit 2 of i2 is set, the modifier bits of i3 equal 2 and
        // composerImpl.A() returns true.
        if (i6 == 2 && (i3 & 0xb) == 2 && composerImpl.A()) {
            composerImpl.P();
        } else {
            composerImpl.R();
            if ((i & 1) != 0 && !composerImpl.z()) {
                composerImpl.P();
                if (i6 != 0) {
                    // Clears bits 4 to 6 (mask 0x70) of i3, the view model's slot, when the view
                    // model is defaulted.
                    i3 &= ~0x70;
                }
            } else {
                if (obj8 != 0) {
                    modifier = ModifierCompanion.INSTANCE;
                }
                if (i6 != 0) {
                    // No view model was passed: resolve it from the current ViewModelStoreOwner
                    composerImpl.W(1890788296);
                    ViewModelStoreOwner current = LocalViewModelStoreOwner.a(composerImpl);
                    // Without a ViewModelStoreOwner no view model can be resolved, so this fails
                    // with IllegalStateException.
                    if (current == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                                .toString());
                    }
                    ViewModelFactory coroutineScope = LayoutUtils.getCoroutineScope(current, composerImpl);
                    composerImpl.W(1729797275);
                    CreationExtras defaultViewModelCreationExtras;
                    // Owners that supply default creation extras pass them on; any other owner
                    // gets EmptyCreationExtras.INSTANCE.
                    if (current instanceof HasDefaultViewModelProviderFactory) {
                        defaultViewModelCreationExtras = ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras();
                    } else {
                        defaultViewModelCreationExtras = EmptyCreationExtras.INSTANCE;
                    }
                    progressViewModel = (ProgressViewModel) Formatter.resolveViewModel(ProgressViewModel.class, current, coroutineScope, defaultViewModelCreationExtras, composerImpl, false, false);
                    // Same mask as above: the resolved view model drops its bits from i3 before i3
                    // is passed on.
                    i3 &= ~0x70;
                }
            }
            composerImpl.s();
            composerImpl.V(-643211697);
            Object value = composerImpl.K();
            EmptyValue obj4 = ComposerDefaults.EMPTY;
            // The picked month starts at the current month and is created only when the read value
            // is ComposerDefaults.EMPTY; otherwise the read state object is used.
            if (value == obj4) {
                value = DispatcherProvider.createState(YearMonth.now());
                composerImpl.f0(value);
            }
            MutableState mutableState = (MutableState) value;
            composerImpl.r(false);
            YearMonth picked_month = (YearMonth) mutableState.getValue();
            // Throws if the state holds null.
            Intrinsics.checkNotNullExpressionValue(picked_month, "ProgressRoute$lambda$1(...)");
            composerImpl.V(-643207244);
            Object value2 = composerImpl.K();
            if (value2 == obj4) {
                // The month callback wraps mutableState and is built only when the read value is
                // EMPTY.
                value2 = new ProgressScreenKt$ProgressRoute$1$1(mutableState);
                composerImpl.f0(value2);
            }
            Function1 anon1 = (Function1) value2;
            composerImpl.r(false);
            // Moves the modifier bits of i3 into bits 7 to 9; for example i3 = 6 gives 0x180 |
            // 0x38 = 0x1B8. The last argument 0 keeps ProgressScreen from replacing the passed
            // modifier.
            ProgressScreenKt.ProgressScreen(picked_month, anon1, modifier, composerImpl, i3 << 0x6 & 0x380 | 0x38, 0);
            t_2.e(Unit.INSTANCE, new ProgressScreenKt$ProgressRoute$2(null), composerImpl);
            LifecycleComposable.observeLifecycle(ProgressScreenKt$ProgressRoute$3.INSTANCE, composerImpl, 6);
        }
        RecomposeScope endScope = composerImpl.t();
        if (endScope != null) {
            endScope.updateBlock = new ProgressScreenKt$ProgressRoute$4(modifier, progressViewModel, i, i2);
        }
    }

    /**
     * Lays out the week summary, month summary, month calendar and year summary in a column, in
     * that order. yearMonth and onSelectYearMonth must be non-null; bit 4 of i2 defaults modifier.
     */
    public static final void ProgressScreen(YearMonth yearMonth, Function1 function1, Modifier modifier, Composer composer, int i, int i2) {
        Intrinsics.checkNotNullParameter(yearMonth, "yearMonth");
        Intrinsics.checkNotNullParameter(function1, "onSelectYearMonth");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(241075932);
        final int i5 = i2 & 4;
        if (i5 != 0) {
            modifier = ModifierCompanion.INSTANCE;
        }
        Modifier verticalScroll = ScrollKt.r(SizeKt.c, ScrollKt.p(composerImpl), false, 14);
        ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.c, Alignments.start, composerImpl, 0);
        final int i3 = composerImpl.P;
        CompositionLocalMap currentCompositionLocalScope = composerImpl.n();
        Modifier eVar4 = ComposedModifierKt.e(composerImpl, verticalScroll);
        ComposeUiNode.Companion.getClass();
        Function0 companion2 = androidx.compose.ui.node.d_2.b;
        // The node can only be built when composerImpl.a is an Applier; otherwise
        // ComposeErrors.invalidApplier() is called and the method does not go on.
        if (!(composerImpl.a instanceof Applier)) {
            ComposeErrors.invalidApplier();
            throw null;
        }
        composerImpl.Z();
        if (composerImpl.O) {
            composerImpl.m(companion2);
        } else {
            composerImpl.i0();
        }
        Updater.set(composerImpl, columnMeasurePolicy, androidx.compose.ui.node.d_2.f);
        Updater.set(composerImpl, currentCompositionLocalScope, androidx.compose.ui.node.d_2.e);
        Function2 companion = androidx.compose.ui.node.d_2.i;
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), i3)) {
            HashCombiner.setCompositeKeyHash(i3, composerImpl, i3, companion);
        }
        Updater.set(composerImpl, eVar4, androidx.compose.ui.node.d_2.c);
        WeekSummaryViewKt.WeekSummaryView(null, null, composerImpl, 0, 3);
        MonthSummaryViewKt.MonthSummaryView(yearMonth, null, null, composerImpl, 8, 6);
        // i & 0x70 forwards the callback's bits; 12 = 4 | 8 sets both default bits of
        // MonthCalendarView, so it uses ModifierCompanion.INSTANCE and resolves its own
        // MonthCalendarViewModel.
        MonthCalendarViewKt.MonthCalendarView(yearMonth, function1, null, null, composerImpl, i & 0x70 | 8, 12);
        YearSummaryViewKt.YearSummaryView(null, null, composerImpl, 0, 3);
        composerImpl.r(true);
        RecomposeScope obj1 = composerImpl.t();
        if (obj1 != null) {
            obj1.updateBlock = new ProgressScreenKt$ProgressScreen$2(yearMonth, function1, modifier, i, i2);
        }
    }
}
