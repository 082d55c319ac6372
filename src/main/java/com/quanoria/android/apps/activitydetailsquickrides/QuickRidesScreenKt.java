/*
 * Compose UI for the quick-rides screen, written against the raw Composer API. QuickRidesRoute
 * resolves a QuickRidesViewModel through a Hilt factory unless one is passed, collects its uiState
 * with lifecycle awareness and hands it to QuickRidesScreen, which builds a scaffold with a top
 * bar and body. ObtaNoItem draws a card of three nested rows holding four equally weighted
 * SingleObtaNoItem cells: time, distance, max speed and average speed. QuickRidesContent shows a
 * list in a LazyColumn. Each composable opens a restart group and registers a lambda that recalls
 * it when its scope is invalidated, and all of them except QuickRidesContent can skip when their
 * dirty bits report unchanged inputs.
 */
package com.quanoria.android.apps.activitydetailsquickrides;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.PainterModifierKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.quanoria.android.apps.skipal.R;
import com.projectoutdoor.coreui.extension.ScreenEffects;

import graphics.ColorValues;
import hashing.HashCombiner;

import java.util.List;
import java.util.Locale;

import app.state3.UiState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import material.Scaffolds;

import obtano.ObtaNoStats;

import typography.TextStyles;

import unit.DpValues;

import updater.Updater;
import gi.Preconditions;
import app.async.NodeUpdater;
import h0.ComposerChecks;
import p2.ModifierCompanion;

public abstract class QuickRidesScreenKt {
    /** The route's lifecycle listener, one instance, so the effect keeps its observer. */
    private static final Function2 ROUTE_EVENT_LISTENER = (owner, event) -> {
        QuickRidesRouteEventListenerKt.QuickRidesRouteEventListener((LifecycleOwner) owner, (Lifecycle.Event) event);
        return Unit.INSTANCE;
    };

    /**
     * The time cell gets no secondary text. The other three cells take their value from the first
     * element of a pair in data and their secondary text from its second element.
     */
    public static final void ObtaNoItem(ObtaNoStats data, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(data, "data");
        Composer composerImpl = composer.startRestartGroup(-803432479);
        // Skips only when data is reported unchanged and recomposition allows skipping. If data
        // was not pre-marked in changed, composer.changed(data) adds 4 (changed) or 2 (same).
        // Masking with 0xb keeps the force bit, those two bits and bit 3. For example, changed = 0
        // with unchanged data gives 2, and 2 & 0xb == 2 skips. Any set force bit breaks the
        // equality and forces composition.
        if ((((defaults & 1) != 0 ? changed | 6 : (changed & 0xe) == 0 ? (composerImpl.changed(data) ? 4 : 2) | changed : changed) & 0xb) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            int modifierDefault = defaults & 2;
            Modifier.Companion companion = Modifier.Companion;
            // Bit 2 of defaults means the caller omitted modifier, so Modifier.Companion, the
            // empty modifier, is used.
            Modifier itemModifier = modifierDefault != 0 ? companion : modifier;
            composerImpl.startReplaceGroup(-709872476);
            // The size state is created once, on first composition, and then read back from the
            // slot table. This keeps the same MutableState across recompositions instead of
            // allocating a fresh one each pass.
            Object cachedState = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (cachedState == empty) {
                cachedState = DpValues.sizeState();
                composerImpl.updateRememberedValue(cachedState);
            }
            MutableState sizeState = (MutableState) cachedState;
            composerImpl.endReplaceGroup();
            // The card modifier chain starts from the empty modifier, not from itemModifier.
            Modifier paddedModifier = DpValues.padding(companion, 0.0F, 6, 0.0F, 6);
            // spacing is 8 and is used twice: as the shadow amount here and as padding on the
            // middle row below, so changing it moves both.
            float spacing = 8;
            Modifier cardModifier = DpValues.shadow(paddedModifier, spacing);
            composerImpl.startReplaceGroup(-709866626);
            // The size callback is remembered for the same reason as the state, and it captures
            // that state. onSizeChanged therefore receives the identical callback instance on
            // every recomposition.
            Object cachedCallback = composerImpl.rememberedValue();
            if (cachedCallback == empty) {
                cachedCallback = ObtaNoItemSizeListenerKt.ObtaNoItemSizeListener(sizeState);
                composerImpl.updateRememberedValue(cachedCallback);
            }
            Function1 sizeCallback = (Function1) cachedCallback;
            composerImpl.endReplaceGroup();
            // The drawable is painted behind the row, stretched to the card bounds with
            // FillBounds, at full alpha and with no color filter.
            Modifier backgroundModifier = PainterModifierKt.paint(OnRemeasuredModifierKt.onSizeChanged(cardModifier, sizeCallback), PainterResources_androidKt.painterResource(R.drawable.bg_sq_purple_card, composerImpl, 0),
                    true, Alignment.Companion.getCenter(), ContentScale.Companion.getFillBounds(), 1.0F, null);
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            // This one measure policy (start-arranged, vertically centred) is built three times,
            // once for each nested row.
            MeasurePolicy outerPolicy = RowKt.rowMeasurePolicy(arrangement, alignment, composerImpl, 0);
            int outerHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap outerLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier outerModifier = ComposedModifierKt.materializeModifier(composerImpl, backgroundModifier);
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Nodes can only be emitted into an Applier. Any other applier throws before
            // anything is written, and the same check repeats before each nested row.
            boolean hasNodeApplier = composerImpl.getApplier() instanceof Applier;
            if (!hasNodeApplier) {
                ComposerChecks.invalidApplier();
                throw null;
            }
            // For each emitted node, the composer creates a new layout node while inserting for
            // the first time and reuses the existing one on recomposition. Every startReusableNode
            // here must be matched by one of the endNode calls at the end.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            // The measure policy, locals, key hash and modifier are pushed into the node in this
            // order through the setter functions. NodeUpdater.set receives the setter alongside
            // the value.
            Function2 setMeasurePolicy = androidx.compose.ui.node.d_2.f;
            NodeUpdater.set(composerImpl, outerPolicy, setMeasurePolicy);
            Function2 setLocals = androidx.compose.ui.node.d_2.e;
            NodeUpdater.set(composerImpl, outerLocals, setLocals);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            // modifier is reassigned to the resolved value so that the restart lambda later passes
            // the default modifier, not the caller's omitted one.
            modifier = itemModifier;
            // The compound key hash is written only when the node is new or when the remembered
            // hash differs, which avoids redundant node updates on ordinary recompositions.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), outerHash)) {
                HashCombiner.updateCompositeKeyHash(outerHash, composerImpl, outerHash, setKeyHash);
            }
            Function2 setModifier = androidx.compose.ui.node.d_2.c;
            NodeUpdater.set(composerImpl, outerModifier, setModifier);
            // The middle row fills the card's full width and reuses spacing for two of its padding
            // sides, with 10 on the other two.
            Modifier middleModifierSpec = DpValues.padding(DpValues.padding(SizeKt.fillMaxWidth(companion, 1.0F), spacing, 0.0F, spacing, 0.0F), 0.0F, 10, 0.0F, 10);
            MeasurePolicy middlePolicy = RowKt.rowMeasurePolicy(arrangement, alignment, composerImpl, 0);
            int middleHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap middleLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier middleModifier = androidx.compose.ui.b_2.e(composerImpl, middleModifierSpec);
            if (!hasNodeApplier) {
                ComposerChecks.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, middlePolicy, setMeasurePolicy);
            NodeUpdater.set(composerImpl, middleLocals, setLocals);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), middleHash)) {
                HashCombiner.updateCompositeKeyHash(middleHash, composerImpl, middleHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, middleModifier, setModifier);
            // The innermost row has no padding or size of its own. It exists to give the four
            // cells a RowScope for their weights.
            MeasurePolicy innerPolicy = RowKt.rowMeasurePolicy(arrangement, alignment, composerImpl, 0);
            int innerHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap innerLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier innerModifier = androidx.compose.ui.b_2.e(composerImpl, companion);
            if (!hasNodeApplier) {
                ComposerChecks.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, innerPolicy, setMeasurePolicy);
            NodeUpdater.set(composerImpl, innerLocals, setLocals);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), innerHash)) {
                HashCombiner.updateCompositeKeyHash(innerHash, composerImpl, innerHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, innerModifier, setModifier);
            // Four equally weighted statistic cells
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Each cell gets weight 0.25 with fill, so the four share the inner row's width
            // evenly. The flags 384 (0x180) mark the third parameter as static, so the callee
            // trusts the literal null secondary value and never calls changed() on it.
            SingleObtaNoItem(StringResources_androidKt.stringResource(R.string.time, composerImpl, 0), data.time, null, rowScope.weight(companion, 0.25F, true), composerImpl, 384, 0);
            String distanceTitle = StringResources_androidKt.stringResource(R.string.distance, composerImpl, 0);
            Pair distance = data.distance;
            SingleObtaNoItem(distanceTitle, (String) distance.getFirst(), (String) distance.getSecond(), rowScope.weight(companion, 0.25F, true), composerImpl, 0, 0);
            String maxSpeedTitle = StringResources_androidKt.stringResource(R.string.max_speed, composerImpl, 0);
            Pair maxSpeed = data.maxSpeed;
            SingleObtaNoItem(maxSpeedTitle, (String) maxSpeed.getFirst(), (String) maxSpeed.getSecond(), rowScope.weight(companion, 0.25F, true), composerImpl, 0, 0);
            String avgSpeedTitle = StringResources_androidKt.stringResource(R.string.avg_speed, composerImpl, 0);
            Pair avgSpeed = data.avgSpeed;
            SingleObtaNoItem(avgSpeedTitle, (String) avgSpeed.getFirst(), (String) avgSpeed.getSecond(), rowScope.weight(companion, 0.25F, true), composerImpl, 0, 0);
            // Closes the inner, middle and outer rows in reverse order of opening. Removing one
            // would leave the composer's node stack unbalanced.
            composerImpl.endNode();
            composerImpl.endNode();
            composerImpl.endNode();
        }
        Modifier finalModifier = modifier;
        // endRestartGroup returns null when this group has no restart scope. In that case nothing
        // can trigger a recomposition of this call alone.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, flags) -> {
                // OR-ing 1 into the original changed flags sets the force bit, so the restarted
                // call composes rather than skipping on the same inputs.
                ObtaNoItem(data, finalModifier, restartComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * There is no skip check, so the LazyColumn call runs on every pass of this group. Item
     * content comes from QuickRidesListContent built over data.
     */
    public static final void QuickRidesContent(List data, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(data, "data");
        Composer composerImpl = composer.startRestartGroup(-1648981741);
        Modifier listModifier;
        if ((defaults & 2) != 0) {
            listModifier = ModifierCompanion.INSTANCE;
        } else {
            listModifier = modifier;
        }
        // changed >> 3 & 0xe moves this function's modifier bits (slot 1, bits 4–6) into slot 0,
        // because modifier is LazyColumn's first parameter. The defaults mask 254 (0b11111110)
        // marks the seven parameters after modifier as omitted, so only modifier and the content
        // lambda are taken as given.
        LazyDslKt.LazyColumn(listModifier, null, null, false, null, null, null, false,
                QuickRidesListContentKt.QuickRidesListContent(data), composerImpl, changed >> 3 & 0xe, 254);
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, flags) -> {
                QuickRidesContent(data, listModifier, restartComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The model parameter is only optional in the sense of the defaults mask. When bit 4 of
     * defaults is set, the model is looked up rather than read from the argument.
     */
    public static final void QuickRidesRoute(Function0 onBack, Modifier modifier, QuickRidesViewModel model, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Composer composerImpl = composer.startRestartGroup(-372841207);
        int dirty;
        // Each parameter owns three dirty bits: onBack bits 1–3, modifier bits 4–6, model bits
        // 7–9. A set defaults bit marks the slot as static (6, 0x30). A slot not yet known from
        // changed is filled by comparing with the previous value, where the higher bit (4, 32)
        // means changed and the lower bit (2, 16) means the same.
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
            dirty |= 0x80;
        }
        // 0x2db selects the force bit plus two bits of each slot, and 146 is 2 + 16 + 128: all
        // three slots reporting "same". The check also requires the model to come from the default
        // lookup, so a caller-supplied model always composes.
        if (modelDefault == 4 && (dirty & 0x2db) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // On a forced restart whose defaults are still valid, the defaults group is skipped
            // and the arguments from the restart lambda are used. That includes the model resolved
            // earlier, so no second lookup happens.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if (modelDefault != 0) {
                    dirty &= ~0x380;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = ModifierCompanion.INSTANCE;
                }
                if (modelDefault != 0) {
                    composerImpl.startReplaceableGroup(1890788296);
                    // Without a ViewModelStoreOwner in the composition, an IllegalStateException
                    // is thrown before any factory is made.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 8);
                    composerImpl.startReplaceableGroup(1729797275);
                    // Creation extras come from the owner when it supplies default ones, and are
                    // empty otherwise.
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // The model is obtained through ViewModelProvider keyed by class. An existing
                    // instance in the owner's store is reused, so recompositions and restarts
                    // share one view model.
                    model = (QuickRidesViewModel) ViewModelKt.viewModel(QuickRidesViewModel.class, owner, null, factory, extras, composerImpl, 36936, 0);
                    composerImpl.endReplaceableGroup();
                    composerImpl.endReplaceableGroup();
                    // Clears the model's dirty slot once it has been resolved, so its synthetic
                    // 0x80 mark does not leak into later flag arithmetic.
                    dirty &= ~0x380;
                }
            }
            // endDefaults must close the group opened by startDefaults on both branches, including
            // the skip path.
            composerImpl.endDefaults();
            // Collection is tied to the lifecycle, so the state only updates while the owner is at
            // least started, and the latest value is read on each pass.
            UiState state = (UiState) FlowExtKt.collectAsStateWithLifecycle(model.uiState, (LifecycleOwner) null, null, null, composerImpl, 8, 7).getValue();
            // Shifting by 3 moves onBack from slot 0 to slot 1 and modifier from slot 1 to slot 2,
            // which matches QuickRidesScreen's parameter order. The 0x70 and 0x380 masks keep only
            // those two, leaving state's slot 0 empty so the screen compares the state itself.
            int shiftedDirty = dirty << 3;
            QuickRidesScreen(state, onBack, modifier, composerImpl, shiftedDirty & 0x70 | shiftedDirty & 0x380, 0);
            // 6 marks the single argument as static, which holds because ROUTE_EVENT_LISTENER is a
            // final constant.
            ScreenEffects.register(ROUTE_EVENT_LISTENER, composerImpl, 6);
        }
        Modifier finalModifier = modifier;
        // The resolved model is captured, so a restart calls back with a concrete instance instead
        // of repeating the default lookup.
        QuickRidesViewModel finalModel = model;
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, flags) -> {
                QuickRidesRoute(onBack, finalModifier, finalModel, restartComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * onBack and state are required. modifier falls back to the empty modifier when defaults bit 4
     * is set.
     */
    public static final void QuickRidesScreen(UiState state, Function0 onBack, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Composer composerImpl = composer.startRestartGroup(1559644929);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedInstance(onBack) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier screenModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            screenModifier = modifier;
        } else if ((changed & 0x380) == 0) {
            screenModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            screenModifier = modifier;
        }
        // Same scheme as in QuickRidesRoute: 146 means state, onBack and modifier all compare
        // equal and the force bit is clear.
        if ((dirty & 0x2db) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                screenModifier = ModifierCompanion.INSTANCE;
            }
            // A separate local is captured by the body lambda because screenModifier is reassigned
            // above.
            Modifier restartScreenModifier = screenModifier;
            // Apart from the top bar and the body, every scaffold slot uses its default. Both
            // lambdas are remembered across recompositions. The body builds
            // QuickRidesScreenContent from the modifier and state, then invokes it with the
            // scaffold's inner padding.
            Scaffolds.scaffold(null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1434122437, true, QuickRidesTopBarKt.QuickRidesTopBar(state, onBack), composerImpl, 54), null, null, null, 0, 0L,
                    0L, null, (Function3) ComposableLambdaKt.rememberComposableLambda(665229392, true, (Function3) (padding, body, bodyFlags) ->
                            QuickRidesScreenContentKt.QuickRidesScreenContent(restartScreenModifier, state).invoke((PaddingValues) padding, (Composer) body, (Integer) bodyFlags), composerImpl, 54), composerImpl, 805306416,
                    509);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // In a skipped pass screenModifier is still the argument as passed. The restart lambda
            // therefore re-enters with the caller's own value and resolves the default again if
            // needed.
            Modifier restartModifier = screenModifier;
            scope.updateScope((restartComposer, flags) -> {
                QuickRidesScreen(state, onBack, restartModifier, restartComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * title and value are required. valueSecondary may be null, in which case only the title and
     * value texts are drawn.
     */
    public static final void SingleObtaNoItem(String title, String value, String valueSecondary, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(value, "value");
        Composer composerImpl = composer.startRestartGroup(976396901);
        int dirty;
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
            dirty |= composerImpl.changed(value) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changed(valueSecondary) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier itemModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            itemModifier = modifier;
        } else if ((changed & 0x1c00) == 0) {
            itemModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        } else {
            itemModifier = modifier;
        }
        // Four three-bit slots are checked: 0x16db keeps the force bit plus two bits per slot.
        // 1170 is 2 + 16 + 128 + 1024, meaning title, value, valueSecondary and modifier all
        // report "same".
        if ((dirty & 0x16db) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            if (modifierDefault != 0) {
                itemModifier = companion;
            }
            Alignment.Horizontal columnAlignment = Alignment.Companion.getCenterHorizontally();
            Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
            // Whatever dirty holds, this works out to 0x30 or 0x31 before masking. After the masks
            // it is always 48, the same flags passed to the inner row's policy.
            int policyFlags = (dirty >> 9 & 0xe | 0x180) >> 3;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composerImpl, policyFlags & 0x70 | policyFlags & 0xe);
            int columnHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, itemModifier);
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            boolean hasNodeApplier = composerImpl.getApplier() instanceof Applier;
            if (!hasNodeApplier) {
                ComposerChecks.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d_2.f;
            NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
            Function2 setLocals = androidx.compose.ui.node.d_2.e;
            NodeUpdater.set(composerImpl, columnLocals, setLocals);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnHash)) {
                HashCombiner.updateCompositeKeyHash(columnHash, composerImpl, columnHash, setKeyHash);
            }
            Function2 setModifier = androidx.compose.ui.node.d_2.c;
            NodeUpdater.set(composerImpl, columnModifier, setModifier);
            String upperTitle;
            // Uppercasing with Locale.ROOT makes the label independent of the device language's
            // case rules.
            Preconditions.checkNotNullExpressionValue(upperTitle = title.toUpperCase(Locale.ROOT), "toUpperCase(...)");
            ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ((Typography) composerImpl.consume(typography)).getLabelSmall();
            long titleSize = TextUnitKt.getSp(11);
            long textColor = ColorValues.white;
            // The title sits above the value row in white, at 11 sp with the theme's labelSmall
            // style. It is padded on one side by 3 to separate it from the value.
            TextStyles.text(upperTitle, DpValues.padding(companion, 0.0F, 0.0F, 0.0F, 3), textColor, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                    null, titleStyle, composerImpl, 3504, 3072, 57328);
            Alignment.Vertical valueAlignment = Alignment.Companion.getBottom();
            // The value row aligns its children to the bottom, so the larger value and the smaller
            // secondary text share a baseline edge.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), valueAlignment, composerImpl, 48);
            int rowHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowModifier = androidx.compose.ui.b_2.e(composerImpl, companion);
            if (!hasNodeApplier) {
                ComposerChecks.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy);
            NodeUpdater.set(composerImpl, rowLocals, setLocals);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowHash)) {
                HashCombiner.updateCompositeKeyHash(rowHash, composerImpl, rowHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, rowModifier, setModifier);
            TextStyle valueStyle = ((Typography) composerImpl.consume(typography)).getBodyLarge();
            FontWeight fontWeight = FontWeight.Companion.getBold();
            // dirty >> 3 & 0xe carries value's slot into the text call's first slot. The call can
            // then skip comparing the string again when this function already knows it is
            // unchanged.
            TextStyles.text(value, null, textColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, valueStyle, composerImpl,
                    dirty >> 3 & 0xe | 0x30180, 3072, 57306);
            // The replace group keeps the slot table consistent when valueSecondary switches
            // between null and non-null across recompositions.
            composerImpl.startReplaceGroup(790571785);
            if (valueSecondary != null) {
                TextStyle secondaryStyle = ((Typography) composerImpl.consume(typography)).getLabelSmall();
                long secondarySize = TextUnitKt.getSp(11);
                // The secondary text uses the same bold weight and 11 sp size as the title, with
                // small padding that separates it from the value.
                TextStyles.text(valueSecondary, DpValues.padding(DpValues.padding(companion, 4, 0.0F, 0.0F, 0.0F), 0.0F, 0.0F, 0.0F, 2), textColor, secondarySize, null, fontWeight, null, 0L,
                        null, null, 0L, 0, false, 1, 0, null, secondaryStyle, composerImpl, 200112, 3072, 57296);
            }
            composerImpl.endReplaceGroup();
            // Closes the row, then the column, matching the two reusable nodes opened above.
            composerImpl.endNode();
            composerImpl.endNode();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = itemModifier;
            scope.updateScope((restartComposer, flags) -> {
                SingleObtaNoItem(title, value, valueSecondary, restartModifier, restartComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            });
        }
    }
}
