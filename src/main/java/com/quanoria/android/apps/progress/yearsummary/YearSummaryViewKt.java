/*
 * Builds the year summary screen with Jetpack Compose. YearSummaryView resolves a view model,
 * using a Hilt factory when the caller passes none, and collects its uiState with lifecycle
 * awareness. Inside a Box it shows a loading wheel for Loading, YearSummaryContent for Loaded, and
 * nothing for any other state. YearSummaryContent stacks a large title over one YearSummaryItem
 * per month. Each item is a row holding the upper-cased month, a bold time and a bar sized by the
 * month's percent. All three functions open a restart group and register a lambda with the same
 * arguments, so Compose can rerun any one of them alone.
 */
package com.quanoria.android.apps.progress.yearsummary;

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
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.state.Loaded;
import app.state.Loading;
import app.state.UiState;
import app.summary2.YearMonthSummary;
import app.summary2.YearSummary;

import checks.Preconditions;

import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentsKt;
import com.quanoria.android.apps.webcam.coredesignsystem.theme.ColorSchemes;

import graphics.ColorValues;
import hashing.HashCombiner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import typography.TextStyles;
import unit.DpValues;
import updater.Updater;
import kotlin.jvm.internal.Intrinsics;
import composables.Composables;
import ui.ModifierCompanion;

/**
 * Holds static composable functions only; every node they emit is opened with startReusableNode
 * and closed with a matching endNode, so the nesting of those calls must stay balanced.
 */
public abstract class YearSummaryViewKt {
    /**
     * Bit 2 of defaultMask0 marks the modifier as not supplied; this function has no skip check,
     * so it recomposes in full every time its scope runs.
     */
    public static final void YearSummaryContent(final YearSummary data, Modifier modifier, Composer composer, final int changed, final int defaultMask0) {
        Intrinsics.checkNotNullParameter(data, "data");
        Composer composer2 = composer.startRestartGroup(-2040515422);
        if ((defaultMask0 & 2) != 0) {
            modifier = ModifierCompanion.INSTANCE;
        }
        // The full-width constraint is applied before the 16 padding, so the padding sits inside
        // the full-width bounds rather than adding to them.
        Modifier paddedModifier = DpValues.padding(SizeKt.fillMaxWidth(modifier, 1.0f), 16);
        Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
        Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
        // Children are centered horizontally with 8 of space between consecutive ones.
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(DpValues.spacedBy(8), centerHorizontally, composer2, 54);
        int keyHash = composer2.getCompoundKeyHash();
        CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer2, paddedModifier);
        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // The layout node can only be emitted into a UI-node applier; any other applier ends
        // composition with an error.
        if (!(composer2.getApplier() instanceof Applier)) {
            Composables.invalidApplier();
            throw null;
        }
        composer2.startReusableNode();
        // On first composition a new layout node is created; on recomposition the existing node in
        // the slot table is reused.
        if (composer2.getInserting()) {
            composer2.createNode(nodeFactory);
        } else {
            composer2.useNode();
        }
        Updater.set(composer2, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set(composer2, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The compound key hash is written only on insert or when it differs from the remembered
        // one, which avoids redundant node updates.
        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash)) {
            HashCombiner.updateCompositeKeyHash(keyHash, composer2, keyHash, setKeyHash);
        }
        Updater.set(composer2, materialized, ComposeUiNode.Companion.getSetModifier());
        String str = data.title;
        TextStyle titleStyle = ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getHeadlineLarge();
        FontWeight weight = FontWeight.Companion.getBold();
        // The explicit 82 sp size and bold weight override the matching fields of the headline
        // style passed last.
        long fontSize = TextUnitKt.getSp(82);
        // Adds 12 of padding above and below the title only, with none at the sides.
        Modifier titleModifier = DpValues.padding(Modifier.Companion, 0.0f, 12, 0.0f, 12);
        TextStyles.text(str, titleModifier, 0L, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer2, 199728, 0, 65492);
        // The loop runs inside a replace group so the number of month rows can change between
        // compositions without misaligning later slots.
        composer2.startReplaceGroup(-621215557);
        Iterator<YearMonthSummary> it = ((List<YearMonthSummary>) data.data).iterator();
        while (it.hasNext()) {
            YearSummaryItem(it.next(), null, composer2, 0, 2);
        }
        composer2.endReplaceGroup();
        // Closes the column node opened above; every child emitted before this becomes one of its
        // children.
        composer2.endNode();
        // endRestartGroup returns null when the runtime does not need to restart this group, in
        // which case no lambda is registered.
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            // The lambda captures the already defaulted modifier along with the original flags, so
            // a restart calls this function again with equal inputs.
            scope.updateScope(new YearSummaryContentLambda(data, modifier, changed, defaultMask0));
        }
    }

    /**
     * Unlike YearSummaryContent, this function tracks changes to its parameters and can skip
     * itself when neither data nor modifier changed.
     */
    public static final void YearSummaryItem(final YearMonthSummary data, Modifier modifier, Composer composer, final int changed, final int defaultMask0) {
        Intrinsics.checkNotNullParameter(data, "data");
        Composer composer2 = composer.startRestartGroup(2128748036);
        // Change flags for the parameters decide whether this call can be skipped
        int dirty;
        // Bits 1 to 3 of dirty describe data: 4 means changed, 2 means unchanged, and 6 when the
        // default bit is set marks it as static.
        if ((defaultMask0 & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer2.changed(data) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 4 to 6 describe the modifier in the same way: 32 changed, 16 unchanged, 0x30 for a
        // default.
        int modifierDefault = defaultMask0 & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer2.changed(modifier) ? 32 : 16;
        }
        // The mask 0x5b keeps the force bit plus the low two bits of each slot; 18 means both
        // slots read as unchanged. Example: data unchanged (2) and modifier defaulted (0x30) give
        // 50, and 50 & 0x5b = 18, so the call skips; with data changed, 52 & 0x5b = 16, so it
        // recomposes.
        if ((dirty & 0x5b) == 18 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier = ModifierCompanion.INSTANCE;
            }
            // The outer row fills the width and centers the month, time and bar vertically.
            Modifier rowModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer2, 48);
            int keyHash = composer2.getCompoundKeyHash();
            CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer2, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // The applier check, node factory and setters are computed once and reused for the
            // nested bar row and bar box below.
            boolean validApplier = composer2.getApplier() instanceof Applier;
            if (!validApplier) {
                Composables.invalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(composer2, rowPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(composer2, localMap, setLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash)) {
                HashCombiner.updateCompositeKeyHash(keyHash, composer2, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(composer2, materialized, setModifier);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Locale locale = Locale.ROOT;
            // Locale.ROOT keeps upper-casing independent of the device's default locale.
            String upperCase = data.month.toUpperCase(locale);
            Preconditions.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
            TextStyle monthStyle = ((Typography) composer2.consume(typographyLocal)).getLabelLarge();
            // The weights 0.15, 0.25 and 0.6 add up to 1, so month, time and bar take 15, 25 and
            // 60 percent of the row width.
            TextStyles.text(upperCase, rowScope.weight(Modifier.Companion, 0.15f, true), 0L, 0L, null, null, null, 0L, null, TextStyles.textAlign(5), 0L, 0, false, 0, 0, null, monthStyle, composer2, 0, 0, 65020);
            String time = data.time;
            TextStyle timeStyle = ((Typography) composer2.consume(typographyLocal)).getLabelLarge();
            FontWeight weight = FontWeight.Companion.getBold();
            TextStyles.text(time, rowScope.weight(Modifier.Companion, 0.25f, true), 0L, 0L, null, weight, null, 0L, null, TextStyles.textAlign(5), 0L, 0, false, 0, 0, null, timeStyle, composer2, 196608, 0, 64988);
            // The inner row takes the remaining 60 percent and holds only the bar, aligned to its
            // top start.
            Modifier barRowModifier = rowScope.weight(Modifier.Companion, 0.6f, true);
            MeasurePolicy barRowPolicy = RowKt.rowMeasurePolicy(start, Alignment.Companion.getTop(), composer2, 0);
            int barRowKeyHash = composer2.getCompoundKeyHash();
            CompositionLocalMap barRowLocalMap = composer2.getCurrentCompositionLocalMap();
            Modifier barRowMaterialized = ComposedModifierKt.materializeModifier(composer2, barRowModifier);
            // Reuses the applier result checked for the outer row, since the composer is the same.
            if (!validApplier) {
                Composables.invalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            Updater.set(composer2, barRowPolicy, setMeasurePolicy);
            Updater.set(composer2, barRowLocalMap, setLocals);
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), barRowKeyHash)) {
                HashCombiner.updateCompositeKeyHash(barRowKeyHash, composer2, barRowKeyHash, setKeyHash);
            }
            Updater.set(composer2, barRowMaterialized, setModifier);
            // The bar exists only for some inputs, so it lives in a replace group that lets the
            // slot table change shape when percent crosses zero.
            composer2.startReplaceGroup(-908870164);
            float percent = data.percent;
            // Bar whose width is the percent share of the available width
            if (percent > 0.0f) {
                // fillMaxWidth treats percent as a fraction of the inner row's width, so a percent
                // of 0.5 spans half of the 60-percent area, which is 30 percent of the row. The
                // box is 8 high and filled with the theme's primary color.
                Modifier barModifier = ColorValues.background(SizeKt.fillMaxWidth(DpValues.height(Modifier.Companion, 8), percent),
                        ColorSchemes.primary((ColorScheme) composer2.consume(ColorSchemeKt.getLocalColorScheme())), DpValues.rounded(4));
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int boxKeyHash = composer2.getCompoundKeyHash();
                CompositionLocalMap boxLocalMap = composer2.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer2, barModifier);
                if (!validApplier) {
                    Composables.invalidApplier();
                    throw null;
                }
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(nodeFactory);
                } else {
                    composer2.useNode();
                }
                Updater.set(composer2, boxPolicy, setMeasurePolicy);
                Updater.set(composer2, boxLocalMap, setLocals);
                if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), boxKeyHash)) {
                    HashCombiner.updateCompositeKeyHash(boxKeyHash, composer2, boxKeyHash, setKeyHash);
                }
                Updater.set(composer2, boxMaterialized, setModifier);
                // Closes the bar box, which is a leaf node with no children.
                composer2.endNode();
            }
            composer2.endReplaceGroup();
            // The first endNode closes the inner bar row and the second closes the outer row,
            // matching the two startReusableNode calls above.
            composer2.endNode();
            composer2.endNode();
        }
        // The restart group closes on both paths, including when the body was skipped.
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new YearSummaryItemLambda(data, modifier, changed, defaultMask0));
        }
    }

    public static final void YearSummaryView(Modifier modifier, YearSummaryViewModel viewModel, Composer composer, final int changed, final int defaultMask0) {
        Composer composer2 = composer.startRestartGroup(2115597306);
        // Bit 1 of defaultMask0 marks the modifier as defaulted and bit 2 marks the view model as
        // defaulted.
        int modifierDefault = defaultMask0 & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer2.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int viewModelDefault = defaultMask0 & 2;
        // Skipping is possible only when the view model was defaulted. A view model passed in by
        // the caller always leads to recomposition. With a defaulted modifier, changed | 6 and the
        // added 0x10 yield 18 once masked, unless the force bit is set.
        if (viewModelDefault == 2 && ((viewModelDefault != 0 ? dirty | 0x10 : dirty) & 0x5b) == 18 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // Defaults are evaluated between startDefaults and endDefaults so the runtime can
            // reuse them when they are still valid.
            composer2.startDefaults();
            // When bit 1 of changed is set and defaults remain valid, the defaults code is skipped
            // and the values passed in through the restart lambda are used as they are.
            if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
            } else {
                if (modifierDefault != 0) {
                    modifier = ModifierCompanion.INSTANCE;
                }
                if (viewModelDefault != 0) {
                    composer2.startReplaceableGroup(1890788296);
                    // The view model needs a store owner from the composition; with none provided
                    // the screen fails at once.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer2, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    // The Hilt factory builds the view model with its constructor dependencies
                    // injected.
                    ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composer2, 8);
                    composer2.startReplaceableGroup(1729797275);
                    // Uses the owner's default creation extras when it offers them, otherwise
                    // empty extras.
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // The instance is looked up by class in the owner's store, so recompositions
                    // get the same view model for as long as the owner lives.
                    viewModel = (YearSummaryViewModel) ViewModelKt.viewModel(YearSummaryViewModel.class, owner, null, factory, extras, composer2, 36936, 0);
                    // The groups of the view-model lookup close after it, innermost first.
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                }
            }
            composer2.endDefaults();
            // Reading the collected value subscribes this scope, so each new UiState recomposes
            // the function; collection pauses while the lifecycle is below STARTED.
            UiState it = (UiState) FlowExtKt.collectAsStateWithLifecycle(viewModel.uiState, (androidx.lifecycle.LifecycleOwner) null, null, null, composer2, 8, 7).getValue();
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = composer2.getCompoundKeyHash();
            CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer2, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (!(composer2.getApplier() instanceof Applier)) {
                Composables.invalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            Updater.set(composer2, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(composer2, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash)) {
                HashCombiner.updateCompositeKeyHash(keyHash, composer2, keyHash, setKeyHash);
            }
            Updater.set(composer2, materialized, ComposeUiNode.Companion.getSetModifier());
            // Each state branch opens a replace group with its own key, all closed by one
            // endReplaceGroup, so switching states replaces the box content instead of reusing
            // mismatched slots.
            if (it instanceof Loading) {
                composer2.startReplaceGroup(-972261720);
                // The wheel has an empty description string and fills the whole box.
                ComponentsKt.AppLoadingWheel("", SizeKt.fillMaxSize(Modifier.Companion, 1.0f), 0.0f, 0L, composer2, 54, 12);
            } else if (it instanceof Loaded) {
                composer2.startReplaceGroup(-972036908);
                YearSummaryContent(((Loaded) it).data, null, composer2, 8, 2);
            } else {
                // Any other state emits an empty group, so the box stays blank.
                composer2.startReplaceGroup(-971913187);
            }
            composer2.endReplaceGroup();
            composer2.endNode();
        }
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            // Captures the resolved modifier and view model, so a restart reuses this instance
            // instead of looking it up again.
            scope.updateScope(new YearSummaryViewLambda(modifier, viewModel, changed, defaultMask0));
        }
    }
}
