/*
 * Holds the progress screen's two composables. ProgressRoute resolves a ProgressViewModel when
 * none is passed and keeps the picked YearMonth in remembered state, starting at the current
 * month. It hands that month, with a remembered selection callback, to ProgressScreen.
 * ProgressScreen stacks the week summary, month summary, month calendar and year summary in a
 * full-size scrolling column. Both functions re-register themselves for recomposition with bit 1
 * added to their first flag argument.
 */
package com.quanoria.android.apps.progress;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.quanoria.android.apps.progress.monthcalendar.MonthCalendarViewKt;
import com.quanoria.android.apps.progress.monthsummary.MonthSummaryViewKt;
import com.quanoria.android.apps.progress.weeksummary.WeekSummaryViewKt;
import com.quanoria.android.apps.progress.yearsummary.YearSummaryViewKt;
import com.projectoutdoor.coreui.extension.ScreenEffects;

import hashing.HashCombiner;

import java.time.YearMonth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import updater.Updater;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import gi.Preconditions;
import p2.ModifierCompanion;

public abstract class ProgressScreenKt {
    /**
     * Bits of i2 mark arguments to default: bit 1 for modifier, bit 2 for the view model. The
     * flags in i are combined into i3 before the body runs.
     */
    public static final void ProgressRoute(Modifier modifier, ProgressViewModel progressViewModel, Composer composer, int i, int i2) {
        Composer composerImpl = composer.startRestartGroup(732076788);
        // With bit 1 of i2 set, modifier is replaced by Modifier.Companion below, so its
        // bits in i3 are set to 6 without checking the passed value.
        int obj8 = i2 & 0x1;
        int i3;
        if (obj8 != 0) {
            i3 = i | 6;
        } else if ((i & 0xe) == 0) {
            // The modifier bits become 4 when composerImpl.changed(modifier) reports a change and
            // 2 otherwise. When the caller already set any of bits 0xe, i is kept as given.
            i3 = (composerImpl.changed(modifier) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i6 = i2 & 0x2;
        // The body is skipped only when bit 2 of i2 is set, the modifier bits of i3 equal 2 and
        // composerImpl.getSkipping() returns true.
        if (i6 == 2 && (i3 & 0xb) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // Bit 1 of i is set by the restart lambda at the end of this method. While the
            // composer's defaults are still valid, the defaults block is skipped, so the modifier
            // and view model captured for the restart are used and the view-model lookup is not
            // repeated.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if (i6 != 0) {
                    i3 &= ~0x70;
                }
            } else {
                if (obj8 != 0) {
                    modifier = ModifierCompanion.INSTANCE;
                }
                if (i6 != 0) {
                    // No view model was passed: resolve it from the current ViewModelStoreOwner
                    composerImpl.startReplaceableGroup(1890788296);
                    ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
                    if (current == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                                .toString());
                    }
                    // The factory comes from Hilt for this owner. It is passed with the owner's
                    // creation extras to ViewModelKt.viewModel, which returns the
                    // ProgressViewModel held in that owner's store.
                    ViewModelProvider.Factory coroutineScope = HiltViewModelKt.createHiltViewModelFactory(current, composerImpl, 8);
                    composerImpl.startReplaceableGroup(1729797275);
                    CreationExtras defaultViewModelCreationExtras;
                    // Owners that supply default creation extras pass them on; any other owner
                    // gets CreationExtras.Empty.INSTANCE.
                    if (current instanceof HasDefaultViewModelProviderFactory) {
                        defaultViewModelCreationExtras = ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras();
                    } else {
                        defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
                    }
                    progressViewModel = (ProgressViewModel) ViewModelKt.viewModel(ProgressViewModel.class, current, null, coroutineScope, defaultViewModelCreationExtras, composerImpl, 36936, 0);
                    composerImpl.endReplaceableGroup();
                    composerImpl.endReplaceableGroup();
                    i3 &= ~0x70;
                }
            }
            composerImpl.endDefaults();
            composerImpl.startReplaceGroup(-643211697);
            Object value = composerImpl.rememberedValue();
            Object obj4 = Composer.Companion.getEmpty();
            // The picked month starts at the current month and is created only when the read value
            // is the composer's empty value; otherwise the read state object is used.
            if (value == obj4) {
                // With structuralEqualityPolicy, setting a YearMonth equal to the current one does
                // not count as a change.
                value = SnapshotStateKt.mutableStateOf(YearMonth.now(), SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(value);
            }
            MutableState mutableState = (MutableState) value;
            composerImpl.endReplaceGroup();
            // The month is read from the state during composition, so a new value in mutableState
            // recomposes ProgressRoute and passes the new month down.
            YearMonth picked_month = (YearMonth) mutableState.getValue();
            Preconditions.checkNotNullExpressionValue(picked_month, "ProgressRoute$lambda$1(...)");
            composerImpl.startReplaceGroup(-643207244);
            Object value2 = composerImpl.rememberedValue();
            // The handler is built once around the same mutableState and reused on later passes,
            // so the callback given to ProgressScreen keeps its identity.
            if (value2 == obj4) {
                value2 = new ProgressMonthSelectedHandler(mutableState);
                composerImpl.updateRememberedValue(value2);
            }
            Function1 anon1 = (Function1) value2;
            composerImpl.endReplaceGroup();
            // Worked flags: with i3 = 6 from a defaulted modifier, 6 << 6 = 0x180, masking with
            // 0x380 keeps 0x180, and or-ing 0x38 gives 0x1B8. The last argument 0 leaves
            // ProgressScreen's modifier as passed.
            ProgressScreenKt.ProgressScreen(picked_month, anon1, modifier, composerImpl, i3 << 0x6 & 0x380 | 0x38, 0);
            // The key Unit.INSTANCE never changes, so refreshProgress runs once when ProgressRoute
            // enters composition and again only after it leaves and re-enters.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) (scope, continuation) -> {
                ProgressRouteRefreshKt.refreshProgress();
                return Unit.INSTANCE;
            }, composerImpl, 70);
            ScreenEffects.register(ProgressResumeTracker.INSTANCE, composerImpl, 6);
        }
        // When a scope is returned, its lambda re-calls ProgressRoute with this pass's modifier
        // and model and with i | 1, which takes the defaults-skipping branch.
        ScopeUpdateScope endScope = composerImpl.endRestartGroup();
        if (endScope != null) {
            Modifier restartModifier = modifier;
            ProgressViewModel restartModel = progressViewModel;
            endScope.updateScope((restartComposer, flags) -> {
                ProgressRoute(restartModifier, restartModel, restartComposer, i | 1, i2);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Only bit 4 of i2 is checked; when it is set, modifier is replaced with Modifier.Companion.
     */
    public static final void ProgressScreen(YearMonth yearMonth, Function1 function1, Modifier modifier, Composer composer, int i, int i2) {
        Intrinsics.checkNotNullParameter(yearMonth, "yearMonth");
        Intrinsics.checkNotNullParameter(function1, "onSelectYearMonth");
        Composer composerImpl = composer.startRestartGroup(241075932);
        final int i5 = i2 & 4;
        if (i5 != 0) {
            modifier = ModifierCompanion.INSTANCE;
        }
        // fillMaxSize(1.0F) lets the column take all the space the caller allows. verticalScroll
        // with a remembered scroll state starting at 0 lets the four sections run past the screen
        // height.
        Modifier verticalScroll = ScrollKt.verticalScroll(SizeKt.fillMaxSize(modifier, 1.0F), ScrollKt.rememberScrollState(0, composerImpl, 0, 1), true, null, false);
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
        final int i3 = composerImpl.getCompoundKeyHash();
        CompositionLocalMap currentCompositionLocalScope = composerImpl.getCurrentCompositionLocalMap();
        Modifier eVar4 = ComposedModifierKt.materializeModifier(composerImpl, verticalScroll);
        Function0 companion2 = ComposeUiNode.Companion.getConstructor();
        // The node can only be built when the composer's applier is an Applier; otherwise
        // ComposablesKt.invalidApplier() is called and the method does not go on.
        if (!(composerImpl.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        // A new layout node is created only while inserting. On later passes the existing node is
        // reused and updated by the Updater.set calls that follow.
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(companion2);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composerImpl, columnMeasurePolicy, androidx.compose.ui.node.d_2.f);
        Updater.set(composerImpl, currentCompositionLocalScope, androidx.compose.ui.node.d_2.e);
        Function2 companion = androidx.compose.ui.node.d_2.i;
        // The compound key hash is written only on insert or when the remembered value differs
        // from i3.
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), i3)) {
            HashCombiner.updateCompositeKeyHash(i3, composerImpl, i3, companion);
        }
        Updater.set(composerImpl, eVar4, androidx.compose.ui.node.d_2.c);
        // Children appear top to bottom in call order. Only MonthSummaryView and MonthCalendarView
        // receive yearMonth.
        WeekSummaryViewKt.WeekSummaryView(null, null, composerImpl, 0, 3);
        MonthSummaryViewKt.MonthSummaryView(yearMonth, null, null, composerImpl, 8, 6);
        // Only the calendar gets the selection callback. i & 0x70 forwards those bits of the
        // caller's flags, or-ed with 8.
        MonthCalendarViewKt.MonthCalendarView(yearMonth, function1, null, null, composerImpl, i & 0x70 | 8, 12);
        YearSummaryViewKt.YearSummaryView(null, null, composerImpl, 0, 3);
        composerImpl.endNode();
        // The restart lambda re-calls ProgressScreen with the same month, callback and resolved
        // modifier, and i | 1.
        ScopeUpdateScope obj1 = composerImpl.endRestartGroup();
        if (obj1 != null) {
            Modifier restartModifier = modifier;
            obj1.updateScope((restartComposer, flags) -> {
                ProgressScreen(yearMonth, function1, restartModifier, restartComposer, i | 1, i2);
                return Unit.INSTANCE;
            });
        }
    }
}
