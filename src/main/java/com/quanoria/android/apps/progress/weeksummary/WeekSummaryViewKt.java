/*
 * Shows a weekly activity summary on a Compose screen. WeekSummaryView takes a
 * WeekSummaryViewModel from the current ViewModelStoreOwner through a Hilt factory when the caller
 * passes none, and collects the view model's UI state. It shows a loading wheel or
 * WeekSummaryContent inside a box. WeekSummaryContent stacks a title, a lazy row built by
 * weekSummaryLazyRowContent from the data and click callback, a row of trip cards and a tracker
 * chart. ActivityTypeDescriptiveIcon draws one bordered, clickable chip with an icon and title for
 * an activity type. Each function opens a restart group, starts and ends its layout nodes in
 * matching order, and registers itself for restart.
 */
package com.quanoria.android.apps.progress.weeksummary;

import items.ActivityData;

import android.content.Context;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import com.quanoria.android.apps.skipal.R;
import com.quanoria.android.apps.tracker.coremodel.ActivityType;
import com.quanoria.android.apps.uichart.TrackerChartKt;
import com.quanoria.android.apps.uitrip.ActivityTypeTitlesKt;
import com.quanoria.android.apps.uitrip.TripComposablesKt;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentsKt;
import com.quanoria.android.apps.webcam.coredesignsystem.theme.ColorSchemes;

import units.format.Display2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import graphics.ColorValues;

import hashing.HashCombiner;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import modifiers.Clicks;

import palette.ThemeColors;

import state.Loaded;
import state.Loading;
import state.WeekSummaryState;

import app.summary.WeekSummaryUi;

import typography.TextStyles;

import unit.DpValues;

import updater.Updater;
import async.NodeUpdater;
import errors.ComposeErrors;
import ui.ModifierCompanion;

public abstract class WeekSummaryViewKt {

    /**
     * Draws one activity-type chip: a rounded, bordered row with the type's icon and localized
     * title, filled with the accent colour at half alpha when selected. changed carries the
     * caller's change state, with a force bit 0 and then three bits per argument. defaults marks
     * omitted arguments: 1 selected, 2 activityType, 4 onClick, 8 modifier.
     */
    public static final void ActivityTypeDescriptiveIcon(boolean selected, ActivityType activityType, Function0 onClick, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty;
        Intrinsics.checkNotNullParameter(activityType, "activityType");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer composerImpl = composer.startRestartGroup(-1391587107);
        // An omitted selected gets 6, the static state, so it can never force recomposition. A
        // slot the caller left at 0 is filled from the composer: 4 if selected differs from the
        // stored value, 2 if it is the same.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composerImpl.changed(selected) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Same scheme for activityType, shifted three bits: 48 static, 32 different, 16 same.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(activityType) ? 32 : 16;
        }
        // onClick is compared with changedInstance, which checks instance identity, so a lambda
        // recreated on each parent recomposition counts as changed.
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 256 : 128;
        }
        // modifierDefault is kept because the body needs it again to substitute the empty
        // modifier.
        int modifierDefault = defaults & 8;
        if (modifierDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        }
        // Skip when no argument changed
        if ((dirty & 5851) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            // An omitted modifier becomes Modifier.Companion, the empty modifier, so the caller's
            // null is never used.
            if (modifierDefault != 0) {
                modifier = companion;
            }
            // The context is read here only to resolve the localized title further down.
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            float borderWidth = 1;
            ProvidableCompositionLocal colorSchemeLocal = ColorSchemeKt.getLocalColorScheme();
            // The chain wraps the caller's modifier in this order: a 1-wide onSurface border with
            // rounded shape 42, inner padding of the border width, a clip to the same shape, then
            // the background. The background is the accent colour at 0.5 alpha when selected and
            // transparent otherwise.
            Modifier styledModifier = ColorValues.background(ClipKt.clip(DpValues.padding(ColorValues.border(borderWidth, modifier, ColorSchemes.onSurface((ColorScheme) composerImpl.consume(colorSchemeLocal)), DpValues.rounded(42)), borderWidth), DpValues.rounded(42)), selected ? ColorValues.withAlpha(ThemeColors.accentColor, 0.5f) : ColorValues.transparent, DpValues.rounded(42));
            // The replace group isolates the remembered click wrapper's slot so it stays at a
            // stable position in the slot table.
            composerImpl.startReplaceGroup(1649350884);
            // 256 is 4 in the onClick slot, so the click wrapper is rebuilt only when onClick was
            // reported changed. It is also rebuilt when the stored value is still
            // the composer's empty value, which counts as nothing stored yet.
            boolean invalid = (dirty & 896) == 256;
            Object remembered = composerImpl.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                // The wrapper is built from onClick and stored, so clickable gets the same
                // function object across recompositions while onClick is unchanged.
                remembered = ActivityTypeDescriptiveIconOnClickKt.activityTypeDescriptiveIconOnClick(onClick);
                composerImpl.updateRememberedValue(remembered);
            }
            composerImpl.endReplaceGroup();
            Modifier clickableModifier = Clicks.clickable(styledModifier, (Function0) remembered);
            // Children are spaced 8 apart and centred vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(DpValues.spacedBy(8), Alignment.Companion.getCenterVertically(), composerImpl, 54);
            int keyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localValues = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, clickableModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Node emission needs the composer's Applier. Otherwise ComposeErrors reports it, and
            // throw null ends the branch even if that call returns.
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            // Emit the row node
            composerImpl.startReusableNode();
            // On first composition a fresh node is built from the constructor. Later, the node
            // already at this slot position is reused.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // The measure policy, locals and materialized modifier are handed to the node through
            // NodeUpdater.set, each with its own setter from d_2.
            NodeUpdater.set(composerImpl, rowPolicy, androidx.compose.ui.node.d_2.f);
            NodeUpdater.set(composerImpl, localValues, androidx.compose.ui.node.d_2.e);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            // The key hash is written when inserting, or when the remembered value no longer
            // matches, so unchanged recompositions skip the write.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                HashCombiner.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, materializedModifier, androidx.compose.ui.node.d_2.c);
            int iconRes;
            // Each listed ActivityType maps to its borderless drawable. A constant outside these
            // thirteen cases throws NoWhenBranchMatchedException instead of drawing a chip without
            // an icon.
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
            Painter painter = PainterResources_androidKt.painterResource(iconRes, composerImpl, 0);
            ContentScale iconScale = ContentScale.Companion.getFit();
            // The content description is null, so the icon is decorative and the title text
            // carries the meaning. The image fills the row height with 4 of start padding, scales
            // to fit and is tinted onSurface to match the border.
            ImageKt.Image(painter, null, DpValues.padding(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F), 4, 0.0f, 0.0f, 0.0f), null, iconScale, 0.0f, ColorValues.tint(ColorSchemes.onSurface((ColorScheme) composerImpl.consume(colorSchemeLocal))), composerImpl, 25016, 40);
            String label = ActivityTypeTitlesKt.getTitle(activityType, context);
            TextStyle labelStyle = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getLabelLarge();
            FontWeight labelWeight = FontWeight.Companion.getMedium();
            long textColor = ColorSchemes.onSurface((ColorScheme) composerImpl.consume(colorSchemeLocal));
            // labelLarge at medium weight, onSurface colour, with 12 of end padding so the text
            // does not touch the rounded border.
            TextStyles.text(label, DpValues.padding(companion, 0.0f, 0.0f, 12, 0.0f), textColor, 0L, null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composerImpl, 196656, 0, 65496);
            // Closes the row node opened by startReusableNode. The icon and text must be emitted
            // before this call to become its children.
            composerImpl.endNode();
        }
        // endRestartGroup returns null when nothing in this group needs restarting, so only then
        // is no restart lambda registered.
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            Modifier restartModifier = modifier;
            restartScope.updateScope((restartComposer, flags) -> {
                // The lambda reruns the function with the same arguments. changed | 1 sets the
                // force bit, so the restarted call cannot take the skip branch.
                ActivityTypeDescriptiveIcon(selected, activityType, onClick, restartModifier, restartComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Lays out the loaded week summary in a padded column. It has no skip check, so its body runs
     * on every call. defaults bit 8 marks an omitted modifier.
     */
    public static final void WeekSummaryContent(WeekSummaryUi data, Display2 display, Function1 onActivityTypeClick, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(display, "display");
        Intrinsics.checkNotNullParameter(onActivityTypeClick, "onActivityTypeClick");
        Composer composerImpl = composer.startRestartGroup(65088575);
        Modifier.Companion companion = Modifier.Companion;
        if ((defaults & 8) != 0) {
            modifier = companion;
        }
        // The caller's modifier is widened to full width, then padded by 16 on every side.
        Modifier paddedModifier = DpValues.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 16);
        Alignment.Horizontal columnAlignment = Alignment.Companion.getCenterHorizontally();
        // The spacing of 8 is shared by the column gap, the title's top and bottom padding and the
        // lazy row's item gap.
        float spacing = 8;
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(DpValues.spacedBy(spacing), columnAlignment, composerImpl, 54);
        int keyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap localValues = composerImpl.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, paddedModifier);
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        // The applier check result is kept and reused for the second node emitted below.
        boolean validApplier = composerImpl.getApplier() instanceof Applier;
        if (!validApplier) {
            ComposeErrors.invalidApplier();
            throw null;
        }
        // Emit the column node
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        Function2 setMeasurePolicy = androidx.compose.ui.node.d_2.f;
        NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
        Function2 setLocalValues = androidx.compose.ui.node.d_2.e;
        NodeUpdater.set(composerImpl, localValues, setLocalValues);
        Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
            HashCombiner.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
        }
        Function2 setModifier = androidx.compose.ui.node.d_2.c;
        NodeUpdater.set(composerImpl, materializedModifier, setModifier);
        // The title is resolved from resources on each composition, so it follows the current
        // locale.
        String title = StringResources_androidKt.stringResource(R.string.this_week, composerImpl, 0);
        TextStyle headingStyle = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getTitleLarge();
        FontWeight headingWeight = FontWeight.Companion.getBold();
        TextStyles.text(title, DpValues.padding(companion, 0.0f, spacing, 0.0f, spacing), 0L, 0L, null, headingWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, composerImpl, 196656, 0, 65500);
        // The lazy row's items come from weekSummaryLazyRowContent, which receives both the data
        // and onActivityTypeClick. Clicks on activity types therefore reach the callback only
        // through that content.
        LazyDslKt.LazyRow(SizeKt.fillMaxWidth(companion, 1.0F), null, null, false, DpValues.spacedBy(spacing), null, null, false, WeekSummaryLazyRowContentKt.weekSummaryLazyRowContent(data, onActivityTypeClick), composerImpl, 24582, 238);
        // This row holds the trip cards, starts at the left edge and aligns its children to the
        // top.
        Modifier rowModifier = SizeKt.fillMaxWidth(companion, 1.0F);
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composerImpl, 0);
        int rowKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap rowLocalValues = composerImpl.getCurrentCompositionLocalMap();
        Modifier rowMaterializedModifier = androidx.compose.ui.b_2.e(composerImpl, rowModifier);
        if (!validApplier) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        // Emit the row of trip cards
        composerImpl.startReusableNode();
        // The row node is started inside the still-open column node, so it becomes the column's
        // third child after the title and lazy row.
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        NodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy);
        NodeUpdater.set(composerImpl, rowLocalValues, setLocalValues);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
            HashCombiner.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
        }
        NodeUpdater.set(composerImpl, rowMaterializedModifier, setModifier);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // The replace group lets the number of cards change between compositions without
        // misaligning the slots of the nodes after it.
        composerImpl.startReplaceGroup(584305732);
        // data.data is cast to a list of ActivityData. Each card gets weight 1 with fill and
        // height 84, so cards share the width equally; with three entries each takes a third. An
        // empty list leaves the row without children.
        for (ActivityData activityData : (List<ActivityData>) data.data) {
            TripComposablesKt.TripDataCard(activityData, rowScope.weight(DpValues.height(companion, 84), 1.0f, true), false, composerImpl, 384, 0);
        }
        composerImpl.endReplaceGroup();
        composerImpl.endNode();
        // The chart gets the week's chart data, the display formatter and the three units from the
        // same WeekSummaryUi, at a fixed height of 240.
        TrackerChartKt.TrackerChart(data.chartData, display, data.elevationUnit, data.distanceUnit, data.speedUnit, DpValues.height(companion, 240), null, composerImpl, 196680, 64);
        // Closes the column. It must follow the row's endNode, because nodes close in reverse
        // order of opening.
        composerImpl.endNode();
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            Modifier restartModifier = modifier;
            restartScope.updateScope((restartComposer, flags) -> {
                // The restart lambda reuses the captured modifier, which is already the default
                // when one was omitted, and sets the force bit via changed | 1.
                WeekSummaryContent(data, display, onActivityTypeClick, restartModifier, restartComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Entry composable for the screen. defaults bit 1 marks an omitted modifier, bit 2 an omitted
     * view model; an omitted view model is resolved inside the defaults block.
     */
    public static final void WeekSummaryView(Modifier modifier, WeekSummaryViewModel weekSummaryViewModel, Composer composer, int changed, int defaults) {
        Composer composerImpl = composer.startRestartGroup(-1865106246);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            // Only the modifier's change state is tracked. The view model slot is never compared.
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int viewModelDefault = defaults & 2;
        // Skipping is allowed only when the view model was omitted, so a caller-supplied model
        // always recomposes. For example, an omitted modifier gives a slot of 6, and (6|16) & 91
        // is 18, so the call can skip.
        if (viewModelDefault == 2 && ((viewModelDefault != 0 ? dirty | 16 : dirty) & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // When the force bit comes from a restart and defaults remain valid, the defaults are
            // not recomputed. The restart lambda passes the already resolved model.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                if (modifierDefault != 0) {
                    modifier = ModifierCompanion.INSTANCE;
                }
                if (viewModelDefault != 0) {
                    // Resolve the view model from the current store owner
                    composerImpl.startReplaceableGroup(1890788296);
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
                    // Without a store owner there is nowhere to keep the view model, so
                    // composition fails with IllegalStateException.
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    // The Hilt factory is created for this owner, and the call below uses it to
                    // build or fetch the WeekSummaryViewModel.
                    ViewModelProvider.Factory scope = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 8);
                    composerImpl.startReplaceableGroup(1729797275);
                    // Owners that supply default creation extras pass them through; any other
                    // owner gets empty extras.
                    CreationExtras defaultViewModelCreationExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // Repeated compositions with the same owner get the same instance from the
                    // owner's store, so state survives recomposition.
                    weekSummaryViewModel = (WeekSummaryViewModel) ViewModelKt.viewModel(WeekSummaryViewModel.class, owner, null, scope, defaultViewModelCreationExtras, composerImpl, 36936, 0);
                    composerImpl.endReplaceableGroup();
                    composerImpl.endReplaceableGroup();
                }
            }
            composerImpl.endDefaults();
            // Reading getValue subscribes this scope, so each new state emitted by the view model
            // recomposes the function.
            WeekSummaryState state = (WeekSummaryState) FlowExtKt.collectAsStateWithLifecycle(weekSummaryViewModel.getUiState(), (LifecycleOwner) null, null, null, composerImpl, 8, 7).getValue();
            // The box aligns its content top-start and does not pass its minimum constraints down
            // to the child.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localValues = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, modifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Emit the box node
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, boxPolicy, androidx.compose.ui.node.d_2.f);
            NodeUpdater.set(composerImpl, localValues, androidx.compose.ui.node.d_2.e);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                HashCombiner.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, materializedModifier, androidx.compose.ui.node.d_2.c);
            // Each branch opens a replace group with its own key, so switching between loading and
            // loaded replaces the subtree rather than reusing its slots.
            if (state instanceof Loading) {
                composerImpl.startReplaceGroup(-982805738);
                // The loading wheel gets an empty description and fills the whole box.
                ComponentsKt.AppLoadingWheel("", SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 0.0f, 0L, composerImpl, 54, 12);
            } else if (state instanceof Loaded) {
                composerImpl.startReplaceGroup(-982577113);
                // The modifier is passed as null with defaults 8, so WeekSummaryContent
                // substitutes the empty modifier. Activity-type clicks are routed to the view
                // model through weekSummaryActivityTypeClick.
                WeekSummaryContent(((Loaded) state).getData(), weekSummaryViewModel.getDisplay(), WeekSummaryActivityTypeClickKt.weekSummaryActivityTypeClick(weekSummaryViewModel), null, composerImpl, 72, 8);
            } else {
                // Any other state opens an empty group, so the box renders nothing, while the
                // group keeps the start/end pairing intact.
                composerImpl.startReplaceGroup(-982335189);
            }
            // Closes whichever replace group the branch above opened. Every path opens exactly
            // one.
            composerImpl.endReplaceGroup();
            // Closes the box node after its single optional child.
            composerImpl.endNode();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            Modifier restartModifier = modifier;
            // The resolved model is captured so a restart reuses it. Together with changed | 1,
            // the defaults block is then skipped, and the model is not looked up again.
            WeekSummaryViewModel restartModel = weekSummaryViewModel;
            restartScope.updateScope((restartComposer, flags) -> {
                WeekSummaryView(restartModifier, restartModel, restartComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }
}
