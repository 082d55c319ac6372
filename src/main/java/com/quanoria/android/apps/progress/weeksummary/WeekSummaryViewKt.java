package com.quanoria.android.apps.progress.weeksummary;

import items.ActivityData;

import android.content.Context;

import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.p_2;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.material3.f_2;
import androidx.compose.material3.n0_2;
import androidx.compose.material3.p0_2;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.draw.c_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import async.NodeUpdater;

import kotlin.jvm.internal.Intrinsics;

import com.quanoria.android.apps.skipal.R;
import com.quanoria.android.apps.tracker.coremodel.ActivityType;
import com.quanoria.android.apps.uichart.TrackerChartKt;
import com.quanoria.android.apps.uitrip.TripComposablesKt;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentsKt;

import composition.Composer;
import composition.LocalKey;
import composition.LocalValueMap;
import composition.NodeApplier;
import composition.RestartScope;

import config.Alignments;

import di.DependencyScope;

import errors.ComposeErrors;

import extras.EmptyExtras;
import extras.ViewModelExtras;

import filter.ColorFilters;

import font.TextWeight;

import units.format.Display2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import graphics.ColorValues;
import graphics.SolidColor;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import labels.CoroutineScopeFactory;

import layout.ColumnPolicies;
import layout.DefaultRowScope;
import layout.HorizontalArrangement;
import layout.Logger2;
import layout.WeightModifiers;

import material.ColorHolder;
import material.HashCombiner;
import material.TextStyleSet;

import measure.LayoutPolicy;

import node.UiNode;

import painter.ImagePainter;

import app.profile.ProfileFetcher;

import scale.Scales;

import scaling.ContentScaling;

import shape.CornerShapes;

import state.Loaded;
import state.Loading;
import state.WeekSummaryState;

import app.summary.WeekSummaryUi;

import text.TextAppearance;

import theme.AppColors;

import app.trips.CoroutineBuilders;

import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;

import util.LayoutUtils;

import viewmodel.Formatter;

public abstract class WeekSummaryViewKt {

    /**
     * Draws a bordered, clickable row with the icon and display name of one activity type. Each of
     * the four parameters owns a 3-bit slot in changed: selected 14, activityType 112, onClick
     * 896, modifier 7168. Bits 1, 2, 4 and 8 of defaults follow the same order.
     */
    public static final void ActivityTypeDescriptiveIcon(boolean selected, ActivityType activityType, Function0 onClick, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty;
        Intrinsics.checkNotNullParameter(activityType, "activityType");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(-1391587107);
        // A defaulted parameter gets 0b110 in its slot (6, 48, 384, 3072), so it is never
        // compared. Otherwise the slot becomes 4 if the value differs and 2 if it matches, unless
        // the caller already filled the slot.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composerImpl.h(selected) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.g(activityType) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.i(onClick) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        if (modifierDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composerImpl.g(modifier) ? 2048 : 1024;
        }
        // Skip when no argument changed
        if ((dirty & 5851) == 1170 && composerImpl.A()) {
            // Reached only when dirty masked with 5851 equals 1170. 1170 is 2+16+128+1024, the
            // "same" code in all four slots. 5851 also covers the low flag bit, so any changed
            // argument or a set low bit forces the body to run.
            composerImpl.P();
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                // Bit 8 of defaults means the caller omitted modifier. The restart block below
                // receives this resolved value, not null.
                modifier = companion;
            }
            Context context = (Context) composerImpl.l(AndroidCompositionLocals_androidKt.b);
            float borderWidth = 1;
            LocalKey colorSchemeLocal = f_2.a;
            // The same rounded(42) shape is passed three times; keep them equal so the border and
            // the selected fill follow one outline. Selected rows get the highlight at half alpha,
            // others a transparent fill.
            Modifier styledModifier = androidx.compose.foundation.c_2.f(c_2.b(b_2.n(CoroutineBuilders.border(borderWidth, modifier, new SolidColor(((ColorHolder) composerImpl.l(colorSchemeLocal)).contentColor), CornerShapes.rounded(42)), borderWidth), CornerShapes.rounded(42)), selected ? ColorValues.withAlpha(AppColors.highlight, 0.5f) : ColorValues.transparent, CornerShapes.rounded(42));
            composerImpl.V(1649350884);
            // 256 is 4 in the onClick slot, so the click wrapper is rebuilt only when onClick was
            // reported changed. It is also rebuilt when the stored value is still
            // ProfileFetcher.scheduler, which counts as nothing stored yet.
            boolean invalid = (dirty & 896) == 256;
            Object remembered = composerImpl.K();
            if (invalid || remembered == ProfileFetcher.scheduler) {
                remembered = new ActivityTypeDescriptiveIconKt$ActivityTypeDescriptiveIcon$1$1(onClick);
                composerImpl.f0(remembered);
            }
            composerImpl.r(false);
            Modifier clickableModifier = androidx.compose.foundation.c_2.k(styledModifier, false, null, (Function0) remembered, 7);
            HorizontalArrangement startArrangement = androidx.compose.foundation.layout.a_2.a;
            p_2 rowPolicy = Logger2.rowMeasurePolicy(androidx.compose.foundation.layout.a_2.g(8), Alignments.centerVertically, composerImpl, 54);
            int keyHash = composerImpl.P;
            LocalValueMap localValues = composerImpl.n();
            Modifier materializedModifier = androidx.compose.ui.b_2.e(composerImpl, clickableModifier);
            UiNode.companion.getClass();
            Function0 constructor = androidx.compose.ui.node.d_2.b;
            if (!(composerImpl.a instanceof NodeApplier)) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            // Emit the row node
            composerImpl.Z();
            if (composerImpl.O) {
                composerImpl.m(constructor);
            } else {
                composerImpl.i0();
            }
            NodeUpdater.set(composerImpl, rowPolicy, androidx.compose.ui.node.d_2.f);
            NodeUpdater.set(composerImpl, localValues, androidx.compose.ui.node.d_2.e);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            // The key hash is written only for a newly inserted node or when the stored hash
            // differs from the current one.
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), Integer.valueOf(keyHash))) {
                HashCombiner.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, materializedModifier, androidx.compose.ui.node.d_2.c);
            // Every ActivityType constant needs a case here. A value without one throws
            // NoWhenBranchMatchedException while drawing, so adding a type means adding its
            // borderless icon.
            int iconRes;
            switch (activityType) {
                case WALKING:
                    iconRes = R.drawable.ico_walking_borderless;
                    break;
                case RUNNING:
                    iconRes = R.drawable.ico_running_borderless;
                    break;
                case HIKING:
                    iconRes = R.drawable.ico_hiking_borderless;
                    break;
                case CYCLING:
                    iconRes = R.drawable.ico_cycling_borderless;
                    break;
                case SKIING:
                    iconRes = R.drawable.ico_skiing_borderless;
                    break;
                case SKITOURING:
                    iconRes = R.drawable.ico_ski_touring_borderless;
                    break;
                case SNOWBOARDING:
                    iconRes = R.drawable.ico_snowboarding_borderless;
                    break;
                case SPLITBOARDING:
                    iconRes = R.drawable.ico_splitboarding_borderless;
                    break;
                case ROAD_BIKE:
                    iconRes = R.drawable.ico_roadcycling_borderless;
                    break;
                case MTB:
                    iconRes = R.drawable.ico_mtb_borderless;
                    break;
                case E_BIKE:
                    iconRes = R.drawable.ico_ebike_borderless;
                    break;
                case GRAVEL_BIKE:
                    iconRes = R.drawable.ico_gravel_borderless;
                    break;
                case DOWNHILL:
                    iconRes = R.drawable.ico_bikedownhill_borderless;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            ImagePainter painter = CoroutineBuilders.painterResource(iconRes, composerImpl);
            ContentScaling iconScale = Scales.iconScale;
            // The icon is tinted with the same contentColor as the border and the label.
            androidx.compose.foundation.c_2.c(painter, null, b_2.r(q_2.b, 4, 0.0f, 0.0f, 0.0f, 14), null, iconScale, 0.0f, ColorFilters.tint(5, ((ColorHolder) composerImpl.l(colorSchemeLocal)).contentColor), composerImpl, 25016, 40);
            String label = CoroutineScopeFactory.displayName(activityType, context);
            TextAppearance labelStyle = ((TextStyleSet) composerImpl.l(p0_2.a)).labelStyle;
            TextWeight labelWeight = TextWeight.label;
            long textColor = ((ColorHolder) composerImpl.l(colorSchemeLocal)).contentColor;
            n0_2.b(label, b_2.r(companion, 0.0f, 0.0f, 12, 0.0f, 11), textColor, 0L, null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composerImpl, 196656, 0, 65496);
            composerImpl.r(true);
        }
        // Runs on both the skipped and the drawn path, so a skipped call still registers its
        // restart block. The block keeps the original changed and defaults, so a rerun repeats the
        // default handling.
        RestartScope restartScope = composerImpl.t();
        if (restartScope != null) {
            restartScope.updateBlock = new ActivityTypeDescriptiveIconKt$ActivityTypeDescriptiveIcon$3(selected, activityType, onClick, modifier, changed, defaults);
        }
    }

    /**
     * Column with the "this week" title, the lazy list built from data and onActivityTypeClick, a
     * row of trip cards and the chart. No changed bits are computed, so this body never skips on
     * its own; only bit 8 of defaults (modifier) is read.
     */
    public static final void WeekSummaryContent(WeekSummaryUi data, Display2 display, Function1 onActivityTypeClick, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(display, "display");
        Intrinsics.checkNotNullParameter(onActivityTypeClick, "onActivityTypeClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(65088575);
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        if ((defaults & 8) != 0) {
            modifier = companion;
        }
        Modifier paddedModifier = b_2.n(q_2.f(modifier), 16);
        HorizontalAlignment columnAlignment = Alignments.centerHorizontally;
        HorizontalArrangement startArrangement = androidx.compose.foundation.layout.a_2.a;
        float spacing = 8;
        h_2 columnPolicy = ColumnPolicies.columnMeasurePolicy(androidx.compose.foundation.layout.a_2.g(spacing), columnAlignment, composerImpl, 54);
        int keyHash = composerImpl.P;
        LocalValueMap localValues = composerImpl.n();
        Modifier materializedModifier = androidx.compose.ui.b_2.e(composerImpl, paddedModifier);
        UiNode.companion.getClass();
        Function0 constructor = androidx.compose.ui.node.d_2.b;
        // The result is reused for the nested row below rather than checked again.
        boolean validApplier = composerImpl.a instanceof NodeApplier;
        if (!validApplier) {
            ComposeErrors.invalidApplier();
            throw null;
        }
        // Emit the column node
        composerImpl.Z();
        if (composerImpl.O) {
            composerImpl.m(constructor);
        } else {
            composerImpl.i0();
        }
        // Node setup order is measure policy, local values, key hash, then modifier. The row below
        // repeats the same order.
        Function2 setMeasurePolicy = androidx.compose.ui.node.d_2.f;
        NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
        Function2 setLocalValues = androidx.compose.ui.node.d_2.e;
        NodeUpdater.set(composerImpl, localValues, setLocalValues);
        Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), Integer.valueOf(keyHash))) {
            HashCombiner.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
        }
        Function2 setModifier = androidx.compose.ui.node.d_2.c;
        NodeUpdater.set(composerImpl, materializedModifier, setModifier);
        String title = LayoutUtils.stringResource(R.string.this_week, composerImpl);
        TextAppearance headingStyle = ((TextStyleSet) composerImpl.l(p0_2.a)).headingStyle;
        TextWeight headingWeight = TextWeight.heading;
        n0_2.b(title, b_2.p(companion, 0.0f, spacing, 1), 0L, 0L, null, headingWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, composerImpl, 196656, 0, 65500);
        androidx.compose.foundation.lazy.a_2.c(q_2.f(companion), null, null, false, androidx.compose.foundation.layout.a_2.g(spacing), null, null, false, new WeekSummaryViewKt$WeekSummaryContent$1$1(data, onActivityTypeClick), composerImpl, 24582, 238);
        Modifier rowModifier = q_2.f(companion);
        p_2 rowPolicy = Logger2.rowMeasurePolicy(androidx.compose.foundation.layout.a_2.a, Alignments.top, composerImpl, 0);
        int rowKeyHash = composerImpl.P;
        LocalValueMap rowLocalValues = composerImpl.n();
        Modifier rowMaterializedModifier = androidx.compose.ui.b_2.e(composerImpl, rowModifier);
        if (!validApplier) {
            ComposeErrors.invalidApplier();
            throw null;
        }
        // Emit the row of trip cards
        composerImpl.Z();
        if (composerImpl.O) {
            composerImpl.m(constructor);
        } else {
            composerImpl.i0();
        }
        NodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy);
        NodeUpdater.set(composerImpl, rowLocalValues, setLocalValues);
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), Integer.valueOf(rowKeyHash))) {
            HashCombiner.applyKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
        }
        NodeUpdater.set(composerImpl, rowMaterializedModifier, setModifier);
        DefaultRowScope rowScope = DefaultRowScope.INSTANCE;
        composerImpl.V(584305732);
        // Each card gets weight 1f, so n cards split the row width equally; with 3 cards each
        // takes a third. An empty list leaves an empty row, and the chart is still drawn after it.
        for (ActivityData activityData : (List<ActivityData>) data.data) {
            TripComposablesKt.TripDataCard(activityData, WeightModifiers.weight(rowScope, q_2.g(companion, 84), 1.0f), false, composerImpl, 384, 0);
        }
        composerImpl.r(false);
        composerImpl.r(true);
        TrackerChartKt.TrackerChart(data.chartData, display, data.elevationUnit, data.distanceUnit, data.speedUnit, q_2.g(companion, 240), null, composerImpl, 196680, 64);
        composerImpl.r(true);
        RestartScope restartScope = composerImpl.t();
        if (restartScope != null) {
            restartScope.updateBlock = new WeekSummaryViewKt$WeekSummaryContent$2(data, display, onActivityTypeClick, modifier, changed, defaults);
        }
    }

    /**
     * Top-level screen: observes the view model's uiState and shows a loading wheel, the content
     * or nothing. Slots are 14 for modifier and 112 for the view model. Bit 1 of defaults is
     * modifier and bit 2 is the view model.
     */
    public static final void WeekSummaryView(Modifier modifier, WeekSummaryViewModel weekSummaryViewModel, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(-1865106246);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int viewModelDefault = defaults & 2;
        // Skipping is only tried when the view model is defaulted. 91 masks both slots plus the
        // low bit, and 18 is 2+16: an unchanged modifier with a defaulted view model. A
        // caller-supplied view model always runs the body.
        if (viewModelDefault == 2 && ((viewModelDefault != 0 ? dirty | 16 : dirty) & 91) == 18 && composerImpl.A()) {
            composerImpl.P();
        } else {
            composerImpl.R();
            if ((changed & 1) != 0 && !composerImpl.z()) {
                composerImpl.P();
            } else {
                if (modifierDefault != 0) {
                    modifier = ModifierCompanion.INSTANCE;
                }
                // Only when the caller passed no view model; an explicit one is used as given.
                if (viewModelDefault != 0) {
                    // Resolve the view model from the current store owner
                    composerImpl.W(1890788296);
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.a(composerImpl);
                    // A missing store owner is an error here; no fallback instance is created.
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    DependencyScope scope = LayoutUtils.currentScope(owner, composerImpl);
                    composerImpl.W(1729797275);
                    // Owners that supply default creation extras pass them through; any other
                    // owner gets EmptyExtras.
                    ViewModelExtras defaultViewModelCreationExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
                    weekSummaryViewModel = (WeekSummaryViewModel) Formatter.resolveViewModel(WeekSummaryViewModel.class, owner, scope, defaultViewModelCreationExtras, composerImpl, false, false);
                }
            }
            composerImpl.s();
            // The body reads only the current value of uiState; the branch below depends on its
            // concrete type.
            WeekSummaryState state = (WeekSummaryState) androidx.lifecycle.compose.a_2.b(weekSummaryViewModel.uiState, composerImpl).getValue();
            LayoutPolicy boxPolicy = androidx.compose.foundation.layout.e_2.e(Alignments.topStart, false);
            int keyHash = composerImpl.P;
            LocalValueMap localValues = composerImpl.n();
            Modifier materializedModifier = androidx.compose.ui.b_2.e(composerImpl, modifier);
            UiNode.companion.getClass();
            Function0 constructor = androidx.compose.ui.node.d_2.b;
            if (!(composerImpl.a instanceof NodeApplier)) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            // Emit the box node
            composerImpl.Z();
            if (composerImpl.O) {
                composerImpl.m(constructor);
            } else {
                composerImpl.i0();
            }
            NodeUpdater.set(composerImpl, boxPolicy, androidx.compose.ui.node.d_2.f);
            NodeUpdater.set(composerImpl, localValues, androidx.compose.ui.node.d_2.e);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), Integer.valueOf(keyHash))) {
                HashCombiner.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, materializedModifier, androidx.compose.ui.node.d_2.c);
            // Any state other than Loading or Loaded leaves the box empty.
            if (state instanceof Loading) {
                composerImpl.V(-982805738);
                ComponentsKt.AppLoadingWheel("", q_2.c, 0.0f, 0L, composerImpl, 54, 12);
            } else if (state instanceof Loaded) {
                composerImpl.V(-982577113);
                // Defaults value 8 marks modifier as omitted, so WeekSummaryContent replaces the
                // null with Modifier. Activity type clicks reach the view model through the
                // wrapper object.
                WeekSummaryContent(((Loaded) state).data, weekSummaryViewModel.display, new WeekSummaryViewKt$WeekSummaryView$1$1(weekSummaryViewModel), null, composerImpl, 72, 8);
            } else {
                composerImpl.V(-982335189);
            }
            composerImpl.r(false);
            composerImpl.r(true);
        }
        // As in the other composables, the restart block is set even when the body was skipped,
        // with the resolved modifier and view model.
        RestartScope restartScope = composerImpl.t();
        if (restartScope != null) {
            restartScope.updateBlock = new WeekSummaryViewKt$WeekSummaryView$2(modifier, weekSummaryViewModel, changed, defaults);
        }
    }
}
