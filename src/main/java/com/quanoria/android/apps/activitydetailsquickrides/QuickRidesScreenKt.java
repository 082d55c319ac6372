package com.quanoria.android.apps.activitydetailsquickrides;

import a2.HashCombiner;
import a2.TextStyles;

import a6.CreationExtras;
import a6.EmptyCreationExtras;

import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.p_2;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.material3.n0_2;
import androidx.compose.material3.p0_2;
import androidx.compose.runtime.d_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import app.profile.ProfileFetcher;

import com.quanoria.android.apps.skipal.R;
import com.projectoutdoor.coreui.extension.ScreenEffects;

import e2.Composer;
import e2.CompositionLocalKey;
import e2.LocalValueMap;
import e2.MutableState;
import e2.NodeApplier;
import e2.RestartScope;

import g9.ContentScales;

import kotlin.jvm.internal.Intrinsics;

import h0.ComposerChecks;

import app.config.Alignments;

import i1.ColumnPolicies;
import i1.DefaultRowScope;
import i1.HorizontalArrangement;
import i1.RowPolicies;
import i1.RowWeights;
import i1.VerticalArrangement;

import java.util.List;
import java.util.Locale;

import app.state3.UiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.async.NodeUpdater;

import obtano.ObtaNoStats;

import km.ViewModelFactory;

import kotlin.Pair;

import n3.UiNodes;

import nk.Sentinel;

import p2.HorizontalAlignment;
import p2.Modifier;
import p2.ModifierCompanion;
import p2.VerticalAlignment;

import q.Formatter;

import qh.LayoutUtils;

import u3.TextAppearance;

import w2.ColorValues;

import wo.TextUnits;

import app.trips.CoroutineBuilders;

import z3.TextWeight;

public abstract class QuickRidesScreenKt {
    /**
     * Draws one ride as a card of four statistic cells: time, distance, max speed and average
     * speed. Bit 1 of defaults marks data as omitted, bit 2 the modifier.
     */
    public static final void ObtaNoItem(ObtaNoStats data, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(data, "data");
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(-803432479);
        // The body is skipped only when data is reported unchanged and the composer allows
        // skipping. The 3-bit slot for data holds 4 when it changed and 2 when it is equal.
        if ((((defaults & 1) != 0 ? changed | 6 : (changed & 0xe) == 0 ? (composerImpl.g(data) ? 4 : 2) | changed : changed) & 0xb) == 2 && composerImpl.A()) {
            composerImpl.P();
        } else {
            int modifierDefault = defaults & 2;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier itemModifier = modifierDefault != 0 ? companion : modifier;
            composerImpl.V(-709872476);
            Object cachedState = composerImpl.K();
            Sentinel empty = ProfileFetcher.scheduler;
            // The size state is created once, starting at 0, and taken from the cache on later
            // recompositions.
            MutableState sizeState = (MutableState) (cachedState == empty ? Formatter.createState(0L, composerImpl) : cachedState);
            composerImpl.r(false);
            Modifier paddedModifier = b_2.p(companion, 0.0F, 6, 1);
            // The same 8 is used for the card modifier and for the middle row's horizontal
            // padding, so changing it moves both.
            float spacing = 8;
            Modifier cardModifier = androidx.compose.ui.draw.c_2.i(paddedModifier, spacing, null, 30);
            composerImpl.V(-709866626);
            Object cachedCallback = composerImpl.K();
            if (cachedCallback == empty) {
                // Caching the callback keeps one instance across recompositions, so the
                // size-tracking modifier built from it stays equal.
                cachedCallback = new QuickRidesScreenKt$ObtaNoItem$1$1(sizeState);
                composerImpl.f0(cachedCallback);
            }
            Function1 sizeCallback = (Function1) cachedCallback;
            composerImpl.r(false);
            Modifier backgroundModifier = androidx.compose.ui.draw.c_2.g(androidx.compose.ui.layout.d_2.n(cardModifier, sizeCallback), CoroutineBuilders.painterResource(R.drawable.bg_sq_purple_card, composerImpl),
                    null, ContentScales.CARD_BACKGROUND, 0.0F, null, 54);
            HorizontalArrangement arrangement = androidx.compose.foundation.layout.a_2.a;
            VerticalAlignment alignment = Alignments.ITEM_ROW_ALIGNMENT;
            p_2 outerPolicy = RowPolicies.rowMeasurePolicy(arrangement, alignment, composerImpl, 0);
            int outerHash = composerImpl.P;
            LocalValueMap outerLocals = composerImpl.n();
            Modifier outerModifier = androidx.compose.ui.b_2.e(composerImpl, backgroundModifier);
            UiNodes.INSTANCE.getClass();
            Function0 nodeConstructor = androidx.compose.ui.node.d_2.b;
            // Nodes can only be emitted into a NodeApplier. Any other applier throws before
            // anything is written, and the same check repeats before each nested row.
            boolean hasNodeApplier = composerImpl.a instanceof NodeApplier;
            if (!hasNodeApplier) {
                ComposerChecks.invalidApplier();
                throw null;
            }
            composerImpl.Z();
            if (composerImpl.O) {
                composerImpl.m(nodeConstructor);
            } else {
                composerImpl.i0();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d_2.f;
            NodeUpdater.set(composerImpl, outerPolicy, setMeasurePolicy);
            Function2 setLocals = androidx.compose.ui.node.d_2.e;
            NodeUpdater.set(composerImpl, outerLocals, setLocals);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            // From here on, the restart block receives the resolved modifier. On the skip path it
            // receives the argument as passed.
            modifier = itemModifier;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), outerHash)) {
                HashCombiner.applyHash(outerHash, composerImpl, outerHash, setKeyHash);
            }
            Function2 setModifier = androidx.compose.ui.node.d_2.c;
            NodeUpdater.set(composerImpl, outerModifier, setModifier);
            Modifier middleModifierSpec = b_2.p(b_2.p(q_2.f(companion), spacing, 0.0F, 2), 0.0F, 10, 1);
            p_2 middlePolicy = RowPolicies.rowMeasurePolicy(arrangement, alignment, composerImpl, 0);
            int middleHash = composerImpl.P;
            LocalValueMap middleLocals = composerImpl.n();
            Modifier middleModifier = androidx.compose.ui.b_2.e(composerImpl, middleModifierSpec);
            if (!hasNodeApplier) {
                ComposerChecks.invalidApplier();
                throw null;
            }
            composerImpl.Z();
            if (composerImpl.O) {
                composerImpl.m(nodeConstructor);
            } else {
                composerImpl.i0();
            }
            NodeUpdater.set(composerImpl, middlePolicy, setMeasurePolicy);
            NodeUpdater.set(composerImpl, middleLocals, setLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), middleHash)) {
                HashCombiner.applyHash(middleHash, composerImpl, middleHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, middleModifier, setModifier);
            p_2 innerPolicy = RowPolicies.rowMeasurePolicy(arrangement, alignment, composerImpl, 0);
            int innerHash = composerImpl.P;
            LocalValueMap innerLocals = composerImpl.n();
            Modifier innerModifier = androidx.compose.ui.b_2.e(composerImpl, companion);
            if (!hasNodeApplier) {
                ComposerChecks.invalidApplier();
                throw null;
            }
            composerImpl.Z();
            if (composerImpl.O) {
                composerImpl.m(nodeConstructor);
            } else {
                composerImpl.i0();
            }
            NodeUpdater.set(composerImpl, innerPolicy, setMeasurePolicy);
            NodeUpdater.set(composerImpl, innerLocals, setLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), innerHash)) {
                HashCombiner.applyHash(innerHash, composerImpl, innerHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, innerModifier, setModifier);
            // Four equally weighted statistic cells
            DefaultRowScope rowScope = DefaultRowScope.INSTANCE;
            // Time has no secondary text. Passing 384 (0x180) fills the secondary's change slot,
            // so the null is not compared again.
            SingleObtaNoItem(LayoutUtils.stringResource(R.string.time, composerImpl), data.time, null, RowWeights.weight(rowScope, companion, 0.25F), composerImpl, 384, 0);
            String distanceTitle = LayoutUtils.stringResource(R.string.distance, composerImpl);
            Pair distance = data.distance;
            // Each Pair supplies the main value in its first element and, in its second, the
            // smaller secondary text shown after it.
            SingleObtaNoItem(distanceTitle, (String) distance.a, (String) distance.b, RowWeights.weight(rowScope, companion, 0.25F), composerImpl, 0, 0);
            String maxSpeedTitle = LayoutUtils.stringResource(R.string.max_speed, composerImpl);
            Pair maxSpeed = data.maxSpeed;
            SingleObtaNoItem(maxSpeedTitle, (String) maxSpeed.a, (String) maxSpeed.b, RowWeights.weight(rowScope, companion, 0.25F), composerImpl, 0, 0);
            String avgSpeedTitle = LayoutUtils.stringResource(R.string.avg_speed, composerImpl);
            Pair avgSpeed = data.avgSpeed;
            SingleObtaNoItem(avgSpeedTitle, (String) avgSpeed.a, (String) avgSpeed.b, RowWeights.weight(rowScope, companion, 0.25F), composerImpl, 0, 0);
            // There is one closing call for each of the three nested rows opened above. Adding or
            // removing a row must keep these counts equal.
            composerImpl.r(true);
            composerImpl.r(true);
            composerImpl.r(true);
        }
        Modifier finalModifier = modifier;
        RestartScope scope = composerImpl.t();
        if (scope != null) {
            scope.updateBlock = new QuickRidesScreenKt$ObtaNoItem$3(data, finalModifier, changed, defaults);
        }
    }

    /**
     * Shows the rides as a lazy list. Only bit 2 of defaults is honoured, and it replaces the
     * modifier with the plain Modifier.
     */
    public static final void QuickRidesContent(List data, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(data, "data");
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(-1648981741);
        Modifier listModifier;
        if ((defaults & 2) != 0) {
            listModifier = ModifierCompanion.INSTANCE;
        } else {
            listModifier = modifier;
        }
        // Shifting changed by 3 moves the modifier's slot (bits 3-5) down to the list's first
        // slot; for example, 0x10 becomes 0x2.
        androidx.compose.foundation.lazy.a_2.a(listModifier, null, null, false, null, null, null, false,
                new QuickRidesScreenKt$QuickRidesContent$1(data), composerImpl, changed >> 3 & 0xe, 254);
        RestartScope scope = composerImpl.t();
        if (scope != null) {
            scope.updateBlock = new QuickRidesScreenKt$QuickRidesContent$2(data, listModifier, changed, defaults);
        }
    }

    /**
     * Connects the screen to its view model. When the model is omitted (defaults bit 4), it is
     * obtained from the current ViewModelStoreOwner, which must exist.
     */
    public static final void QuickRidesRoute(Function0 onBack, Modifier modifier, QuickRidesViewModel model, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(-372841207);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.i(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.g(modifier) ? 32 : 16;
        }
        int modelDefault = defaults & 4;
        if (modelDefault != 0) {
            dirty |= 0x80;
        }
        // Skipping is allowed only when the model was defaulted. 146 is 2 + 16 + 128, the
        // unchanged value in each of the first three slots.
        if (modelDefault == 4 && (dirty & 0x2db) == 146 && composerImpl.A()) {
            composerImpl.P();
        } else {
            composerImpl.R();
            if ((changed & 1) != 0 && !composerImpl.z()) {
                composerImpl.P();
                if (modelDefault != 0) {
                    dirty &= ~0x380;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = ModifierCompanion.INSTANCE;
                }
                if (modelDefault != 0) {
                    composerImpl.W(1890788296);
                    ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.a_2.a(composerImpl);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    ViewModelFactory factory = LayoutUtils.viewModelFactory(owner, composerImpl);
                    composerImpl.W(1729797275);
                    // Owners that provide default creation extras pass them to the factory; all
                    // other owners get empty extras.
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                    model = (QuickRidesViewModel) Formatter.createViewModel(QuickRidesViewModel.class, owner, factory, extras, composerImpl, false, false);
                    // The model's change bits are cleared because the model was created here
                    // rather than supplied by the caller.
                    dirty &= ~0x380;
                }
            }
            composerImpl.s();
            UiState state = (UiState) androidx.lifecycle.compose.a_2.b(model.uiState, composerImpl).getValue();
            // QuickRidesScreen takes state first, so every flag moves up one 3-bit slot. onBack's
            // 0x2 becomes 0x10, the modifier's 0x30 becomes 0x180, and the model's bits fall
            // outside both masks.
            int shiftedDirty = dirty << 3;
            QuickRidesScreen(state, onBack, modifier, composerImpl, shiftedDirty & 0x70 | shiftedDirty & 0x380, 0);
            ScreenEffects.run(QuickRidesScreenKt$QuickRidesRoute$1.INSTANCE, composerImpl, 6);
        }
        Modifier finalModifier = modifier;
        QuickRidesViewModel finalModel = model;
        RestartScope scope = composerImpl.t();
        if (scope != null) {
            scope.updateBlock = new QuickRidesScreenKt$QuickRidesRoute$2(onBack, finalModifier, finalModel, changed, defaults);
        }
    }

    /**
     * Renders the screen from a UiState and a back callback. The first composable lambda receives
     * state and onBack; the second receives the resolved modifier and state.
     */
    public static final void QuickRidesScreen(UiState state, Function0 onBack, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(1559644929);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.g(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.i(onBack) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier screenModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            screenModifier = modifier;
        } else if ((changed & 0x380) == 0) {
            screenModifier = modifier;
            dirty |= composerImpl.g(modifier) ? 256 : 128;
        } else {
            screenModifier = modifier;
        }
        if ((dirty & 0x2db) == 146 && composerImpl.A()) {
            composerImpl.P();
        } else {
            if (modifierDefault != 0) {
                // An omitted modifier is replaced by the plain Modifier only when the body runs.
                // On the skip path, the restart block gets the argument as passed.
                screenModifier = ModifierCompanion.INSTANCE;
            }
            androidx.compose.material3.g0_2.a(null,
                    LayoutUtils.rememberComposableLambda(1434122437, new QuickRidesScreenKt$QuickRidesScreen$1(state, onBack), composerImpl), null, null, null, 0, 0L,
                    0L, null, LayoutUtils.rememberComposableLambda(665229392, new QuickRidesScreenKt$QuickRidesScreen$2(screenModifier, state), composerImpl), composerImpl, 805306416,
                    509);
        }
        RestartScope scope = composerImpl.t();
        if (scope != null) {
            scope.updateBlock = new QuickRidesScreenKt$QuickRidesScreen$3(state, onBack, screenModifier, changed, defaults);
        }
    }

    /**
     * One statistic cell: an uppercase caption above the value, then an optional secondary text. A
     * null valueSecondary draws the value alone.
     */
    public static final void SingleObtaNoItem(String title, String value, String valueSecondary, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(value, "value");
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(976396901);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.g(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.g(value) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.g(valueSecondary) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier itemModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            itemModifier = modifier;
        } else if ((changed & 0x1c00) == 0) {
            itemModifier = modifier;
            dirty |= composerImpl.g(modifier) ? 2048 : 1024;
        } else {
            itemModifier = modifier;
        }
        // 1170 is 2 + 16 + 128 + 1024, meaning all four parameters are reported unchanged.
        if ((dirty & 0x16db) == 1170 && composerImpl.A()) {
            composerImpl.P();
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                itemModifier = companion;
            }
            HorizontalAlignment columnAlignment = Alignments.ITEM_COLUMN_ALIGNMENT;
            VerticalArrangement columnArrangement = androidx.compose.foundation.layout.a_2.c;
            // This always evaluates to 48. The masked modifier bits are at most 14, so after the
            // shift only 0x30 survives the two masks. The value row below passes the same 48.
            int policyFlags = (dirty >> 9 & 0xe | 0x180) >> 3;
            h_2 columnPolicy = ColumnPolicies.columnMeasurePolicy(columnArrangement, columnAlignment, composerImpl, policyFlags & 0x70 | policyFlags & 0xe);
            int columnHash = composerImpl.P;
            LocalValueMap columnLocals = composerImpl.n();
            Modifier columnModifier = androidx.compose.ui.b_2.e(composerImpl, itemModifier);
            UiNodes.INSTANCE.getClass();
            Function0 nodeConstructor = androidx.compose.ui.node.d_2.b;
            boolean hasNodeApplier = composerImpl.a instanceof NodeApplier;
            if (!hasNodeApplier) {
                ComposerChecks.invalidApplier();
                throw null;
            }
            composerImpl.Z();
            if (composerImpl.O) {
                composerImpl.m(nodeConstructor);
            } else {
                composerImpl.i0();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d_2.f;
            NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
            Function2 setLocals = androidx.compose.ui.node.d_2.e;
            NodeUpdater.set(composerImpl, columnLocals, setLocals);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), columnHash)) {
                HashCombiner.applyHash(columnHash, composerImpl, columnHash, setKeyHash);
            }
            Function2 setModifier = androidx.compose.ui.node.d_2.c;
            NodeUpdater.set(composerImpl, columnModifier, setModifier);
            String upperTitle;
            // Locale.ROOT keeps the caption's uppercasing the same for every device language; for
            // example, a Turkish locale does not produce a dotted capital I.
            Intrinsics.checkNotNullExpressionValue(upperTitle = title.toUpperCase(Locale.ROOT), "toUpperCase(...)");
            CompositionLocalKey typography = p0_2.a;
            TextAppearance titleStyle = ((TextStyles) composerImpl.l(typography)).captionStyle;
            // The caption and the secondary text both use 11 sp on top of the theme caption style.
            long titleSize = TextUnits.sp(11);
            long textColor = ColorValues.textColor;
            n0_2.b(upperTitle, b_2.r(companion, 0.0F, 0.0F, 0.0F, 3, 7), textColor, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                    null, titleStyle, composerImpl, 3504, 3072, 57328);
            VerticalAlignment valueAlignment = Alignments.VALUE_ROW_ALIGNMENT;
            p_2 rowPolicy = RowPolicies.rowMeasurePolicy(androidx.compose.foundation.layout.a_2.a, valueAlignment, composerImpl, 48);
            int rowHash = composerImpl.P;
            LocalValueMap rowLocals = composerImpl.n();
            Modifier rowModifier = androidx.compose.ui.b_2.e(composerImpl, companion);
            if (!hasNodeApplier) {
                ComposerChecks.invalidApplier();
                throw null;
            }
            composerImpl.Z();
            if (composerImpl.O) {
                composerImpl.m(nodeConstructor);
            } else {
                composerImpl.i0();
            }
            NodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy);
            NodeUpdater.set(composerImpl, rowLocals, setLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), rowHash)) {
                HashCombiner.applyHash(rowHash, composerImpl, rowHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, rowModifier, setModifier);
            TextAppearance valueStyle = ((TextStyles) composerImpl.l(typography)).bodyStyle;
            TextWeight fontWeight = TextWeight.emphasized;
            // The value's change bits move from slot 1 down to the text call's first slot.
            n0_2.b(value, null, textColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, valueStyle, composerImpl,
                    dirty >> 3 & 0xe | 0x30180, 3072, 57306);
            composerImpl.V(790571785);
            // The secondary text sits in its own keyed group, so it can appear or disappear
            // between recompositions without disturbing the content around it.
            if (valueSecondary != null) {
                TextAppearance secondaryStyle = ((TextStyles) composerImpl.l(typography)).captionStyle;
                long secondarySize = TextUnits.sp(11);
                n0_2.b(valueSecondary, b_2.r(b_2.r(companion, 4, 0.0F, 0.0F, 0.0F, 14), 0.0F, 0.0F, 0.0F, 2, 7), textColor, secondarySize, null, fontWeight, null, 0L,
                        null, null, 0L, 0, false, 1, 0, null, secondaryStyle, composerImpl, 200112, 3072, 57296);
            }
            composerImpl.r(false);
            composerImpl.r(true);
            composerImpl.r(true);
        }
        RestartScope scope = composerImpl.t();
        if (scope != null) {
            scope.updateBlock = new QuickRidesScreenKt$SingleObtaNoItem$2(title, value, valueSecondary, itemModifier, changed, defaults);
        }
    }
}
