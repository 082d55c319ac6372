/*
 * Renders the charts screen for one activity. ChartsRoute takes a Hilt-created ChartsViewModel
 * when none is passed, collects its uiState under the lifecycle and hands the state and display
 * formatter to ChartsScreen. ChartsScreen builds a scaffold with a top bar and a padded body.
 * ChartsContent stacks four cards in a vertically scrolling column, and ChartTitleableContent
 * wraps a single chart under a bold title. Each function opens a Compose restart group and
 * registers a lambda that calls it again with bit 0 of changed set. Only ChartTitleableContent and
 * ChartsRoute ever skip their body.
 */
package com.quanoria.android.apps.activitydetailscharts;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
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

import chartdata.ChartsDataSet;

import ui.state.UiState;

import com.projectoutdoor.coreui.extension.ScreenEffects;

import hashing.HashCombiner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import material.Scaffolds;

import typography.TextStyles;

import unit.DpValues;

import units.format.Display2;

import updater.Updater;
import a2.p_2;

public abstract class ChartsScreenKt {
    /**
     * The changed and dirty masks hold three bits per parameter: title in 0xe, content in 0x70 and
     * modifier in 0x380. Bit 0 forces the body to run. In defaults, bits 1, 2 and 4 mark
     * parameters the caller omitted.
     */
    public static final void ChartTitleableContent(String title, Function2 content, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composerImpl = composer.startRestartGroup(-1454399968);
        int dirty;
        // Each slot is filled one of three ways. A default bit marks it static, bits the caller
        // already supplied are kept, or the composer compares the value and writes 4 for changed
        // or 2 for unchanged. The next two slots use 32/16 and 256/128.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier resolvedModifier;
        // A defaulted modifier is only marked here; Modifier.Companion is substituted inside the
        // non-skipped branch below.
        if (modifierDefault != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if ((changed & 0x380) == 0) {
            resolvedModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        // Skips only when bit 0 is clear and every slot reads unchanged. The unchanged values 2 +
        // 16 + 128 give 146, and the mask 0x2db tests the lowest and highest bit of each slot.
        // Example: a new title writes 4 instead of 2, so the masked value becomes 16 + 128 = 144
        // and the body runs.
        if ((dirty & 0x2db) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier companion = Modifier.Companion;
            if (modifierDefault != 0) {
                resolvedModifier = companion;
            }
            Modifier filledModifier = SizeKt.fillMaxWidth(resolvedModifier, 1.0F);
            Alignment.Horizontal alignment = Alignment.Companion.getStart();
            Arrangement.Vertical arrangements = Arrangement.INSTANCE.getTop();
            // This one value sets both the gap between column items and the title's padding, so
            // changing it moves both.
            float spacing = 12;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(DpValues.spacedBy(spacing), alignment, composerImpl, 54);
            int compositeKey = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, filledModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // The column node can only be emitted through a UI applier. invalidApplier reports a
            // mismatch, and throw null ends the method if that call ever returns.
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // Creates the layout node while inserting on first composition; later passes reuse the
            // existing node.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            k0.g_2.M(composerImpl, measurePolicy, androidx.compose.ui.node.d_2.f);
            k0.g_2.M(composerImpl, localMap, androidx.compose.ui.node.d_2.e);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only while inserting or when the remembered value
            // differs, so an unchanged recomposition skips the write.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKey)) {
                p_2.s(compositeKey, composerImpl, compositeKey, setCompositeKey);
            }
            k0.g_2.M(composerImpl, materializedModifier, androidx.compose.ui.node.d_2.c);
            TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composerImpl, MaterialTheme.$stable).getTitleLarge();
            FontWeight fontWeight = FontWeight.Companion.getBold();
            // dirty & 0xe forwards the title's own change bits into the text call's first slot, so
            // the text can skip when the title is unchanged.
            TextStyles.text(title, DpValues.padding(companion, spacing), 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, textStyle, composerImpl, dirty & 0xe | 0x30030, 0, 65500);
            // Shifting by 3 moves content's slot from 0x70 down to 0xe, the first-slot position
            // the lambda expects in its changed argument.
            content.invoke(composerImpl, dirty >> 3 & 0xe);
            composerImpl.endNode();
        }
        ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
        if (updateScope != null) {
            // The restart passes the same defaults mask, so a defaulted modifier is resolved again
            // on the rerun.
            Modifier restartModifier = resolvedModifier;
            updateScope.updateScope((restartComposer, flags) -> {
                // Setting bit 0 forces the rerun to execute the body instead of skipping it.
                ChartTitleableContent(title, content, restartModifier, restartComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Has no skip check, so the body runs on every call. Only the modifier has a default, taken
     * when defaults bit 4 is set.
     */
    public static final void ChartsContent(ChartsDataSet data, Display2 display, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(display, "display");
        Composer composerImpl = composer.startRestartGroup(-2079201123);
        Modifier companion = Modifier.Companion;
        Modifier resolvedModifier;
        if ((defaults & 4) != 0) {
            resolvedModifier = companion;
        } else {
            resolvedModifier = modifier;
        }
        // The column fills the available size and scrolls vertically. Its scroll state is
        // remembered from offset 0, so the position survives recompositions.
        Modifier scrollModifier = ScrollKt.verticalScroll(SizeKt.fillMaxSize(resolvedModifier, 1.0F), ScrollKt.rememberScrollState(0, composerImpl, 0, 1), true, null, false);
        Arrangement.Vertical arrangements = Arrangement.INSTANCE.getTop();
        // Items sit 8 dp apart and are aligned to the start edge.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(DpValues.spacedBy(8), Alignment.Companion.getStart(), composerImpl, 6);
        int compositeKey = composerImpl.getCompoundKeyHash();
        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, scrollModifier);
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        if (!(composerImpl.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        k0.g_2.M(composerImpl, measurePolicy, androidx.compose.ui.node.d_2.f);
        k0.g_2.M(composerImpl, localMap, androidx.compose.ui.node.d_2.e);
        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKey)) {
            p_2.s(compositeKey, composerImpl, compositeKey, setCompositeKey);
        }
        Updater.set(composerImpl, materializedModifier, ComposeUiNode.Companion.getSetModifier());
        // Four cards follow in fixed order. Each wraps a remembered composable lambda whose
        // distinct key keeps its identity across recompositions. Each invocation creates a fresh
        // ChartsContentLambda1_n from the current data and display and draws it.
        com.quanoria.android.apps.webcam.coredesignsystem.component.Cards.ContentCard(companion,
                (Function2) ComposableLambdaKt.rememberComposableLambda(1099805283, true, (Function2) (card, cardFlags) -> {
                    new ChartsContentLambda1_1(data, display).invoke((Composer) card, (Integer) cardFlags);
                    return Unit.INSTANCE;
                }, composerImpl, 54), composerImpl, 54, 0);
        com.quanoria.android.apps.webcam.coredesignsystem.component.Cards.ContentCard(companion,
                (Function2) ComposableLambdaKt.rememberComposableLambda(1059567002, true, (Function2) (card, cardFlags) -> {
                    new ChartsContentLambda1_2(data, display).invoke((Composer) card, (Integer) cardFlags);
                    return Unit.INSTANCE;
                }, composerImpl, 54), composerImpl, 54, 0);
        com.quanoria.android.apps.webcam.coredesignsystem.component.Cards.ContentCard(companion,
                (Function2) ComposableLambdaKt.rememberComposableLambda(1069337563, true, (Function2) (card, cardFlags) -> {
                    new ChartsContentLambda1_3(data, display).invoke((Composer) card, (Integer) cardFlags);
                    return Unit.INSTANCE;
                }, composerImpl, 54), composerImpl, 54, 0);
        com.quanoria.android.apps.webcam.coredesignsystem.component.Cards.ContentCard(companion,
                (Function2) ComposableLambdaKt.rememberComposableLambda(1079108124, true, (Function2) (card, cardFlags) -> {
                    new ChartsContentLambda1_4(data, display).invoke((Composer) card, (Integer) cardFlags);
                    return Unit.INSTANCE;
                }, composerImpl, 54), composerImpl, 54, 0);
        // Closes the column node opened above, making the four cards its children.
        composerImpl.endNode();
        ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
        if (updateScope != null) {
            Modifier restartModifier = resolvedModifier;
            updateScope.updateScope((restartComposer, flags) -> {
                ChartsContent(data, display, restartModifier, restartComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Slots are onBack in 0xe, modifier in 0x70 and model in 0x380. In defaults, bits 1, 2 and 4
     * mark omitted arguments. The model and modifier are resolved before anything is drawn.
     */
    public static final void ChartsRoute(Function0 onBack, Modifier modifier, ChartsViewModel model, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Composer composerImpl = composer.startRestartGroup(-756244293);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changedInstance(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        int modelDefault = defaults & 4;
        if (modelDefault != 0) {
            // A defaulted model gets 0x80 in its slot without any comparison.
            dirty |= 0x80;
        }
        // Skipping is considered only when the model was omitted. A caller-supplied model never
        // gets a comparison result, so in that case the body always runs.
        if (modelDefault == 4 && (dirty & 0x2db) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // On a forced restart with valid defaults, the defaults group is skipped. The modifier
            // and model captured by the restart lambda are reused, so the view model is not looked
            // up again.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if (modelDefault != 0) {
                    dirty &= ~0x380;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = Modifier.Companion;
                }
                if (modelDefault != 0) {
                    composerImpl.startReplaceableGroup(1890788296);
                    // Throws IllegalStateException when composed without any ViewModelStoreOwner
                    // in scope.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                                .toString());
                    }
                    ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 8);
                    composerImpl.startReplaceableGroup(1729797275);
                    // Uses the owner's default creation extras when it offers them, and an empty
                    // set otherwise.
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    model = (ChartsViewModel) ViewModelKt.viewModel(ChartsViewModel.class, owner, null, factory, extras, composerImpl, 36936, 0);
                    composerImpl.endReplaceableGroup();
                    composerImpl.endReplaceableGroup();
                    // Clears the model's slot bits, since there is no change information for a
                    // value produced here.
                    dirty &= ~0x380;
                }
            }
            composerImpl.endDefaults();
            // Collection is lifecycle-aware and by default pauses while the lifecycle is below
            // STARTED. The latest value is read on each recomposition.
            UiState state = (UiState) FlowExtKt.collectAsStateWithLifecycle(model.uiState, (LifecycleOwner) null, null, null, composerImpl, 8, 7).getValue();
            Display2 display = model.display;
            // Shifting by 6 moves onBack's slot from 0xe to 0x380 and modifier's from 0x70 to
            // 0x1c00, matching ChartsScreen's third and fourth parameters. For example, an
            // unchanged onBack value of 2 becomes 128.
            int shiftedDirty = dirty << 6;
            ChartsScreen(state, display, onBack, modifier, composerImpl, shiftedDirty & 0x380 | 0x40 | shiftedDirty & 0x1c00, 0);
            ScreenEffects.register(ChartsRouteLambda1.INSTANCE, composerImpl, 6);
        }
        // Captured so the restart reuses the resolved modifier and view model, which the
        // forced-restart path above depends on.
        Modifier finalModifier = modifier;
        ChartsViewModel finalModel = model;
        ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope((restartComposer, flags) -> {
                ChartsRoute(onBack, finalModifier, finalModel, restartComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Has no skip check. Defaults bit 8 marks the omitted modifier, the fourth parameter. The top
     * bar receives state and onBack, and the body receives the scaffold padding, modifier, state
     * and display.
     */
    public static final void ChartsScreen(final UiState state, final Display2 display, final Function0 onBack, Modifier modifier, Composer composer, final int changed, final int defaults) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(display, "display");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Composer composerImpl = composer.startRestartGroup(1921403133);
        int defaultsInvalid = defaults & 8;
        Modifier companion;
        if (defaultsInvalid != 0) {
            companion = Modifier.Companion;
        } else {
            companion = modifier;
        }
        Modifier contentModifier = companion;
        // Both slot lambdas are remembered under fixed keys, so the scaffold sees the same
        // instances across recompositions while their captured values are updated.
        Scaffolds.scaffold(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-169411903, true, (Function2) (bar, barFlags) -> {
                    new ChartsScreenLambda1(state, onBack).invoke((Composer) bar, (Integer) barFlags);
                    return Unit.INSTANCE;
                }, composerImpl, 54), null, null, null, 0, 0L, 0L, null,
                (Function3) ComposableLambdaKt.rememberComposableLambda(-2065410740, true, (Function3) (padding, body, bodyFlags) -> {
                    new ChartsScreenLambda2(contentModifier, state, display).invoke((PaddingValues) padding, (Composer) body, (Integer) bodyFlags);
                    return Unit.INSTANCE;
                }, composerImpl, 54), composerImpl, 805306416, 509);
        ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
        if (updateScope != null) {
            Modifier restartModifier = companion;
            updateScope.updateScope((restartComposer, flags) -> {
                ChartsScreen(state, display, onBack, restartModifier, restartComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }
}
